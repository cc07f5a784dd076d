/*
 * Creates a SequenceIntervalPref over PrefsStore.prefs when invoked with no arguments, so
 * sequenceIntervalLazy defers building it until first access, which needs prefs already set.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SequenceIntervalFactory extends Lambda<SequenceIntervalPref> implements Function0<SequenceIntervalPref> {

  public static final SequenceIntervalFactory INSTANCE = new SequenceIntervalFactory();

  public SequenceIntervalFactory() {
    super(0);
  }

  @Override
  public SequenceIntervalPref invoke() {
    return new SequenceIntervalPref(PrefsStore.prefs);
  }

}
