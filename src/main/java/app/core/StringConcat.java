/*
 * Joins three parts into one string; a null part, including concat's middle object, becomes
 * "null".
 */
package app.core;

/** String concatenation of three parts. */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static String of(String first, String second, String third) {
        return first + second + third;
    }
}
