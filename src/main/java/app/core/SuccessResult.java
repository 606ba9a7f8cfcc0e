/*
 * Immutable record of a successful image load. It keeps the drawable, the originating request, the
 * data source code, both cache keys and two flags. equals, hashCode and toString all cover every
 * one of the seven fields, so two results are equal only when all of them match.
 */
package app.core;

public final class SuccessResult implements ImageResult {
    public final DrawableWrapper image;
    public final ImageRequest request;
    public final int dataSource;
    public final CacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(
            DrawableWrapper image,
            ImageRequest request,
            int dataSource,
            CacheKey memoryCacheKey,
            String diskCacheKey,
            boolean isSampled,
            boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final DrawableWrapper getImage() {
        return image;
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final boolean equals(Object o) {
        // Comparing an instance with itself returns true before any field is compared.
        if (this == o) return true;

        if ((o instanceof SuccessResult)) {
            SuccessResult other = (SuccessResult) o;
            // The int and the two booleans are compared with ==; the object fields go through
            // Equality.areEqual, which is why the nullable cache keys can be compared.
            boolean result =
                    Equality.areEqual(image, other.image)
                    && Equality.areEqual(request, other.request)
                    && dataSource == other.dataSource
                    && Equality.areEqual(memoryCacheKey, other.memoryCacheKey)
                    && Equality.areEqual(diskCacheKey, other.diskCacheKey)
                    && isSampled == other.isSampled
                    && isPlaceholderCached == other.isPlaceholderCached;

            if (result) return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // image and request are dereferenced directly, so hashCode needs both to be non-null. The
        // two cache keys map null to 0 instead.
        int result = image.hashCode() * 31;
        result = (request.hashCode() + result) * 31;
        // The running hash is folded with dataSource through Hashing.combine, with the same factor
        // of 31 as the steps around it.
        result = Hashing.combine(dataSource, result, 31);
        result = (result + (memoryCacheKey == null ? 0 : memoryCacheKey.hashCode())) * 31;
        result = Strings.combineHash((result + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31, 31, isSampled);
        return Boolean.hashCode(isPlaceholderCached) + result;
    }

    @Override
    public final String toString() {
        // dataSource is shown by name through Strings.dataSourceName, not as the raw int.
        return "SuccessResult(image=" + image +
                ", request=" + request +
                ", dataSource=" + Strings.dataSourceName(dataSource) +
                ", memoryCacheKey=" + memoryCacheKey +
                ", diskCacheKey=" + diskCacheKey +
                ", isSampled=" + isSampled +
                ", isPlaceholderCached=" + isPlaceholderCached +
                ")";
    }
}
