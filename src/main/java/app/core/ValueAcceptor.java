package app.core;

/**
 * Takes a value; AcceptorPair pairs one with a card layout factory.
 */
public interface ValueAcceptor {
}
