/*
 * Covers two ways an app set id arrives. AppSetIdProvider completes its task with an app-scoped
 * id, and a second provider for the same context returns the same id, so the id outlives one
 * provider. TaskAppSetIdCallback reads a Status and an optional info parcel from a binder call. It
 * completes its TaskCompletionSource with the info on success, or with an ApiException carrying
 * the status code on failure.
 */
package appset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import shared.ParcelUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppSetTest {
    @Test
    public void localIdKeptWithoutPlayServices() {
        Context context = RuntimeEnvironment.getApplication();
        Task<AppSetIdInfo> first = new AppSetIdProvider(context).getAppSetIdInfo();
        Task<AppSetIdInfo> second = new AppSetIdProvider(context).getAppSetIdInfo();
        // Pending main looper work runs before the results are read, since Task.getResult throws
        // on an incomplete task.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getResult().getId(), second.getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getResult().getScope());
    }

    @Test
    public void callbackCompletesTheTask() throws Exception {
        TaskCompletionSource<AppSetIdInfo> ok = new TaskCompletionSource<>();
        TaskCompletionSource<AppSetIdInfo> failed = new TaskCompletionSource<>();
        send(ok, Status.RESULT_SUCCESS, new AppSetIdInfoParcel("id-1", AppSetIdInfo.SCOPE_DEVELOPER));
        // A failing status comes with no info, and the test expects its code 8 to reappear in the
        // ApiException.
        send(failed, new Status(8), null);
        assertEquals("id-1", ok.getTask().getResult().getId());
        assertEquals(8, ((ApiException) failed.getTask().getException()).getStatusCode());
    }

    private static void send(TaskCompletionSource<AppSetIdInfo> source, Status status, AppSetIdInfoParcel info) throws Exception {
        Parcel data = Parcel.obtain();
        // The order is token, then status, then info, which is the order the callback reads them
        // in for transaction code 1.
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        ParcelUtils.writeParcelable(data, status);
        ParcelUtils.writeParcelable(data, info);
        assertTrue(new TaskAppSetIdCallback(source).transact(1, data, Parcel.obtain(), 0));
    }
}
