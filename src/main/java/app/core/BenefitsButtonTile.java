/*
 * A list tile for a benefits button, keyed by benefitId and drawn with the purchase tile padding
 * layout.
 */
package app.core;

import dralalio.launcher.R;

public final class BenefitsButtonTile extends ListItem {
    public final int benefitId;
    public BenefitsButtonTile(int position, int benefitId) {
        super(BenefitCategory.BENEFITS_BUTTON, position);
        this.benefitId = benefitId;
    }
    /**
     * Identity compares only benefitId, whereas isSameValue compares position and group, so one
     * benefit moved to another position is the same item with changed content.
     */
    @Override public final boolean matchesItem(ListItem other) {
        return other instanceof BenefitsButtonTile && ((BenefitsButtonTile) other).benefitId == this.benefitId;
    }
    /**
     * Casts without checking, so an argument that is not a ListItem throws ClassCastException.
     */
    @Override public final boolean matchesItemAny(Object other) { return matchesItem((ListItem) other); }
    @Override public final int getLayoutResId() { return R.layout.purchase_tile_padding; }
    @Override public final boolean isSameValue(Object other) {
        ListItem cat = (ListItem) other;
        return cat instanceof BenefitsButtonTile && cat.position == this.position && cat.group == this.group;
    }
}
