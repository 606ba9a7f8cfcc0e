package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.Job;

/**
 * The holder of the media player's row (MediaHsiItem, layout media_hsi_item): its cover, title and subtitle, the
 * play/pause button with its two icons, the previous and next buttons (start and end), and the job that binds the
 * cover and texts now. It is the media row's holder that the artwork load (loadMediaIcon) names MediaViewHolder: its
 * icon view is the cover, which holds a MediaArtDrawable. Each button's click is the row's click (MediaHsiItem.onClick tells them apart by id).
 */
public final class PlaybackViewHolder extends CoroutineScopeHolder implements MediaViewHolder {
    public final ImageView coverView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playPauseIcon;
    public final View startButton;
    public final View endButton;
    public final Drawable playDrawable;
    public final Drawable pauseDrawable;
    public Job pendingJob;

    public PlaybackViewHolder(PageProvider adapter, View view) {
        super(adapter, view, false);
        coverView = view.findViewById(R.id.media_cover);
        titleView = view.findViewById(R.id.media_title);
        subtitleView = view.findViewById(R.id.media_subtitle);
        playPauseIcon = view.findViewById(R.id.action_play);
        startButton = view.findViewById(R.id.action_skip_previous);
        endButton = view.findViewById(R.id.action_skip_next);
        coverView.setImageDrawable(new MediaArtDrawable());
        playDrawable = view.getContext().getDrawable(R.drawable.media_hsi_play);
        pauseDrawable = view.getContext().getDrawable(R.drawable.media_hsi_pause);
        View.OnClickListener click = new ClickActionHandler2(9, this, adapter);
        playPauseIcon.setOnClickListener(click);
        startButton.setOnClickListener(click);
        endButton.setOnClickListener(click);
    }

    @Override
    public ImageView getIconView() {
        return coverView;
    }

    @Override
    public android.content.Context getContext() {
        return coverView.getContext();
    }
}
