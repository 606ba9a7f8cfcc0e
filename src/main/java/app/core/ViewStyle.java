package app.core;

/** The style of a view, as its state holder keeps it (ViewState3.style). */
public class ViewStyle {
}
