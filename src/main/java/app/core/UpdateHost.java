package app.core;

/** What keeps a controller up to date: the activity services whose observers it is among. */
public final class UpdateHost {
    public ActivityServices owner;
}
