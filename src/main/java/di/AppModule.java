package di;

/**
 * The app's module; ApplicationComponent's SwitchingProvider holds its provide bodies.
 */
public final class AppModule {
}
