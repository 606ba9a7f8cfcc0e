package app.core;

/** The screen that adds a pinned widget (AddItemActivity): WidgetHostManager.addWidget checks its pin request and finishes it when the request is no longer valid. */
public interface AddItemHost {
}
