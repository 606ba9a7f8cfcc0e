package app.core;

/** The tile binder that the section host is built with (a DI key). */
public interface TileBinder {
}
