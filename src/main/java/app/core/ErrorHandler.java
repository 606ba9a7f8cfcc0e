/*
 * Receives a job context and throwable, and may rethrow any Throwable.
 */
package app.core;

public interface ErrorHandler extends MarkerInterface {
//Methods
    void  handleError(JobContext context, Throwable error) throws Throwable;
}
