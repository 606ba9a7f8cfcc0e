package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colours that home tiles are drawn in: the palette colours of the current theme (its
 * combined icon palettes), handed to the tile styles screen as an extra.
 */
public final class TileTheme implements Parcelable {
    public final int[] colors;

    public TileTheme(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(colors);
    }

    public static final Creator<TileTheme> CREATOR = new Creator<TileTheme>() {
        @Override
        public TileTheme createFromParcel(Parcel source) {
            return new TileTheme(source.createIntArray());
        }

        @Override
        public TileTheme[] newArray(int size) {
            return new TileTheme[size];
        }
    };
}
