/*
 * Sizes the sheet each time the dialog starts. The sheet view's height becomes the subclass's
 * maximum, the behavior gets the subclass's peek height, and the sheet opens expanded.
 */
package basesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material bottom sheet whose peek and maximum height come from the subclass; MATCH_PARENT means the screen height.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public abstract int getPeekHeight();

    public abstract int getMaxHeight();

    @Override
    public void onStart() {
        super.onStart();
        View sheet = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        sheet.getLayoutParams().height = getMaxHeight();
        int peek = getPeekHeight();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // BottomSheetBehavior takes a peek in pixels, so the MATCH_PARENT marker is replaced by
        // the display height in pixels. A max height of MATCH_PARENT goes to the layout params
        // unchanged.
        behavior.setPeekHeight(peek == ViewGroup.LayoutParams.MATCH_PARENT ? getResources().getDisplayMetrics().heightPixels : peek);
        // Opening expanded shows the sheet at its full height rather than only the peek.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
