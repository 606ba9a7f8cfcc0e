/*
 * List tile that shows the reviews container layout. Any two QuoteItems compare as the same item
 * with the same contents, and only QuoteItem instances count as the same type.
 */
package app.core;

import dralalio.launcher.R;

public final class QuoteItem extends ListItem {
  @Override
  public final boolean areItemsTheSame(ListItem other) {
    return true;
  }
  
  @Override
  public final boolean areContentsTheSame(Object other) {
    return true;
  }
  
  @Override
  public final int getLayoutRes() {
    return R.layout.purchase_tile_reviews_container;
  }
  
  @Override
  public final boolean isSameType(Object other) {
    return (other instanceof QuoteItem);
  }
  
  public QuoteItem(BenefitCategory category, int position) {
    super(category, position);
  }
}
