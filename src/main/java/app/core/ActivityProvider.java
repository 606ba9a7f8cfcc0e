package app.core;

/** Gives a value that is made on first request and then kept (a lazy provider). */
public interface ActivityProvider {

    Object getValue();
}
