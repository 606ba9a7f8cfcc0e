package app.core;

/** The parameters of a subscription change: the old purchase's token and how the new one replaces it. */
public final class UpdateParams {
    public String purchaseToken;
    public int replacementMode;
}
