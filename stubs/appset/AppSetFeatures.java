// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

import com.google.android.gms.common.Feature;

/** The Play services feature the app set ID call needs. */
public final class AppSetFeatures {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] ALL = {APP_SET_ID};

    private AppSetFeatures() {
    }
}
