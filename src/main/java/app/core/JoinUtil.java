package app.core;

/**
 * Joins the string forms of its parts, in order, without separators.
 */
public final class JoinUtil {
    private JoinUtil() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
