package app.core;

/**
 * Takes the result of a launched activity (AndroidX's ActivityResultCallback under the name its
 * implementers use): onActivityResult hands the result on to handle.
 */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {

    void handle(Object value);

    @Override
    default void onActivityResult(Object result) {
        handle(result);
    }
}
