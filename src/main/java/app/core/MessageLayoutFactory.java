package app.core;

/** A type that CurveType implements; no caller in the commit reaches a member of it, so it declares none. */
public interface MessageLayoutFactory {
}
