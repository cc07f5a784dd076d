/*
 * One click listener serving two fragments, chosen by kind. The main fragment's kind navigates by
 * main_to_menu; any other kind treats the fragment as the home fragment and navigates by
 * main_to_surya only if the saved count is at least 1.
 */
package app.hilt;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.settings.PrefsStore;

import com.zalvonix.suryanamaskarcounter.MainFragment;
import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentClickListener implements View.OnClickListener {

   public final int kind;

   public final Fragment fragment;


    public FragmentClickListener(Fragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            // This kind must come with a MainFragment; any other kind casts to HomeFragment, so a
            // mismatched pair throws ClassCastException.
            case MainFragment.DEFAULT_INDEX:
               MainFragment mainFragment =  (MainFragment) fragment;
               Intrinsics.checkNotNullParameter(mainFragment, "this$0");
               NavHostFragment.findNavController(mainFragment).navigate(R.id.main_to_menu, null);
               break;
            default:
                Fragment homeFragment = (HomeFragment) fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The stored count is text, and missing or non-numeric text counts as 0. For
                // example "12" gives 12 and navigates, while "abc", "0" or "-3" shows the toast.
                String countText = PrefsStore.INSTANCE.getCount();
                Integer parsed;
                int count;
                if (countText != null && (parsed = StringsKt.toIntOrNull(countText)) != null) {
                    count = parsed;
                } else {
                    count = 0;
                }
                // Navigation needs a target of at least 1. Otherwise a short toast is shown.
                if (count < 1) {
                    String message = homeFragment.getString(R.string.enter_at_least_1);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_at_least_1)");
                    Toast.makeText(v.getContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.main_to_surya, null);
                }
                break;
        }
    }
}
