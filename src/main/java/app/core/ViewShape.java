package app.core;

/** The shape of a view, as its state holder keeps it (ViewState3.shape). */
public class ViewShape {
}
