package app.settings;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's theme choice; type is the AppCompat night mode it applies, and only System depends on
 * the platform following a system theme.
 */
public enum DisplayTheme {
  Light(AppCompatDelegate.MODE_NIGHT_NO),
  Dark(AppCompatDelegate.MODE_NIGHT_YES),
  System(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

  public final int type;

  DisplayTheme(int type) {
    this.type = type;
  }

  public boolean isSupported() {
    // System needs API 29 (Q) or later. Light and Dark are supported on every version.
    return this != System || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

}
