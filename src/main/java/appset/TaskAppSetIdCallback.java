/*
 * Ties an app set ID request to its task: AppSetIdCallbackStub completes taskCompletionSource when
 * the service replies.
 */
package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskAppSetIdCallback extends AppSetIdCallbackHandler {

    public final TaskCompletionSource taskCompletionSource;

    public TaskAppSetIdCallback(TaskCompletionSource completionSource) {
        taskCompletionSource = completionSource;
    }

}
