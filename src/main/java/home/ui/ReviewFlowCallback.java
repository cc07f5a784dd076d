package home.ui;

import androidx.fragment.app.s_2;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

public final class ReviewFlowCallback implements c4.c_2 {

    public final HomeFragment fragment;

    public ReviewFlowCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Runs when the review request completes.
     */
    @Override
    public final void b(c4.g_2 task) {
        HomeFragment homeFragment = this.fragment;
        // When task.l() is false, nothing is launched and nothing is reported.
        if (task.l()) {
            g5.c_2 manager = (g5.c_2) homeFragment.repositoryLazy.getValue();
            s_2 activity = homeFragment.l();
            // The review flow needs an activity; skip it once the fragment is detached
            if (activity != null) {
                manager.b(activity, (g5.b_2) task.i()).b(g1.b_2.k);
            }
        }
    }
}
