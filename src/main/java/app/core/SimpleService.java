package app.core;

/** A service that the DI container builds anew for each request (ServiceFactory 9); it holds nothing, and no caller reads a member of it. */
public final class SimpleService {
}
