/*
 * Builds a new BreathCountPref when invoked with no arguments, so PrefsStore's breathCountLazy
 * creates it only on first access.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BreathCountFactory extends Lambda<BreathCountPref> implements Function0<BreathCountPref> {

  public static final BreathCountFactory INSTANCE = new BreathCountFactory();

  public BreathCountFactory() {
    super(0);
  }

  @Override
  public BreathCountPref invoke() {
    // Reads PrefsStore.prefs at this moment, so that field must already be assigned when the lazy
    // value is first requested.
    return new BreathCountPref(PrefsStore.prefs);
  }

}
