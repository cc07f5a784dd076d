/*
 * Applies a checkbox toggle that keeps the display awake. A checked box sets the keep-screen-on
 * window flag on the fragment's activity and an unchecked one clears it. In both cases the choice
 * is stored under "isScreenOn" in the shared preferences from PrefsStore.
 */
package app.surya.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import app.settings.PrefsStore;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeepScreenOnListener implements CompoundButton.OnCheckedChangeListener {

    public final SuryaFragment fragment;

    public KeepScreenOnListener(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        SuryaFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        Window window;
        // The window flag changes only when the fragment has an activity with a window; otherwise
        // that step is skipped.
        if (isChecked) {
            if (activity != null) {
                window = activity.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        } else if (activity != null) {
            window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        // The preference is written even when no activity was found, so the stored choice can
        // differ from the current window state.
        SharedPreferences.Editor editor = PrefsStore.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("isScreenOn", isChecked);
        // apply writes to disk in the background and returns at once; the in-memory preferences
        // change right away.
        editor.apply();
    }
}
