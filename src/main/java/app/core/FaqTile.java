/*
 * Holds a FAQ list row with its question, answer, link, label, expanded flag and timestamp, shown
 * with the FAQ tile layout. Two tiles count as the same item when their question texts match. They
 * count as having the same content only when their expanded flags match, so changes to the answer,
 * link, label or timestamp do not register as content changes.
 */
package app.core;

import dralalio.launcher.R;

public final class FaqTile extends ListItem {

    public final String question;
    public final String answer;
    public final String url;
    public final String label;
    public final boolean expanded;
    public final long timestampMillis;

    public FaqTile(int id, String question, String answer, String url, String label) {
        // The short form starts collapsed, with a zero timestamp.
        this(id, question, answer, url, label, false, 0L);
    }

    public FaqTile(int id, String question, String answer, String url, String label,
                   boolean expanded, long timestampMillis) {
        super(BenefitCategory.FAQ, id);
        this.question = question;
        this.answer = answer;
        this.url = url;
        this.label = label;
        this.expanded = expanded;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.purchase_tile_faq_item;
    }

    @Override
    public final boolean isSameItem(Object other) {
        // The cast runs before the type check, so an argument that is not a ListItem throws
        // ClassCastException.
        ListItem item = (ListItem) other;
        return item instanceof FaqTile && EqualityUtils.equal(((FaqTile) item).question, question);
    }

    @Override
    public final boolean isSameContent(ListItem other) {
        return other instanceof FaqTile && ((FaqTile) other).expanded == expanded;
    }

    @Override
    public final boolean hasSameContent(Object other) {
        return isSameContent((ListItem) other);
    }
}
