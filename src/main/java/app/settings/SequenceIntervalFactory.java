package app.settings;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Creates the SequenceIntervalPref used by sequenceIntervalLazy; needs PrefsStore.prefs assigned
 * first.
 */
public final class SequenceIntervalFactory extends BaseLambda implements NoArgFunction {

  public static final SequenceIntervalFactory INSTANCE = new SequenceIntervalFactory();

  public SequenceIntervalFactory() {
    super(0);
  }

  @Override
  public SequenceIntervalPref invoke() {
    return new SequenceIntervalPref(PrefsStore.prefs);
  }

}
