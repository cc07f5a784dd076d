package appset;

/**
 * Carries the completion source that AppSetIdCallbackStub hands the result to.
 */
public final class TaskAppSetIdCallback extends AppSetIdCallbackHandler {

    public final c4.h_2 taskCompletionSource;

    public TaskAppSetIdCallback(c4.h_2 completionSource) {
        taskCompletionSource = completionSource;
    }

}
