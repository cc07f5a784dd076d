package app.settings;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Builds the HomeStatusPref behind homeStatusLazy from the current PrefsStore.prefs.
 */
public final class HomeStatusFactory extends BaseLambda implements NoArgFunction {

  public static final HomeStatusFactory INSTANCE = new HomeStatusFactory();

  public HomeStatusFactory() {
    super(0);
  }

  @Override
  public HomeStatusPref invoke() {
    return new HomeStatusPref(PrefsStore.prefs);
  }

}
