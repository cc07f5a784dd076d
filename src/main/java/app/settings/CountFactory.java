/*
 * Creates a CountPref over PrefsStore.prefs on demand, serving as the initializer for PrefsStore's
 * lazily built countLazy.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountFactory extends Lambda<CountPref> implements Function0<CountPref> {

  public static final CountFactory INSTANCE = new CountFactory();

  public CountFactory() {
    super(0);
  }

  @Override
  public CountPref invoke() {
    return new CountPref(PrefsStore.prefs);
  }

}
