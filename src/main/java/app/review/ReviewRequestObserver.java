/*
 * Reacts only to a true value by asking the fragment's repository for a review flow. When that
 * task completes, it goes to a ReviewFlowCallback built with the same fragment.
 */
package app.review;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import home.ui.ReviewFlowCallback;

/**
 * Requests the in-app review when the view model asks for it.
 */
public final class ReviewRequestObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public ReviewRequestObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean requested) {
        // Both false and null skip the request, because equals on Boolean.TRUE handles a null
        // argument.
        if (Boolean.TRUE.equals(requested)) {
            fragment.repositoryLazy.getValue().requestReviewFlow()
                    .addOnCompleteListener(new ReviewFlowCallback(fragment));
        }
    }
}
