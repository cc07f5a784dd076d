package common;

/**
 * Handles a task passed to it.
 */
public interface TaskHandler {
    void handle(Object task);
}
