/*
 * Callback that receives an ApiStatus through its single onResult method.
 */
package app.core;

public interface ResultCallback3 {
  void onResult(ApiStatus apiStatus);
}
