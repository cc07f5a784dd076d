package app.settings;

import android.content.SharedPreferences;

import home.HomeStatus;

/**
 * Exposes "home_status" as a HomeStatus, falling back to HOME when unset.
 */
public final class HomeStatusPref extends PrefLiveData<HomeStatus> {

  public HomeStatusPref(SharedPreferences prefs) {
    super(prefs, "home_status");
  }

  @Override
  public HomeStatus readValue() {
    return PrefsStore.INSTANCE.getHomeStatus();
  }

  @Override
  public void setValue(HomeStatus value) {
    // Notify observers first, then persist; null is skipped so storage keeps its old value.
    super.setValue(value);
    if (value != null) {
      PrefsStore.INSTANCE.setHomeStatus(value);
    }
  }

}
