// Stand-in for Play's in-app review manager; hands on to play review's FakeReviewManager.
package inappreview;

import com.google.android.play.core.review.testing.FakeReviewManager;

/**
 * FakeReviewManager shows no review dialog, unlike Play's review manager, which may show one.
 */
public final class ReviewClient extends FakeReviewManager {
    public ReviewClient(ReviewService service) {
        super(service.context);
    }
}
