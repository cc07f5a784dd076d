/*
 * Publishes the "count" preference as a String, taking the "1" default from PrefsStore.getCount,
 * and persists each non-null value set on it.
 */
package app.settings;

import android.content.SharedPreferences;

public final class CountPref extends PrefLiveData<String> {

  public CountPref(SharedPreferences prefs) {
    super(prefs, "count");
  }

  @Override
  public String readValue() {
    return PrefsStore.INSTANCE.getCount();
  }

  @Override
  public void setValue(String value) {
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setCount(value);
    }
  }

}
