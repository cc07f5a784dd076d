package app.settings;

import android.content.SharedPreferences;

import counter.CountType;
import home.HomeStatus;
import stdlib.LazyValue;

/**
 * Holds the shared preferences; prefs must be assigned before any getter, setter or lazy pref
 * runs.
 */
public final class PrefsStore {

  public static final LazyValue homeStatusLazy = new LazyValue<>(HomeStatusFactory.INSTANCE);
  public static final LazyValue sequenceIntervalLazy = new LazyValue<>(SequenceIntervalFactory.INSTANCE);
  public static final LazyValue typeLazy = new LazyValue<>(TypeFactory.INSTANCE);
  public static final LazyValue breathCountLazy = new LazyValue<>(BreathCountFactory.INSTANCE);
  public static final LazyValue countLazy = new LazyValue<>(CountFactory.INSTANCE);
  public static final PrefsStore INSTANCE = new PrefsStore();
  public static SharedPreferences prefs;

  public PrefsStore() {
  }

  /**
   * Defaults to System when supported, else Light; a stored name that matches no DisplayTheme
   * makes valueOf throw.
   */
  public DisplayTheme getTheme() {
    DisplayTheme theme = DisplayTheme.System;
    if (!theme.isSupported()) {
      theme = null;
    }
    String defaultName = (theme != null ?
        theme : DisplayTheme.Light).name();
    String name = prefs.getString("displayTheme", defaultName);
    return DisplayTheme.valueOf(name != null ? name : defaultName);
  }

  public HomeStatus getHomeStatus() {
    // A stored value that matches no HomeStatus constant makes valueOf throw.
    String status = prefs.getString("home_status", "HOME");
    return HomeStatus.valueOf(status != null ? status : "HOME");
  }

  /**
   * apply writes asynchronously, so a process killed right after may lose the change.
   */
  public void setHomeStatus(HomeStatus status) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("home_status", status.name());
    editor.apply();
  }

  public CountType getType() {
    // Unknown stored names throw from valueOf, as with home status.
    String type = prefs.getString("type", "NORMAL");
    return CountType.valueOf(type != null ? type : "NORMAL");
  }

  public void setType(CountType type) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("type", type.name());
    editor.apply();
  }

  public String getCount() {
    return prefs.getString("count", "1");
  }

  public void setCount(String count) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("count", count);
    editor.apply();
  }

  public void setSequenceInterval(String interval) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("sequenceInterval", interval);
    editor.apply();
  }

  public void setBreathCount(String count) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("breathCount", count);
    editor.apply();
  }

}
