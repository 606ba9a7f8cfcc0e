/*
 * Callback that extends BaseCallback and receives a LoadResult through onResult.
 */
package app.core;

public interface ResultCallback4 extends BaseCallback {
    void onResult(LoadResult loadResult);
}
