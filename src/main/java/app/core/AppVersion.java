package app.core;

public final class AppVersion {
    public final int build;
    public final int major;
    public final int minor;
    public final int patch;

    public AppVersion(String value) {
        // The dot is escaped because split takes a regex. Fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and any parts after the fourth are ignored.
        String[] split = value.split("\\.");
        this.major = Integer.parseInt(split[0]);
        this.minor = Integer.parseInt(split[1]);
        this.patch = Integer.parseInt(split[2]);
        this.build = Integer.parseInt(split[3]);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append(".");
        sb.append(this.minor);
        sb.append(".");
        sb.append(this.patch);
        return Strings.appendPadded(this.build, ".", sb);
    }
}
