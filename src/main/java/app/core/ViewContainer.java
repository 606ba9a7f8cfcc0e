package app.core;

/**
 * A host that views are looked up in once it has them (a fragment's container): a finder, as
 * DurationMath is the base of finders.
 */
public abstract class ViewContainer extends DurationMath {
}
