/*
 * Carries a changelog section's title and message through a Parcel. The CREATOR reads back exactly
 * the two strings that writeToParcel writes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One section of an update's changelog: a title and its message, handed to the video screen in its arguments. */
public final class ChangelogSection implements Parcelable {

    /**
     * Reads title first and message second, the order writeToParcel uses. Swapping either side
     * would swap the two fields.
     */
    public static final Creator<ChangelogSection> CREATOR = new Creator<ChangelogSection>() {
        @Override
        public ChangelogSection createFromParcel(Parcel in) {
            return new ChangelogSection(in.readString(), in.readString());
        }

        @Override
        public ChangelogSection[] newArray(int size) {
            return new ChangelogSection[size];
        }
    };

    public final String title;
    public final String message;

    public ChangelogSection(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Returns 0 because the parcel holds only two strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(message);
    }
}
