package app.core;

/**
 * An offer of Pro that the user can take (GooglePlayOffer: a Google Play product with its offer token).
 */
public interface Offer extends ExtraData {
}
