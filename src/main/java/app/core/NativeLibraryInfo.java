package app.core;

/** The build id of one native library for one architecture, as a crash report lists it (NativeLibrarySerializer). */
public abstract class NativeLibraryInfo {
}
