package app.core;

/** Something that holds a resource until it is released (CurveType releases nothing). */
public interface LifecycleHandler {
    void release();
}
