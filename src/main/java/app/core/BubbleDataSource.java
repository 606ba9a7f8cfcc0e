package app.core;

/** The home screen's widget host, handed out by the container (WidgetHostManager implements it). */
public interface BubbleDataSource {
    /** Refreshes the widgets on the home screen. */
    void refreshWidgets();
}
