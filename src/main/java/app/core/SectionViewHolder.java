/*
 * Binds one row of a list to header, secondary text and icon views. The viewType set by the
 * constructor picks the layout ids, the meaning of the adapter field and the bind branch. TILE
 * rows show an EventTile with a click listener and tinted icon. ICON rows show a TileHeaderItem
 * with an optional description. SECTION rows show a MissingWallpaperTile hint with a gradient
 * icon.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class SectionViewHolder extends BindingViewHolder {

  /**
   * TILE and ICON come through the HomeTilesAdapter constructor, and SECTION is always set by the
   * WallpaperCollectionAdapter constructor.
   */
  private static final int TILE = 0;
  private static final int ICON = 1;
  private static final int SECTION = 2;

  public final int viewType;
  public final ImageView iconView;
  public final TextView headerView;
  public final TextView secondaryView;
  /**
   * Holds a WallpaperCollectionAdapter, a HomeTilesAdapter, or, for ICON, the description
   * TextView. bind casts it by viewType, so the two must agree.
   */
  public final Object adapter;

  public SectionViewHolder(WallpaperCollectionAdapter adapter, View itemView) {
    super(itemView);
    this.viewType = SECTION;
    this.adapter = adapter;
    this.headerView = itemView.findViewById(R.id.header_text_view);
    this.secondaryView = itemView.findViewById(R.id.secondary_text_view);
    this.iconView = itemView.findViewById(R.id.icon_image_view);
  }

  public SectionViewHolder(HomeTilesAdapter host, View itemView, int viewType) {
    super(itemView);
    this.viewType = viewType;
    switch (viewType) {
      case ICON:
        headerView = itemView.findViewById(R.id.date_text_view);
        secondaryView = itemView.findViewById(R.id.time_until_text_view);
        iconView = itemView.findViewById(R.id.icon_image_view);
        // In this layout the extra slot holds the description view instead of the host
        adapter = itemView.findViewById(R.id.description_text_view);
        // Only ICON holders are registered with the host, each with a new ActionDispatcher8 built
        // on the host.
        host.registerView(this, itemView, new ActionDispatcher8(7, host));
        break;
      default:
        this.adapter = host;
        headerView = itemView.findViewById(R.id.header_text_view);
        secondaryView = itemView.findViewById(R.id.content_text_view);
        iconView = itemView.findViewById(R.id.icon_image_view);
        break;
    }
  }

  @Override
  public void bind(Prioritized object) {
    switch (viewType) {
      case TILE: {
        EventTile tile = (EventTile) object;
        HomeTilesAdapter host = (HomeTilesAdapter) adapter;
        EventTileText text = tile.buildDisplayText(itemView.getContext());
        headerView.setText(text.title);

        CharSequence subtitle = text.subtitle;
        // A null or zero-length subtitle hides the view and skips setText, so any earlier text
        // stays but is not shown.
        boolean subtitleEmpty = subtitle == null || subtitle.length() == 0;
        secondaryView.setVisibility(subtitleEmpty ? View.GONE : View.VISIBLE);
        if (!subtitleEmpty) {
          secondaryView.setText(subtitle);
        }

        // A new listener on each bind ties clicks to the tile just bound, not to a tile bound
        // earlier to this view.
        itemView.setOnClickListener(new TileClickListener(tile, this, host, 0));

        // A totalSegments of 0 falls back to the host's accent color. Any other value is used
        // directly as the color int, e.g. 0xFF00FF00 tints the icon green.
        int accentColor = tile.totalSegments == 0
            ? host.accentColor
            : tile.totalSegments;

        iconView.setImageTintList(ColorStateList.valueOf(accentColor));
        break;
      }
      case ICON: {
        TileHeaderItem item = (TileHeaderItem) object;
        Drawable icon = item.icon;
        headerView.setText(item.title);
        secondaryView.setText(item.subtitle);

        TextView descriptionView = (TextView) adapter;

        StringBuilder description = item.description;
        boolean descriptionEmpty = description == null || description.length() == 0;
        descriptionView.setVisibility(descriptionEmpty ? View.GONE : View.VISIBLE);
        if (!descriptionEmpty) {
          descriptionView.setText(description);
        }

        // A null icon hides the view and also clears its previous drawable.
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        iconView.setImageDrawable(icon);
        break;
      }
      default:
        MissingWallpaperTile tile = (MissingWallpaperTile) object;
        Context context = itemView.getContext();

        // The title is the same fixed hint for every missing-wallpaper tile, and the secondary
        // line is always hidden.
        headerView.setText(
            context.getText(R.string.wallpaper_missing_wallpaper_hint_title));
        secondaryView.setVisibility(View.GONE);

        SortInfo sortInfo = tile.sortInfo;
        if (sortInfo != null) {

          Drawable placeholder =
              context.getDrawable(R.drawable.ic_ip_act_help);
          WallpaperCollectionAdapter adapter = (WallpaperCollectionAdapter) this.adapter;

          int sortIndex = sortInfo.sortIndex;
          // A sortIndex of 1 picks primaryItems; any other value, such as 0 or 2, picks
          // secondaryItems.
          ColorSpread resolver = sortIndex == 1
              ? adapter.primaryItems
              : adapter.secondaryItems;

          if (resolver != null) {
            Drawable gradient = resolver.createGradient(context, tile.sortKey);
            // The help drawable and the key's gradient are combined into one drawable for the
            // icon.
            iconView.setImageDrawable(new ScaledIconDrawable(
                placeholder,
                gradient,
                0.0F,
                null,
                12));
            iconView.setVisibility(View.VISIBLE);
          } else {
            // Without a gradient source, the icon is left as it was and the failure message names
            // the formatted section index.
            Checks.fail(
                "Gradient has to be set for section "
                    .concat(SortIndexFormatter.format(sortIndex)));
          }
        } else {
          // Without sort info, no icon is set before failIllegalState is reached.
          Preconditions.failIllegalState("sortIndex has to be set");
        }
        break;
    }
  }
}
