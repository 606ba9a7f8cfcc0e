package app.core;

import androidx.lifecycle.MutableLiveData;

/** A value that observers follow, which its owner sets (AndroidX's MutableLiveData). */
public final class MutableObservableValue extends MutableLiveData {
}
