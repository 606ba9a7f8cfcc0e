package app.core;

/** The layout and the controller of one widget stack, made together by {@link WidgetStackLayoutFactory}. */
public final class WidgetStackSetup {
    public final WidgetStackLayout layout;
    public final WidgetStackController controller;

    public WidgetStackSetup(WidgetStackLayout layout, WidgetStackController controller) {
        this.layout = layout;
        this.controller = controller;
    }
}
