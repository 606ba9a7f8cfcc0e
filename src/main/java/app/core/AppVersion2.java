/*
 * Wraps an integer version code in a comparable value; the shared current instance and every new
 * one hold the same fixed code, so all instances compare and hash equal.
 */
package app.core;

public final class AppVersion2 implements Comparable {
    public static final AppVersion2 current = new AppVersion2();
    public final int code;

    public AppVersion2() {
        this.code = 131605;
    }

    @Override
    public final int compareTo(Object obj) {
        AppVersion2 appVersion2 = (AppVersion2)obj;
        // Subtracting gives a negative, zero or positive result depending on which code is larger;
        // a non-AppVersion2 argument throws ClassCastException.
        return this.code - appVersion2.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        AppVersion2 appVersion2 = obj instanceof AppVersion2 ? (AppVersion2) obj : null;
        if (appVersion2 == null) {
            return false;
        }
        return this.code == appVersion2.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        // The text is fixed here rather than built from code.
        return "2.2.21";
    }
}
