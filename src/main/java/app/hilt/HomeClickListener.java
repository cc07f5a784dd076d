package app.hilt;

import android.view.View;

import app.settings.PrefsStore;

import com.zalvonix.suryanamaskarcounter.MainFragment;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final HomeClickListener instance = new HomeClickListener();

    @Override
    public final void onClick(View v) {
        int DEFAULT_INDEX = MainFragment.DEFAULT_INDEX;

        // Records HOME every time, whichever view was clicked.
        PrefsStore.INSTANCE.setHomeStatus(Destination.HOME);
    }
}
