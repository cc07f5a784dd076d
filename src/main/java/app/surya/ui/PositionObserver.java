/*
 * Updates the fragment's pose image, pose name and counter each time the current position changes.
 * A finished position shows the closing pose and the stored total from PrefsStore. Any other
 * position looks up its SequenceUiModel in the service's list by index.
 */
package app.surya.ui;

import androidx.lifecycle.Observer;

import app.settings.PrefsStore;

import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;
import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PositionObserver implements Observer {

    public final SuryaFragment fragment;

    public PositionObserver(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        SuryaFragment fragment = this.fragment;
        CurrentPosition current = (CurrentPosition) data;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(current, "it");

        if (current.isDone) {
            // When done, the counter shows the stored total from PrefsStore rather than the
            // position's own value.
            fragment.binding.poseImage.setImageResource(R.drawable.pose_10);
            fragment.binding.poseNameText.setText(R.string.pranamasana_no_number);
            fragment.binding.countText.setText(String.valueOf(PrefsStore.INSTANCE.getCount()));
        } else {
            SuryaService service = fragment.service;
            if (service != null) {
                ArrayList<SequenceUiModel> list = service.sequences;
                if (list != null) {
                    // getOrNull returns null for an index outside the list, so an unknown sequence
                    // leaves the current image, name and counter in place.
                    SequenceUiModel model = CollectionsKt.getOrNull(list, current.sequence);
                    if (model != null) {
                        fragment.binding.poseImage.setImageResource(model.poseImageRes);

                        // The name resource is used as a format string with the model's sequence
                        // number as its single argument.
                        fragment.binding.poseNameText.setText(fragment.requireContext().getString(model.poseNameRes, model.sequence));

                        // The counter shows the position field rather than the sequence index.
                        fragment.binding.countText.setText(String.valueOf(current.position));
                    }
                }
            }
        }
    }
}
