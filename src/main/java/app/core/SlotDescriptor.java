package app.core;

/** One of the slots that a composable installs (DeferredAction 3 hands an array of them on); no file reads more. */
public final class SlotDescriptor {
}
