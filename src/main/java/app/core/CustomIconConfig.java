package app.core;

/** The custom icon set for one app category (paired with it in {@link PairHolder}). */
public final class CustomIconConfig {
}
