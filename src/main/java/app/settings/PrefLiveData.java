/*
 * Binds one SharedPreferences key to a LiveData. It listens for changes only while observed, and
 * subclasses supply readValue.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public abstract class PrefLiveData<T> extends MutableLiveData<T> {

  public final SharedPreferences prefs;
  public final String key;
  /**
   * One instance per LiveData, so that registering and unregistering pass the same object.
   */
  public final PrefChangeListener listener;

  public PrefLiveData(SharedPreferences prefs, String key) {
    this.prefs = prefs;
    this.key = key;
    listener = new PrefChangeListener(this);
  }

  @Override
  public final void onActive() {
    T newValue = readValue();
    // Resyncs changes made while unobserved; skipping equal values avoids a redundant notify and a
    // subclass write-back.
    if (!Objects.equals(getValue(), newValue)) {
      setValue(newValue);
    }
    // Registered only while active; onInactive removes it.
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public final void onInactive() {
    prefs.unregisterOnSharedPreferenceChangeListener(listener);
  }

  public abstract T readValue();

}
