package app.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** The names of the JSON keys that a parser selects among, in Lottie's JsonReader form. */
public final class DataOwner {
    public final JsonReader.Options options;
    /** Under the same name, the crash controller's owner: the event that data collection being enabled completes. */
    public Object initEvent;

    private DataOwner(JsonReader.Options options) {
        this.options = options;
    }

    public static DataOwner of(String[] names) {
        return new DataOwner(JsonReader.Options.of(names));
    }
}
