// Stand-in for the Play Store's in-app review service (reached through the Play Store app, absent here).
package inappreview;

import android.content.Context;

public final class ReviewService {
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
