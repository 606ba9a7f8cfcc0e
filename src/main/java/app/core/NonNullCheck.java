package app.core;

import java.util.Objects;
import java.util.function.Consumer;

/** Fails with a NullPointerException for a null item (a list of product details may hold none). */
public final class NonNullCheck implements Consumer<Object> {
    @Override
    public void accept(Object item) {
        Objects.requireNonNull(item, "The details of a product may not be null.");
    }
}
