package app.core;

/** The owner of a view-state node: the scope that ViewStateController hands on to its updater (ResultKey). */
public class ViewOwner implements ViewScope {
}
