/*
 * Declares a consumer whose onResult callback passes each LoadResult straight to accept.
 */
package app.core;

/**
 * Forwards results to {@link #accept(LoadResult)}.
 */

public interface ChangeConsumer extends ResultCallback4, ValueCallback {

	public void accept(LoadResult result);

	@Override
	public default void onResult(LoadResult result) {
		accept(result);
	}
}
