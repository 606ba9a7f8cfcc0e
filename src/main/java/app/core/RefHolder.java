package app.core;

import javax.inject.Provider;

/** A reference that gives its value on get (ResourceHolder's are): javax.inject's Provider. */
public interface RefHolder<T> extends Provider<T> {
}
