package app.core;

/** The status that a service call ends with. */
public class ApiStatus {
}
