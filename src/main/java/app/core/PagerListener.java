package app.core;

/** Hears that what the home screen's clock shows was updated (HomeWidgetController.updateDisplay). */
public interface PagerListener {
    void onUpdate();
}
