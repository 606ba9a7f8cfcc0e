package app.core;

/** A native library's build id entry: its architecture, library name and build id. */
public final class NativeLibraryInfoImpl extends NativeLibraryInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeLibraryInfoImpl(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
