package app.core;

/** Told when a Play services client fails to connect (the client builder's second callback). */
public interface ConnectionFailedListener {
}
