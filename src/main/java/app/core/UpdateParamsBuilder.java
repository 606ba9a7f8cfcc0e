package app.core;

/** Builds the parameters of a subscription change: the old purchase's token, the replacement mode, and whether they were given outright (preset). */
public final class UpdateParamsBuilder {
    public Object purchaseToken;
    public int replacementMode;
    public boolean preset;
}
