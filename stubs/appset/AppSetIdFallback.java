// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Where Play services cannot give the app set ID (API missing or unavailable: 43001–43003, 17), the
 * local storage gives it; an internal error (43000) or a timeout (15) fails with a message.
 */
public final class AppSetIdFallback implements Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    private final AppSetIdProvider provider;

    public AppSetIdFallback(AppSetIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public Task<AppSetIdInfo> then(Task<AppSetIdInfo> task) {
        if (task.isSuccessful() || task.isCanceled() || !(task.getException() instanceof ApiException)) {
            return task;
        }
        int code = ((ApiException) task.getException()).getStatusCode();
        if (code == 43001 || code == 43002 || code == 43003 || code == CommonStatusCodes.API_NOT_CONNECTED) {
            return provider.storage.getAppSetIdInfo();
        }
        if (code == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (code == CommonStatusCodes.TIMEOUT) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }
}
