package app.core;

/** A listener that ViewModelHolder.addCallback keeps, paired with its key. */
public interface Listener {
}
