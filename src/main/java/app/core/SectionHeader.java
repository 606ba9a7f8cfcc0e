/*
 * A dialog sheet row shown as a subheader, with a title and optional subtitle.
 */
package app.core;

import dralalio.launcher.R;

public final class SectionHeader extends BaseChoice {

    public final CharSequence title;
    public final CharSequence subtitle;

    public SectionHeader(CharSequence title, CharSequence subtitle, int tag) {
        // The title doubles as the base choice label; the two false flags and 14 pass through to
        // the base unchanged.
        super(title, false, false, tag, R.layout.dialog_sheet_tile_subheader, 14);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final String toString() {
        // Title text is always masked; the subtitle shows as *** when present and as null when
        // absent.
        return "Header(h=***, sh=" + String.valueOf(this.subtitle != null ? "***" : null);
    }
}
