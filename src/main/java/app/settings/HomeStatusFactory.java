/*
 * Builds a HomeStatusPref over PrefsStore.prefs when invoked with no arguments, acting as the
 * initializer for PrefsStore's homeStatusLazy holder.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeStatusFactory extends Lambda<HomeStatusPref> implements Function0<HomeStatusPref> {

  public static final HomeStatusFactory INSTANCE = new HomeStatusFactory();

  public HomeStatusFactory() {
    super(0);
  }

  @Override
  public HomeStatusPref invoke() {
    return new HomeStatusPref(PrefsStore.prefs);
  }

}
