package app.core;

/**
 * The receiver that card and header click handlers (ActionDispatcher8, which also calls it
 * ViewContext) are called with, next to the clicked view: a home card (TipCard) or a purchase
 * sheet (ErrorSheet). The handlers read none of its members, so it declares none.
 */
public interface FavoritesHeader {
}
