/*
 * Scroll listener whose behaviour is picked by an integer kind. Kind 0 cancels a pending job on
 * each scroll state change and launches a new one when scrolling settles. Kind 1 reports the
 * snapped adapter position to a listener. Kind 2 drives the themes screen: every scroll scales the
 * visible preview pages by their distance from the centre and blends the button colours between
 * the snapped theme and its neighbour. When the snapped page changes, kind 2 also updates the
 * action button and re-attaches the preview list. State changes for kind 2 are published to the
 * view model's emptyPreview value.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.themes.ThemesActivity;

import com.google.android.material.button.MaterialButton;

public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Chooses the branch in both callbacks; kind 1 does nothing on state changes, kind 0 does
     * nothing on scroll, and any value other than 0, 1 or 2 does nothing in either.
     */
    public final int kind;
    /**
     * Per-kind data: the ScrollJobHolder for kind 0, the SnapTracker for kind 1, the
     * ScaleInterpolator for kind 2.
     */
    public final Object payload;
    /**
     * Receiver of results: the ScrollScopeOwner for kind 0, the SnapPositionListener for kind 1,
     * the ThemesActivity for kind 2.
     */
    public final Object target;

    public ThemeScrollListener(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds the kind 2 listener for the themes screen, with the shared PREVIEW_SCALE interpolator
     * as the scale curve.
     */
    public ThemeScrollListener(ThemesActivity activity) {
        this.kind = 2;
        this.target = activity;
        this.payload = Interpolators.PREVIEW_SCALE;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ScrollJobHolder state = (ScrollJobHolder) payload;
                // The previous job is cancelled on every state change, so at most one settled task
                // is ever pending.
                CancellableJob job = state.job;
                LaunchedJob ldxe = null;
                if (job != null) {
                    job.cancel(null);
                }
                // A new job is only started once scrolling has come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ScrollScopeOwner ylf = (ScrollScopeOwner) target;
                    ldxe = JobLauncher.launch(ylf.listener, null, 0,
                            new ScrollSettledTask(state, ylf, recyclerView, null, 16), 3);
                }
                // Written even when null, so during dragging or flinging the holder shows no job.
                state.job = ldxe;
                return;
            case 2:
                ThemesActivity activity = (ThemesActivity) target;
                ThemesViewModel themeAdapter = activity.themeAdapter;
                // Publishes the raw scroll state, boxed as an Integer, to the view model's
                // emptyPreview value.
                MutableValue observer = (themeAdapter == null ? null : themeAdapter).emptyPreview;
                Integer integer = Integer.valueOf(newState);
                observer.update(null, integer);
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 1: {
                SnapTracker context = (SnapTracker) payload;
                // Asks the snap helper which child is currently snapped; while none is found, no
                // position is reported.
                View view = ((SnapViewFinder) context.target).findSnapView(context.getLayoutManager());
                if (view != null) {
                    int position = context.getLayoutManager().getPosition(view);
                    ((SnapPositionListener) target).onSnapPositionChanged(position);
                }
                return;
            }
            case 2: {
                ThemesActivity activity = (ThemesActivity) target;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    ThemeSnapHelper pageChangeListener = activity.pageChangeListener;
                    View view = (pageChangeListener == null ? null : pageChangeListener).findSnapView(layoutManager);
                    if (view != null) {
                        int position = layoutManager.getPosition(view);
                        ThemeSnapHelper pageChangeListener1 = activity.pageChangeListener;
                        // Element 0 of distanceToSnap is the offset along the horizontal axis
                        // between the snapped view and its snap point.
                        int distance = (pageChangeListener1 == null ? null : pageChangeListener1).distanceToSnap(layoutManager, view)[0];
                        ThemeSnapHelper pageChangeListener2 = activity.pageChangeListener;
                        AxisMeasure helper = (pageChangeListener2 == null ? null : pageChangeListener2).measureHelper(layoutManager);
                        // The signed offset as a share of the page's decorated size; for example,
                        // a distance of -120 on a 600-pixel page gives -0.2.
                        float fraction = (float) distance / helper.decoratedSize(view);
                        
                        // The neighbouring page the list is moving toward.
                        int targetPosition = (fraction < 0.0f ? 1 : fraction > 0.0f ? -1 : 0) + position;
                        
                        // Blend weight follows the distance from the snap point through
                        // colorInterpolator; when fraction is 0 the target equals position, so
                        // both blend ends are the same colours.
                        float interpolation = activity.colorInterpolator.getInterpolation(Math.abs(fraction));
                        float centerX = recyclerView.getWidth() / 2.0f;
                        
                        ThemesViewModel themeAdapter = activity.themeAdapter;
                        // Base scale of the selected preview layout; each child's scale is a share
                        // of it.
                        float scale = ((PreviewLayout) (themeAdapter == null ? null : themeAdapter).selectedPreview.getValue()).scale;
                        
                        int childCount = recyclerView.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = recyclerView.getChildAt(i);
                            int left = childAt.getLeft();
                            // Distance of the child's centre from the list centre, divided by half
                            // the child's size plus half the list width and capped at 1; with a
                            // 1000-wide list, a 600-wide child centred at x=1000 gives 500 / 800 =
                            // 0.625.
                            float min = Math.min(1.0f, Math.abs(centerX - (((childAt.getRight() + left) / 2.0f))) / (helper.decoratedSize(childAt) / 2.0f + centerX));
                            // The interpolated distance shrinks the child by up to 12 percent of
                            // the base scale: an interpolated value of 0 keeps the full scale and
                            // 1 gives 0.88 of it.
                            float childScale = (1.0f - (((ScaleInterpolator) payload).getInterpolation(min) * 0.120000005f)) * scale;
                            childAt.setScaleX(childScale);
                            childAt.setScaleY(childScale);
                        }
                        // The neighbour must be a valid index in the theme list; past the first or
                        // last page the colours stay as they are.
                        if (targetPosition >= 0) {
                            ThemeListModel themeAdapter1 = activity.themeAdapter;
                            if (targetPosition < (themeAdapter1 == null ? null : themeAdapter1).wallpaperStore.size) {
                                ThemeListModel themeAdapter2 = activity.themeAdapter;
                                ThemeColors fromColors = (themeAdapter2 == null ? null : themeAdapter2).wallpaperStore.get(position).colorScheme;
                                ThemeListModel themeAdapter3 = activity.themeAdapter;
                                ThemeColors toColors = (themeAdapter3 == null ? null : themeAdapter3).wallpaperStore.get(targetPosition).colorScheme;
                                
                                // Both colours move from the snapped theme's scheme toward the
                                // neighbour's as the list is dragged away from the snap point.
                                int backgroundColor = ColorBlender.blend(interpolation, fromColors.backgroundColor, toColors.backgroundColor);
                                int foregroundColor = ColorBlender.blend(interpolation, fromColors.foregroundColor, toColors.foregroundColor);
                                
                                ColorStateList list = ColorStateList.valueOf(backgroundColor);
                                ColorStateList list1 = ColorStateList.valueOf(foregroundColor);
                                
                                // The ripple keeps the foreground RGB but replaces its alpha with
                                // 0x26, which is 38 of 255, about 15 percent opacity.
                                ColorStateList list2 = ColorStateList.valueOf((foregroundColor & 0x00FFFFFF) | 0x26000000);
                                
                                // The same three colour lists are applied to both buttons and the
                                // fab so that they stay in step.
                                MaterialButton button = activity.primaryButton;
                                (button == null ? null : button).setBackgroundTintList(list);
                                (button == null ? null : button).setIconTint(list1);
                                (button == null ? null : button).setRippleColor(list2);
                                
                                MaterialButton button1 = activity.secondaryButton;
                                (button1 == null ? null : button1).setBackgroundTintList(list);
                                (button1 == null ? null : button1).setIconTint(list1);
                                (button1 == null ? null : button1).setRippleColor(list2);
                                
                                CustomExtendedFab fab = activity.fab;
                                (fab == null ? null : fab).setBackgroundTintList(list);
                                (fab == null ? null : fab).setIconTint(list1);
                                (fab == null ? null : fab).setRippleColor(list2);
                                (fab == null ? null : fab).setTextColor(foregroundColor);
                                
                                // The costlier updates run only when the snapped page differs from
                                // the last one handled, so they happen once per page change rather
                                // than on every scroll frame.
                                if (position != activity.currentPosition) {
                                    ThemeListModel themeAdapter4 = activity.themeAdapter;
                                    ThemeItem item = (themeAdapter4 == null ? null : themeAdapter4).wallpaperStore.get(position);
                                    
                                    // The secondary button is shown only when isActive accepts the
                                    // snapped theme.
                                    View secondary = activity.secondaryButton;
                                    (secondary == null ? null : secondary).setVisibility(activity.isActive(item) ? View.VISIBLE : View.GONE);
                                    
                                    // The theme's status type picks the fab's label and icon; in
                                    // the pro-only case the label comes from the upsell text store
                                    // instead of a string resource.
                                    ThemeStatus dataSource = item.subscription;
                                    if (dataSource instanceof ThemeStatusReady) {
                                        TextView label = activity.fab;
                                        (label == null ? null : label).setText(activity.getString(R.string.theme_button_apply));
                                        
                                        MaterialButton icon = activity.fab;
                                        (icon == null ? null : icon).setIconResource(R.drawable.ic_ip_act_done);
                                    } else if (dataSource instanceof ThemeStatusProOnly) {
                                        TextView label = activity.fab;
                                        (label == null ? null : label).setText(((UpsellTextStore) activity.upsellTexts.getValue()).textFor(6, false).image);
                                        
                                        MaterialButton icon = activity.fab;
                                        (icon == null ? null : icon).setIconResource(R.drawable.ic_ip_act_niagara_pro);
                                    } else if (dataSource instanceof ThemeStatusMissingIconPack) {
                                        TextView label = activity.fab;
                                        (label == null ? null : label).setText(activity.getString(R.string.theme_button_get_missing_icon_pack));
                                        
                                        MaterialButton icon = activity.fab;
                                        (icon == null ? null : icon).setIconResource(R.drawable.ic_ip_act_download);
                                    } else {
                                        // Any other status type is logged through
                                        // ErrorLog.unreachable, and the method returns before
                                        // currentPosition is set, so the same check runs again on
                                        // the next scroll.
                                        ErrorLog.unreachable();
                                        return;
                                    }
                                    
                                    // Set only after the fab has been updated, which marks this
                                    // page as handled.
                                    activity.currentPosition = position;
                                    
                                    // Re-attaches the preview adapter to the preview list for the
                                    // newly snapped page.
                                    PreviewBinder previewAdapter = activity.previewAdapter;
                                    RecyclerView previewList = activity.previewList;
                                    (previewAdapter == null ? previewAdapter : previewAdapter).attach((previewList == null ? null : previewList));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
