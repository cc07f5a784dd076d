package app.settings;

import android.content.SharedPreferences;

import home.ui.SpeedLevel;

/**
 * Typed view of the "type" key as a SpeedLevel, default NORMAL.
 */
public final class TypePref extends PrefLiveData<SpeedLevel> {

  public TypePref(SharedPreferences prefs) {
    super(prefs, "type");
  }

  @Override
  public SpeedLevel readValue() {
    return PrefsStore.INSTANCE.getType();
  }

  @Override
  public void setValue(SpeedLevel value) {
    // Persists after notifying; null is never written, so storage keeps the last type.
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setType(value);
    }
  }

}
