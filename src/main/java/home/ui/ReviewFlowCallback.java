package home.ui;

import androidx.fragment.app.FragmentActivity;

import app.settings.PrefsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

public final class ReviewFlowCallback implements OnCompleteListener<ReviewInfo> {

    public final HomeFragment fragment;

    public ReviewFlowCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Runs when the review request completes.
     */
    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        HomeFragment homeFragment = this.fragment;
        // When task.isSuccessful() is false, nothing is launched and nothing is reported.
        if (task.isSuccessful()) {
            ReviewManager manager = homeFragment.repositoryLazy.getValue();
            FragmentActivity activity = homeFragment.getActivity();
            // The review flow needs an activity; skip it once the fragment is detached
            if (activity != null) {
                manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(done -> PrefsStore.prefs.edit().putBoolean("showedInAppReview", true).apply());
            }
        }
    }
}
