// Stand-in for the ad SDK's ad web view (play-services-ads-lite is not served).
package ads;

public interface AdWebView {
    void evaluate(String js);
}
