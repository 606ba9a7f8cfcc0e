package app.core;

/** A size that a measuring call writes into (DeferredAction's default case: a widget's width in dp). */
public final class DimensionHolder {
    public int value;
}
