package app.core;

/** The base of the observers of a region of the node tree (Task, ResultListener); it declares nothing itself. */
public interface RegionObserver {
}
