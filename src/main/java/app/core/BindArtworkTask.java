package app.core;

import android.graphics.Bitmap;

/**
 * Binds the media row's texts and cover (MediaHsiItem.bind launches it in the row's scope; the holder keeps it as its
 * pending job): without a cached cover (a new row, or new metadata: SessionCallback) the cover is loaded from the
 * session's metadata (MediaHsiItem.loadArtwork) and kept as the row's cached bitmap; then the holder shows the title,
 * the subtitle and the cover. artworkStale (no update within the row's long delay) and skippedBack (the last skip went
 * back) only choose the change's animation, which no file shows, so the change is drawn at once.
 */
public final class BindArtworkTask extends SuspendLambdaBase implements ContinuationInterface {
    public final CoroutineScopeHolder holder;
    public final String title;
    public final String subtitle;
    public final boolean artworkStale;
    public final MediaHsiItem item;
    public final boolean skippedBack;
    public final Bitmap bitmap;

    public BindArtworkTask(CoroutineScopeHolder holder, String title, String subtitle, boolean artworkStale,
                           MediaHsiItem item, boolean skippedBack, Bitmap bitmap, Continuation2 completion) {
        super(2, completion);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.artworkStale = artworkStale;
        this.item = item;
        this.skippedBack = skippedBack;
        this.bitmap = bitmap;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new BindArtworkTask(holder, title, subtitle, artworkStale, item, skippedBack, bitmap, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BindArtworkTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHolder.throwIfFailed(result);
        Bitmap cover = bitmap;
        if (cover == null) {
            BitmapIconDrawable artwork = MediaHsiItem.loadArtwork(item);
            cover = artwork != null ? artwork.bitmap : null;
            item.cachedBitmap = cover;
        }
        PlaybackViewHolder playback = (PlaybackViewHolder) holder;
        playback.titleView.setText(title);
        playback.subtitleView.setText(subtitle);
        playback.coverView.setImageDrawable(cover != null ? new BitmapIconDrawable(cover) : null);
        return Unit.INSTANCE;
    }
}
