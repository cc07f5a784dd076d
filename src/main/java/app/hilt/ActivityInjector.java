/*
 * Runs activity injection once, when the activity's context first becomes available. The
 * activity's injected flag is set before the call, so a repeated context callback skips it; the
 * activity's component is cast to MainActivityInjector and injectMainActivity is invoked.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalvonix.suryanamaskarcounter.MainActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjector(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final BaseHiltActivity activity = this.activity;

        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            injector.injectMainActivity();
        }
    }
}
