package app.core;

/** The scope of the page that a TouchBoundsItem's row belongs to: its button's work runs in it. */
public interface PageTaskScope extends TaskScope {
}
