package app.core;

/** Told when a Play services client connects or its connection is suspended (the factory's callbacks). */
public interface ConnectionCallbacks {
}
