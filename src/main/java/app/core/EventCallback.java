/*
 * Callback contract that receives a LoadResult through dispatch and is also a JsonWriterState.
 */
package app.core;

public interface EventCallback extends JsonWriterState {
    void dispatch(LoadResult loadResult);
}
