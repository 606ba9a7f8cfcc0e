package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the result of an activity started for a result (the billing proxy activity's purchase
 * flow, in CurveType and ObjectHolder): AndroidX's ActivityResultCallback, whose onActivityResult
 * is accept2 here.
 */
public interface ActivityResultHandler extends ActivityResultCallback<Object> {
    void accept2(Object result);

    @Override
    default void onActivityResult(Object result) {
        accept2(result);
    }
}
