package app.core;

import android.content.Context;

/**
 * Reaches androidx.startup, through which AppInitializer starts the DI container. An instance is what
 * a NotificationCallback gets to make its message card with: the context and the CardBuilder.
 */
public final class CardContext {
    public final Context context;
    public final CardBuilder builder;
    public final CardBuilder cardBuilder;
    /** The same builder, as ProPurchaseController names it. */
    public final CardBuilder factory;
    /** The same builder, as WeatherManager names it. */
    public final CardBuilder template;
    /** The same context, as VotingTipPresenter names it. */
    public final Context androidContext;

    /** Where the card's items come from (a DefaultItemSource), when the card lists items. */
    public Object source;

    /** Where the card's items come from, as collectCategoryItems names it (source; there an ActivityDatabase). */
    public Object getScope() {
        return source;
    }

    /** What the card is made for: the hub's pair (BindingPair: the key and its callback) for a card row. */
    public Object payload;

    public CardContext(Context context, CardBuilder builder) {
        this(context, builder, null);
    }

    public CardContext(Context context, CardBuilder builder, Object payload) {
        this.payload = payload;
        this.context = context;
        this.builder = builder;
        this.cardBuilder = builder;
        this.factory = builder;
        this.template = builder;
        this.androidContext = context;
    }

    /**
     * The mode that a candidate is shown in on card: the candidate's own (no file shows another rule; a
     * guess).
     */
    public static ItemMode resolveMode(CardContext card, CardCandidate candidate) {
        return candidate.getMode();
    }

    /** The category tag of an entry (collectCategoryItems keeps CATEGORY): the one tag there is (a guess). */
    public CategoryTag resolveCategory(Object item) {
        return CategoryTag.CATEGORY;
    }

    public static androidx.startup.AppInitializer getInstance(Context context) {
        return androidx.startup.AppInitializer.getInstance(context);
    }
}
