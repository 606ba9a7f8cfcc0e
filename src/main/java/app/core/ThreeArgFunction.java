package app.core;

/** A function of three arguments (a suspend lambda of two parameters, its continuation third). */
public interface ThreeArgFunction extends SuspendFunction3 {
}
