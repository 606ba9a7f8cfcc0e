/*
 * Packs two unrelated two-argument callbacks into one class: kind picks the branch at apply time,
 * and context and argument carry whatever that branch captured. Kind 0 expects context to be a
 * BubbleConversationView and writes a pivot onto the second argument. Any other kind expects
 * context to be a RevealAction and builds a privacy screen.
 */
package app.core;

import dralalio.launcher.R;

public final class ContinuationLambda implements ContinuationInterface {
    public final int kind;
    public final Object context;
    public final int argument;

    public ContinuationLambda(Object context, int argument, int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        // Every kind other than 0 takes the default branch, which casts context to RevealAction
        // and the first argument to ComposerAdapter.
        switch (this.kind) {
            case 0:
                ClockTextParams params = (ClockTextParams) o;
                // Scaled widget offset converted from pixels using the display density
                ((PivotHolder) o2).pivot = CoordinateUtil.toPx(DurationMath.scale(this.argument, ((WidgetHostManager) ((BubbleConversationView) this.context)
                                .bubbleDataSource).getWidgetInfo(params).offset) / ((BubbleConversationView) this.context).context.
                        getResources().getDisplayMetrics().density);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                ComposerAdapter scope = (ComposerAdapter) o;
                int intValue = ((Integer) o2).intValue();
                // The low bits of the packed integer feed isEnabled. For 3, bit 0 is 1 and (3 & 3)
                // != 2 is true. For 2, the arguments are 0 and false.
                if (scope.isEnabled(intValue & 1, (intValue & 3) != 2)) {
                    String string = ResourceStrings.getString(R.string.privacy_screen_title, scope);
                    CrashlyticsHolder primaryTarget = ((RevealAction) this.context).primaryTarget;
                    DialogFlowLambda primaryAction = new DialogFlowLambda(15, primaryTarget);
                    IconSpec iconSpec = IconSpec.DEFAULT;
                    BindingModuleInstaller.install(string, AnimatorAwait.of(iconSpec, primaryAction), 0.0f, scope, 0, 4);
                    CrashlyticsHolder secondaryTarget = ((RevealAction) this.context).secondaryTarget;
                    IconSpec secondaryIconSpec = IconSpec.DEFAULT;
                    PrivacyScreen.PrivacyScreenContent(this.argument, AnimatorAwait.of(secondaryIconSpec,
                            new DialogFlowLambda(15, secondaryTarget)), scope, 0);
                } else {
                    // When isEnabled is false, no content is built and the scope is only finished.
                    scope.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
