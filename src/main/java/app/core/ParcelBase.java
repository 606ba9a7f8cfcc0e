package app.core;

import android.os.Parcelable;

/** The base of the parcelable value classes: they hold no file descriptors; each writes its own fields. */
public abstract class ParcelBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
