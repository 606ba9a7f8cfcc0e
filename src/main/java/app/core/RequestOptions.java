package app.core;

/** The options of one resolve request, which a ResultResolver hands on to the result it makes. */
public final class RequestOptions {
}
