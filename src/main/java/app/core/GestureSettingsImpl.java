package app.core;

/** The launcher's gesture settings as the container hands them out (a Presenter2): whether a double tap acts. */
public class GestureSettingsImpl implements Presenter2 {
    public boolean doubleTapEnabled;
}
