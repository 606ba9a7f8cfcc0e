package app.core;

/**
 * A feature's intro video as its dialog shows it: title and description texts, the video itself and the
 * tag its view is cached under. The dialog's dismiss button hands it back to its dismiss action.
 */
public final class VideoInfo {
    public final int titleRes;
    public final int descriptionRes;
    public final Object video;
    public final String videoTag;

    public VideoInfo(int titleRes, int descriptionRes, Object video, String videoTag) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.video = video;
        this.videoTag = videoTag;
    }
}
