// Stand-in for a library internal that TypeResources (a merged class of library lambdas) uses; that library is not served.
package common;

/**
 * Handles a task passed to it.
 */
public interface TaskHandler {
    void handle(Object task);
}
