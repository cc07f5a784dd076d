package app.surya.ui;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;

import extensions.Extensions;
import shared.Checks;

/**
 * Navigates back via the fragment's nav controller when clicked.
 */
public final class FragmentClickListener implements android.view.View.OnClickListener {

    public final SuryaFragment fragment;

    public FragmentClickListener(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View it) {
        SuryaFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        Extensions.findNavController(fragment).l();
    }
}
