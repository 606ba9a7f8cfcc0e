package app.core;

import androidx.lifecycle.MutableLiveData;

/** An observable value that lifecycle owners watch (AndroidX LiveData, settable). */
public class LiveValue<T> extends MutableLiveData<T> {
    public LiveValue() {
    }

    public LiveValue(T value) {
        super(value);
    }
}
