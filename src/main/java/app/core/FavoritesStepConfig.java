package app.core;

/**
 * What the favourites onboarding step is built with besides its listener (ActionHost.config, as SuspendBlock 17
 * reads it under the first commit's field names): the item factory, the settings, the section host, the bubble
 * data source and the widget creator, in FavoritesOnboardingStep's order. ScreenConfig is a dialog's result,
 * another role.
 */
public final class FavoritesStepConfig {
    public final ItemFactory label;
    public final AppConfig2 icon;
    public final SectionHost enabled;
    public final BubbleDataSource order;
    public final WidgetCreator tint;

    public FavoritesStepConfig(ItemFactory label, AppConfig2 icon, SectionHost enabled, BubbleDataSource order,
            WidgetCreator tint) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.order = order;
        this.tint = tint;
    }
}
