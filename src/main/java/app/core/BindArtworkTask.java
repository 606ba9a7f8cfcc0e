package app.core;

import android.graphics.Bitmap;

/**
 * Binds the media row's texts and cover (MediaHsiItem.bind launches it in the row's scope; the holder keeps it as its
 * pending job): the holder shows the title and the subtitle, then the row's artwork load (the first commit's
 * loadMediaIcon, over the row and its holder) shows the cover, loading it first when the row has no cached one (a new
 * row, or new metadata: SessionCallback drops it). Which of the row's two flags is the load's animate and which its
 * force no file says: artworkStale (no update within the row's long delay) is taken as animate and skippedBack (the
 * last skip went back) as force (a guess; the cover's drawable shows no animation either way).
 */
public final class BindArtworkTask extends SuspendLambdaBase implements ContinuationInterface {
    public final CoroutineScopeHolder holder;
    public final String title;
    public final String subtitle;
    public final boolean artworkStale;
    public final MediaHsiItem item;
    public final boolean skippedBack;
    public final Bitmap bitmap;
    /** The scope the task runs in (the launch's receiver), which the artwork load runs on. */
    private Object scope;
    private int label;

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
        BindArtworkTask task = new BindArtworkTask(holder, title, subtitle, artworkStale, item, skippedBack, bitmap, completion);
        task.scope = scope;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BindArtworkTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (label == 0) {
            label = 1;
            PlaybackViewHolder playback = (PlaybackViewHolder) holder;
            playback.titleView.setText(title);
            playback.subtitleView.setText(subtitle);
            Object loaded = IconLoadCoroutineKt.loadMediaIcon((kotlinx.coroutines.CoroutineScope) scope, bitmap, item, playback,
                    artworkStale, skippedBack, this);
            if (loaded == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        return Unit.INSTANCE;
    }
}
