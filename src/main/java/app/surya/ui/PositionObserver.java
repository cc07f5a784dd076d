package app.surya.ui;

import androidx.lifecycle.v_2;

import app.settings.PrefsStore;

import collections.ListHelpers;

import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;
import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import java.util.ArrayList;

import shared.Checks;

/**
 * Shows the current pose and count, or the closing pose and saved total once done.
 */
public final class PositionObserver implements v_2 {

    public final SuryaFragment fragment;

    public PositionObserver(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void a(Object data) {
        SuryaFragment fragment = this.fragment;
        CurrentPosition current = (CurrentPosition) data;
        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullValue(current, "it");

        if (current.isDone) {
            fragment.binding.poseImage.setImageResource(R.drawable.pose_10);
            fragment.binding.poseNameText.setText(R.string.pranamasana_no_number);
            // When finished, the count comes from stored preferences, not from the position.
            fragment.binding.countText.setText(String.valueOf(PrefsStore.INSTANCE.getCount()));
        } else {
            SuryaService service = fragment.service;
            if (service != null) {
                ArrayList<SequenceUiModel> list = service.sequences;
                if (list != null) {
                    // An out-of-range sequence index gives null and leaves the screen unchanged.
                    SequenceUiModel model = ListHelpers.getOrNull(list, current.sequence);
                    if (model != null) {
                        fragment.binding.poseImage.setImageResource(model.poseImageRes);

                        // The name string is formatted with the step number, for example step 4
                        // for Chaturanga.
                        fragment.binding.poseNameText.setText(fragment.v().getString(model.poseNameRes, model.sequence));

                        fragment.binding.countText.setText(String.valueOf(current.position));
                    }
                }
            }
        }
    }
}
