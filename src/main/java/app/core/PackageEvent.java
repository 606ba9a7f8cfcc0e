package app.core;

/**
 * A change to the apps of one package for one user, known by the package name and the user's
 * serial number. The activity list reads the serial as userSerial, the shortcut sync as serial.
 */
public final class PackageEvent {
    public final String packageName;
    public final long serial;
    public final long userSerial;

    public PackageEvent(String packageName, long serial) {
        this.packageName = packageName;
        this.serial = serial;
        this.userSerial = serial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageEvent)) {
            return false;
        }
        PackageEvent event = (PackageEvent) other;
        return serial == event.serial && packageName.equals(event.packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + Long.hashCode(serial);
    }

    @Override
    public String toString() {
        return "PackageEvent(packageName=" + packageName + ", serial=" + serial + ")";
    }
}
