/*
 * Forwards preference changes to its PrefLiveData: it rereads the value and republishes it, but
 * only for that LiveData's own key.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final PrefLiveData owner;

  public PrefChangeListener(PrefLiveData owner) {
    this.owner = owner;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    // The callback fires for every key in the file; Objects.equals also lets a null key through
    // without throwing, and it never matches.
    if (Objects.equals(key, owner.key)) {
      Object newValue = owner.readValue();
      owner.setValue(newValue);
    }
  }

}
