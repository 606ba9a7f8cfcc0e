/*
 * Callback taking the new selection and a lifecycle event.
 */
package app.core;

public interface SelectionListener extends BaseListener {
   void onSelectionChanged(SelectionInfo selection, LifecycleEvent event);
}
