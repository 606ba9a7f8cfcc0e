/*
 * Wraps a Play product's details with an offer token as an Offer value. Two offers are equal when
 * both the details and the token match, and toString prints both.
 */
package app.core;

public final class GooglePlayOffer implements Offer {
	public final PlayProductDetails productDetails;
	public final String offerToken;

	public GooglePlayOffer(PlayProductDetails productDetails, String offerToken) {
		this.productDetails = productDetails;
		this.offerToken = offerToken;
	}

	@Override public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof GooglePlayOffer)) return false;
		GooglePlayOffer that = (GooglePlayOffer) other;
		if (!EqualityUtils.areEqual(productDetails, that.productDetails)) return false;
		if (!EqualityUtils.areEqual(offerToken, that.offerToken)) return false;
		return true;
	}

	@Override public int hashCode() {
		// Hashing reads productDetails.productId directly, so productDetails must be non-null
		// here; a null offerToken hashes as 0.
		int result = productDetails.productId.hashCode();
		result = 31 * result + (offerToken == null ? 0 : offerToken.hashCode());
		return result;
	}

	@Override public String toString() {
		return "GooglePlay" + "(" + ("productDetails=" + productDetails + ", offerToken=" + offerToken) + ")";
	}
}
