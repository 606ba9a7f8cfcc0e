package app.core;

/**
 * A sheet's output as its close action receives it (the same role as MutableDialogOutput, which extends it): the
 * tracked screen that a pack style fetch is attached to while it runs.
 */
public abstract class OnItemActivatedAction extends PackFetchListener {
}
