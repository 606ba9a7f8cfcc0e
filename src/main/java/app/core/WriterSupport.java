package app.core;

/** Says whether values of a type can be written (CurveType writes none). */
public interface WriterSupport {
    boolean supportsType(Class type);
}
