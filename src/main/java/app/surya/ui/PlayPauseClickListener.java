package app.surya.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;
import com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel;

import shared.Checks;

/**
 * Toggles the play state: paused resumes where it was, finished restarts from the start, anything
 * else pauses.
 */
public final class PlayPauseClickListener implements android.view.View.OnClickListener {

    public final SuryaFragment fragment;

    public PlayPauseClickListener(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SuryaFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        SuryaViewModel model = fragment.getViewModel();
        // A null state falls to the last branch and pauses.
        SuryaViewModel.PlayState state = model.state.d();
        if (Checks.areEqual(state, SuryaViewModel.PlayState.Paused.INSTANCE)) {
            model.state.k(new SuryaViewModel.PlayState.Playing(false));
        } else if (Checks.areEqual(state, SuryaViewModel.PlayState.Finished.INSTANCE)) {
            model.state.k(new SuryaViewModel.PlayState.Playing(true));
        } else {
            model.state.k(SuryaViewModel.PlayState.Paused.INSTANCE);
        }
    }
}
