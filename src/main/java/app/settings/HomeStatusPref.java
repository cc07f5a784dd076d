package app.settings;

import android.content.SharedPreferences;

import app.hilt.Destination;

/**
 * Exposes "home_status" as a Destination, falling back to HOME when unset.
 */
public final class HomeStatusPref extends PrefLiveData<Destination> {

  public HomeStatusPref(SharedPreferences prefs) {
    super(prefs, "home_status");
  }

  @Override
  public Destination readValue() {
    return PrefsStore.INSTANCE.getHomeStatus();
  }

  @Override
  public void setValue(Destination value) {
    // Notify observers first, then persist; null is skipped so storage keeps its old value.
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setHomeStatus(value);
    }
  }

}
