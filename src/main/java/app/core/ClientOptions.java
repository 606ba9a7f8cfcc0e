package app.core;

/** The options an API client is made with (LocationClient's fourth argument); the location API takes none of its own. */
public class ClientOptions {
}
