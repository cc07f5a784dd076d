/*
 * Coroutine body that starts an in-app review request for the home fragment. It gets a
 * ReviewManager from repositoryLazy, calls requestReviewFlow and attaches ReviewFlowCallback,
 * which launches the flow once the request succeeds. invoke and create each build a fresh instance
 * bound to the same fragment, and invoke then runs the body at once.
 */
package home.ui;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalvonix.suryanamaskarcounter.home.HomeFragment$showInAppReview$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInAppReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ShowInAppReviewCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final Continuation continuation = (Continuation) completion;
        // The new instance gets the caller's continuation; the scope argument is not used.
        return new ShowInAppReviewCoroutine(this.fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows the failure if the resumed result carries one.
        ResultKt.throwOnFailure(result);
        // Returns without a request while getContext() is null, that is, before the fragment has a context.
        if (this.fragment.getContext() == null) {
            return Unit.INSTANCE;
        }
        final Task<ReviewInfo> request = this.fragment.repositoryLazy.getValue().requestReviewFlow();
        // Throws if requestReviewFlow returned null.
        Intrinsics.checkNotNullExpressionValue(request, "manager.requestReviewFlow()");
        request.addOnCompleteListener(new ReviewFlowCallback(this.fragment));
        // Returns without waiting; the review request finishes later through the task's listener.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowInAppReviewCoroutine(this.fragment, continuation);
    }
}
