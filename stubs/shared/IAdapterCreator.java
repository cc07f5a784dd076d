// Stand-in for an ad SDK internal (ads-lite is not served).
package shared;

import android.os.IInterface;

/** The ad SDK's mediation adapter creator interface, passed on as a binder. */
public interface IAdapterCreator extends IInterface {
}
