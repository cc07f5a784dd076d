package app.settings;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Builds the breath count pref for breathCountLazy; it reads PrefsStore.prefs at call time.
 */
public final class BreathCountFactory extends BaseLambda implements NoArgFunction {

  public static final BreathCountFactory INSTANCE = new BreathCountFactory();

  public BreathCountFactory() {
    super(0);
  }

  @Override
  public BreathCountPref invoke() {
    return new BreathCountPref(PrefsStore.prefs);
  }

}
