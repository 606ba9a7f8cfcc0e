/*
 * Read-only metadata for a media item. Only the duration is a boxed Long, so it can be null.
 */
package app.core;

public interface ItemMetadata {
    Long getDuration();

    String getAuthor();

    long getTimestamp();

    UserInfo getSource();

    String getDescription();

    int getWidth();

    String getTitle();

    int getCount();

    String getMimeType();

    int getHeight();

    String getThumbnailUrl();

    int getId();

    String getPath();
}
