/*
 * Cycles the view model's play state on each click of the play/pause button.
 */
package app.surya.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;
import com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements android.view.View.OnClickListener {

    public final SuryaFragment fragment;

    public PlayPauseClickListener(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SuryaFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SuryaViewModel model = fragment.getViewModel();
        SuryaViewModel.PlayState state = model.state.getValue();
        // Paused resumes with Playing(false), Finished restarts with Playing(true), and any other
        // value, including Playing or null, becomes Paused.
        if (Intrinsics.areEqual(state, SuryaViewModel.PlayState.Paused.INSTANCE)) {
            model.state.setValue(new SuryaViewModel.PlayState.Playing(false));
        } else if (Intrinsics.areEqual(state, SuryaViewModel.PlayState.Finished.INSTANCE)) {
            model.state.setValue(new SuryaViewModel.PlayState.Playing(true));
        } else {
            model.state.setValue(SuryaViewModel.PlayState.Paused.INSTANCE);
        }
    }
}
