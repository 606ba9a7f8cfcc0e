/*
 * Holds a presenter, a search screen and a click handler together as three final fields set once
 * in the constructor.
 */
package app.core;

public final class BindingTriple {
    public final Presenter2 presenter;
    public final SearchScreen binder;
    public final ClickHandler clickHandler;

    public BindingTriple(Presenter2 presenter, SearchScreen searchScreen, ClickHandler clickHandler) {
        this.presenter = presenter;
        this.binder = searchScreen;
        this.clickHandler = clickHandler;
    }
}
