package app.core;

/**
 * A purchase-screen state that offers a product (PurchaseProActivity.buildPurchaseSheet casts the
 * upgrade, trial, subscription, family, restore, network, dialog and identity states to it and hands
 * it to their purchase sheet as the sheet's ItemProvider): the offers ranked for it (header; null when
 * none) and the signed-in account (footer; null while signed out), as whoever makes the state sets them.
 */
public abstract class ProductState implements PurchaseState, ItemProvider {
    public RankingData header;
    public Failure2 footer;

    @Override
    public RankingData getHeader() {
        return header;
    }

    @Override
    public Failure2 getFooter() {
        return footer;
    }
}
