package ads.client;

import android.os.IInterface;

/** Binder interface of the out-of-context tester. */
public interface IOutOfContextTester extends IInterface {
}
