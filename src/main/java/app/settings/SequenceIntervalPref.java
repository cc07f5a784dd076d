/*
 * Publishes "sequenceInterval" as a String and persists non-null values through
 * PrefsStore.setSequenceInterval.
 */
package app.settings;

import android.content.SharedPreferences;

public final class SequenceIntervalPref extends PrefLiveData<String> {

  public SequenceIntervalPref(SharedPreferences prefs) {
    super(prefs, "sequenceInterval");
  }

  @Override
  public String readValue() {
    // Reads the key straight from SharedPreferences rather than through a PrefsStore getter,
    // falling back to "3".
    return PrefsStore.prefs.getString(key, "3");
  }

  @Override
  public void setValue(String value) {
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setSequenceInterval(value);
    }
  }

}
