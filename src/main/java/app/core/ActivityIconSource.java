package app.core;

/** The service type under which the launcher-apps wrapper is handed out as the source of activities and their icons. */
public interface ActivityIconSource {
}
