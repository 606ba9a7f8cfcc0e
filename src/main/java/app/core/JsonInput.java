package app.core;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The JSON source that type adapters read values from, read through Gson's JsonReader; a failure to
 * read comes out as Gson's JsonIOException.
 */
public class JsonInput {
    private final JsonReader reader;

    public JsonInput(Reader in) {
        this.reader = new JsonReader(in);
    }

    /** Skips the next value, with everything nested in it. */
    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
