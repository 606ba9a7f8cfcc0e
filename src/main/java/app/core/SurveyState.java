package app.core;

/**
 * A survey's state. The usage survey is ShowingSurvey while it is shown (LambdaDispatcher 28); the flags are what the
 * survey's setup sets (SetupActions 2: enabled, visible, dismissed; WidgetActionHandler2 24: which parts show, whether
 * it animates, and its policy).
 */
public class SurveyState {
    public boolean enabled;
    public boolean visible;
    public boolean dismissed;
    public boolean showHeader;
    public boolean showFooter;
    public boolean showIcon;
    public boolean showTitle;
    public boolean showSubtitle;
    public boolean showButtons;
    public boolean showDivider;
    public boolean showProgress;
    public boolean animated;
    public StatePolicy policy;
}
