package app.core;

/** A message whose layout a ProtoInfo describes. */
public interface MessageLite {
}
