package app.core;

import java.util.regex.Pattern;

/**
 * Checks that a string is a valid icon pack package name: an Android package name such as
 * "com.example.app", or an Anycons pack id, whose first segment starts with '~' ("~nld.outline.fill.thin").
 */
public final class PackageNameValidator {
    private static final Pattern PACKAGE_NAME = Pattern.compile("~?[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

    private PackageNameValidator() {
    }

    /** Two or more dot-separated segments, each starting with a letter (the first may have a '~' before it). */
    public static boolean isValid(String name) {
        return name != null && PACKAGE_NAME.matcher(name).matches();
    }
}
