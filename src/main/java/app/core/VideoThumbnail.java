package app.core;

/**
 * What a dialog page's video tile plays through (PlaygroundPage.addVideo hands it to the tile's binder with the
 * video, which builds the PlayerViewHolder from it): the media sources, the backend client, the animation source,
 * the clock and the consent settings, in PlayerViewHolder's order.
 */
public class VideoThumbnail {
    public final MediaDataSources header;
    public final BackendClient body;
    public final AnimationSource media;
    public final Clock2 action;
    public final ConsentSettings footer;

    public VideoThumbnail(MediaDataSources header, BackendClient body, AnimationSource media, Clock2 action,
                          ConsentSettings footer) {
        this.header = header;
        this.body = body;
        this.media = media;
        this.action = action;
        this.footer = footer;
    }
}
