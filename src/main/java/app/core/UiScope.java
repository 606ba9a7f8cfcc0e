package app.core;

/** The coroutine scope of a screen's views (the icon dialog's tile row works in it). */
public interface UiScope extends AppScope {
}
