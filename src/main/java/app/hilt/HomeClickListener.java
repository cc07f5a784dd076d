/*
 * Stateless click listener, shared through instance, that stores HOME as the home status in
 * preferences on every click.
 */
package app.hilt;

import android.view.View;

import app.settings.PrefsStore;

public final class HomeClickListener implements View.OnClickListener {

    public static final HomeClickListener instance = new HomeClickListener();

    @Override
    public final void onClick(View v) {
        PrefsStore.INSTANCE.setHomeStatus(Destination.HOME);
    }
}
