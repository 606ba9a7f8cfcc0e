package app.core;

/**
 * What the Anycons shape sheet (AnyconsDialogContinuation 3) is shown for: the source its preview list is bound to
 * (DialogItemsBinder.bind), set by whoever shows it.
 */
public class ShapeHost {
    public Object shapes;
}
