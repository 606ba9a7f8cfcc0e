/*
 * Builds layouts, attaches targets and invalidates; sharedPool is one static constant for all
 * implementers.
 */
package app.core;

public interface Container {
//Fields
    FileRefs sharedPool = new FileRefs(3);
//Methods
    NalParser createLayout(int featureFlags, int measureSpec);
    void  attach(final Attachable target);
    void  invalidate();
}
