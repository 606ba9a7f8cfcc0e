package app.core;

/**
 * The icon-drawer role that ResourceKind and SectionScrollbar (its iconDrawer, which it casts to the
 * drawer it was handed) give the name IconFactory, which is the first commit's final icon maker
 * (BRIEF2 decision 12: this role gets its own name). Its implementers declare no members for it.
 */
public interface IconDrawer {
}
