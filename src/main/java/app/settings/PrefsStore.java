/*
 * Holds the shared SharedPreferences and the typed getters and setters for each key. The Pref
 * classes read and write through it, and its five lazy holders each build a Pref on first access.
 */
package app.settings;

import android.content.SharedPreferences;

import app.hilt.Destination;

import home.ui.SpeedLevel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrefsStore {

  public static final Lazy<HomeStatusPref> homeStatusLazy = LazyKt.lazy(HomeStatusFactory.INSTANCE);
  public static final Lazy<SequenceIntervalPref> sequenceIntervalLazy = LazyKt.lazy(SequenceIntervalFactory.INSTANCE);
  public static final Lazy<TypePref> typeLazy = LazyKt.lazy(TypeFactory.INSTANCE);
  public static final Lazy<BreathCountPref> breathCountLazy = LazyKt.lazy(BreathCountFactory.INSTANCE);
  public static final Lazy<CountPref> countLazy = LazyKt.lazy(CountFactory.INSTANCE);
  public static final PrefsStore INSTANCE = new PrefsStore();
  /**
   * Must be assigned before any getter, setter or lazy holder is used, since all of them
   * dereference it.
   */
  public static SharedPreferences prefs;

  public PrefsStore() {
  }

  public DisplayTheme getTheme() {
    // The theme default is System when DisplayTheme reports it as supported, and Light otherwise.
    DisplayTheme theme = DisplayTheme.System;
    if (!theme.isSupported()) {
      theme = null;
    }
    String defaultName = (theme != null ?
        theme : DisplayTheme.Light).name();
    // The default applies only when the key is absent; a stored name that matches no constant
    // makes valueOf throw.
    String name = prefs.getString("displayTheme", defaultName);
    // The null check covers getString returning null.
    return DisplayTheme.valueOf(name != null ? name : defaultName);
  }

  public Destination getHomeStatus() {
    // A stored value that matches no Destination constant makes valueOf throw.
    String status = prefs.getString("home_status", "HOME");
    return Destination.valueOf(status != null ? status : "HOME");
  }

  public void setHomeStatus(Destination status) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("home_status", status.name());
    // apply updates the in-memory map at once and writes to disk in the background, so a read
    // right after this sees the new value.
    editor.apply();
  }

  public SpeedLevel getType() {
    // When the key is absent this yields NORMAL; an unknown stored name throws in valueOf.
    String type = prefs.getString("type", "NORMAL");
    return SpeedLevel.valueOf(type != null ? type : "NORMAL");
  }

  public void setType(SpeedLevel type) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("type", type.name());
    editor.apply();
  }

  public String getCount() {
    // When the key is absent this returns "1"; the value is stored as text and not checked here.
    return prefs.getString("count", "1");
  }

  public void setCount(String count) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("count", count);
    editor.apply();
  }

  /**
   * There is no matching getter; SequenceIntervalPref reads the key directly with a default of
   * "3".
   */
  public void setSequenceInterval(String interval) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("sequenceInterval", interval);
    editor.apply();
  }

  /**
   * BreathCountPref reads this key directly, with a default of "5".
   */
  public void setBreathCount(String count) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("breathCount", count);
    editor.apply();
  }

}
