package app.core;

/** The live data that a loading observer publishes to (LoadingObserver): AndroidX's MutableLiveData under this name. */
public class LhoZWbKF62yglSIC5wJJMxr<T> extends androidx.lifecycle.MutableLiveData<T> {
}
