package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset that the backup header ("nlb") is written and read in. */
public final class ZlEyFnZWgP79gpMd4GIb {
    public static final Charset CNgszdRYJt5id8JyAvJCfEG = StandardCharsets.UTF_8;
}
