package app.core;

/** What an arrangement or a placement is done in: it gives the layout direction. */
public interface Context2 {
    Direction getLayoutDirection();
}
