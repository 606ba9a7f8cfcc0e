/*
 * Immutable value describing a failed image request: the optional decoded image, the request and
 * the thrown error. It provides value-based equality, a matching hash and a readable string.
 */
package app.core;

public final class ErrorResult2 implements ImageResult {
    public final DecodedImage image;
    public final ImageRequest request;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly; request is also
     * dereferenced in hashCode.
     */
    public final Throwable throwable;

    public ErrorResult2(DecodedImage decodedImage, ImageRequest imageRequest, Throwable th) {
        this.image = decodedImage;
        this.request = imageRequest;
        this.throwable = th;
    }

    @Override // app.core.ImageResult
    public final DecodedImage getImage() {
        return this.image;
    }

    @Override // app.core.ImageResult
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult2)) {
            return false;
        }
        ErrorResult2 c = (ErrorResult2) obj;
        // image and request are compared through EqualityUtils, and throwable uses its own equals,
        // so two results with equal but distinct exceptions only match if that exception type
        // defines equality.
        return EqualityUtils.areEqual(this.image, c.image) && EqualityUtils.areEqual(this.request, c.request) && this.throwable.equals(c.throwable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        DecodedImage decodedImage = this.image;
        // Computes (imageHash * 31 + requestHash) * 31 + throwableHash, where a null image counts
        // as 0; for example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((decodedImage != null ? decodedImage.hashCode() : 0) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorResult(image=").append(this.image).append(", request=").append(this.request).append(", throwable=").append(this.throwable).append(')');
        return sb.toString();
    }
}
