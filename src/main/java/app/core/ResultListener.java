/*
 * Callback contract receiving a request with its start mode, plus a separate completion signal.
 */
package app.core;

public interface ResultListener extends RegionObserver {
   void onResult(Request request, StartMode mode);

   void onComplete();
}
