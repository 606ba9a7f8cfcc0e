/*
 * Immutable result of an image fetch: the drawable, whether it was sampled, and an int data-source
 * code. equals, hashCode and toString all use these three fields.
 */
package app.core;

public final class ImageFetchResult implements FetchMarker {
    public final DrawableWrapper image;
    public final boolean isSampled;
    public final int dataSource;

    public ImageFetchResult(DrawableWrapper image, boolean isSampled, int dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
        // image must be non-null, or this call and hashCode throw NullPointerException.
        return image.equals(imageFetchResult.image) && isSampled == imageFetchResult.isSampled && dataSource == imageFetchResult.dataSource;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal results hash alike.
        return (Strings.combineHash(image.hashCode() * 31, 31, isSampled) + MathUtils.hashInt(dataSource));
    }

    @Override
    public final String toString() {
        // dataSource is printed through Strings.dataSourceName rather than as a raw number.
        return "ImageFetchResult(image=" + image + ", isSampled=" + isSampled + ", dataSource=" + Strings.dataSourceName(dataSource) + ')';
    }
}
