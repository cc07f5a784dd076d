// Stand-in for the ad SDK's logger (play-services-ads-lite is not served).
package ads;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
