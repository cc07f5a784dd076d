package app.settings;

import android.content.SharedPreferences;

import counter.CountType;

/**
 * Typed view of the "type" key as a CountType, default NORMAL.
 */
public final class TypePref extends PrefLiveData<CountType> {

  public TypePref(SharedPreferences prefs) {
    super(prefs, "type");
  }

  @Override
  public CountType readValue() {
    return PrefsStore.INSTANCE.getType();
  }

  @Override
  public void setValue(CountType value) {
    // Persists after notifying; null is never written, so storage keeps the last type.
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setType(value);
    }
  }

}
