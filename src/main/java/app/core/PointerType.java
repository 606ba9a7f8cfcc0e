package app.core;

/** A kind of mouse pointer icon (see {@link PointerIcon}). */
public interface PointerType {
}
