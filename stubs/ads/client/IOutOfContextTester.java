// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.IInterface;

/** Binder interface of the out-of-context tester. */
public interface IOutOfContextTester extends IInterface {
}
