package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The app's default charset for text read from bytes. */
public final class AppCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private AppCharsets() {
    }
}
