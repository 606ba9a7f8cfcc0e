package app.core;

/** The service type under which the profile and terms sources are handed out; callers cast it to the source they need. */
public interface IconTheme2 {
}
