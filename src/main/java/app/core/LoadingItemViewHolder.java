/*
 * View holder for a loading row, which inflates the loading item layout into the parent and keeps
 * a reference to its animation view.
 */
package app.core;

import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

public final class LoadingItemViewHolder extends BaseViewHolder {
    public final LoadingAnimationView loadingAnimationView;

    public LoadingItemViewHolder(ViewGroup viewGroup) {
        super(RestartClickListener.INSTANCE, CoordinateUtil.inflate(viewGroup, R.layout.at_a_glance_styles_loading_item), false);
        this.loadingAnimationView = (LoadingAnimationView) itemView.findViewById(R.id.loading_animation_view);
    }
}
