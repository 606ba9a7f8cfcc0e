package app.core;

/** A menu whose items a toolbar shows (what a MenuCallback hears about). */
public interface MenuModel {
}
