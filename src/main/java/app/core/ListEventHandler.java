package app.core;

/**
 * The handler role of the name ListEvent (NoopHandler implements it); ListEvent itself is the wallpaper
 * collection's empty-state class, so the handler role stands under this name. No caller shows a member.
 */
public interface ListEventHandler {
}
