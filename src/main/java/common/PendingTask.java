package common;

/**
 * A task that is finished by calling complete.
 */
public interface PendingTask {
    void complete();
}
