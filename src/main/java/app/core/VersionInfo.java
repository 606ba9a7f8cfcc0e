package app.core;

import java.math.BigInteger;

/** A version (major.minor.patch) of the device's window extension; code orders versions as one number. */
public final class VersionInfo {
    /** The lowest version that is used. */
    public static final VersionInfo MINIMUM = new VersionInfo(0, 1, 0, "");

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;
    public final LazyValue code;

    public VersionInfo(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
        this.code = new LazyValue(() -> BigInteger.valueOf(major).shiftLeft(32).or(BigInteger.valueOf(minor))
                .shiftLeft(32).or(BigInteger.valueOf(patch)));
    }

    /** Reads "major.minor.patch" with an optional "-description"; null when the text is not a version. */
    public static VersionInfo parse(String text) {
        if (text == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        return new VersionInfo(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), matcher.group(4) != null ? matcher.group(4) : "");
    }
}
