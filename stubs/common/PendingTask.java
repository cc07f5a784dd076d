// Stand-in for a library internal that TypeResources (a merged class of library lambdas) uses; that library is not served.
package common;

/**
 * A task that is finished by calling complete.
 */
public interface PendingTask {
    void complete();
}
