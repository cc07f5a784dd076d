package app.settings;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Factory for countLazy; prefs must already be set when invoked.
 */
public final class CountFactory extends BaseLambda implements NoArgFunction {

  public static final CountFactory INSTANCE = new CountFactory();

  public CountFactory() {
    super(0);
  }

  @Override
  public CountPref invoke() {
    return new CountPref(PrefsStore.prefs);
  }

}
