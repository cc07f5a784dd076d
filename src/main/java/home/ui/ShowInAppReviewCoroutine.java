package home.ui;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import j9.x;

import r3.mg;

import t6.p_2;

/**
 * Only requests the review info here. ReviewFlowCallback launches the flow later, if an activity
 * is still present.
 */
@o6.e_2(c = "com.zalvonix.suryanamaskarcounter.home.HomeFragment$showInAppReview$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInAppReviewCoroutine extends o6.i_2 implements p_2 {
    public final HomeFragment fragment;

    public ShowInAppReviewCoroutine(HomeFragment homeFragment, m6.d_2<? super ShowInAppReviewCoroutine> continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        final x x = (x) o;
        final m6.d_2 continuation = (m6.d_2) o2;
        // Each call builds a fresh instance, so runs never share state.
        return new ShowInAppReviewCoroutine(this.fragment, (m6.d_2<? super ShowInAppReviewCoroutine>) continuation).k(j6.o_2.a);
    }

    @Override
    public final Object k(final Object o) {
        b1.x.x(o);
        // Returns without a request while n() is null, that is, before the fragment has a context.
        if (this.fragment.n() == null) {
            return j6.o_2.a;
        }
        final c4.g_2 request = ((g5.c_2) this.fragment.repositoryLazy.getValue()).a();
        mg.h(request, "manager.requestReviewFlow()");
        request.b(new ReviewFlowCallback(this.fragment));
        return j6.o_2.a;
    }

    @Override
    public final m6.d_2<j6.o_2> a(final Object o, final m6.d_2<?> continuation) {
        return (m6.d_2<j6.o_2>) (m6.d_2) new ShowInAppReviewCoroutine(this.fragment, (m6.d_2) continuation);
    }
}
