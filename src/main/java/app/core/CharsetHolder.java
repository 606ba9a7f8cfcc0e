package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset that text is encoded in before it is hashed: UTF-8. */
public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
