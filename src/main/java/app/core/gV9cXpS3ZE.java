package app.core;

/** A message whose layout a ProtoInfo describes. */
public interface gV9cXpS3ZE {
}
