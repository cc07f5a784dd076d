/*
 * Publishes the "breathCount" preference as a String, "5" when unset, and writes every non-null
 * value set on it back through PrefsStore.
 */
package app.settings;

import android.content.SharedPreferences;

public final class BreathCountPref extends PrefLiveData<String> {

  public BreathCountPref(SharedPreferences prefs) {
    super(prefs, "breathCount");
  }

  @Override
  public String readValue() {
    return PrefsStore.prefs.getString(key, "5");
  }

  @Override
  public void setValue(String value) {
    super.setValue(value);
    // A null value still reaches observers but leaves the stored preference unchanged.
    if (value != null) {
      PrefsStore.INSTANCE.setBreathCount(value);
    }
  }

}
