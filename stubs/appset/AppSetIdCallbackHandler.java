// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

/** The app set ID callback that AppSetIdCallbackStub hands results to. */
public abstract class AppSetIdCallbackHandler extends AppSetIdCallbackStub {
}
