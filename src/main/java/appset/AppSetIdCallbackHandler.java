package appset;

/** The app set ID callback that AppSetIdCallbackStub hands results to. */
public abstract class AppSetIdCallbackHandler extends AppSetIdCallbackStub {
}
