/*
 * Lays out one benefit row as a Compose lambda taking a scope, a composer and change flags. It
 * reads colours and typography from the composition locals and opens a clickable row. In the row
 * it puts the icon, then a weighted column with the title over the summary, then a clickable
 * dismiss word. Each layout opened through emitLayout is closed by a matching endGroup, in reverse
 * order.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The content of PaywallBenefitsKt.DrawResourceContent's button: the icon, then the title over the summary
 * (the title in the primary colour when highlighted), the row confirming when tapped, and a dismiss word
 * (R.string.button_dismiss) that dismisses.
 */
final class DrawResourceContentBody implements Function3<Object, Object, Object, Object> {
    private final int iconRes;
    private final String title;
    private final String summary;
    private final boolean highlight;
    private final Function0 confirm;
    private final Function0 dismiss;

    DrawResourceContentBody(int iconRes, String title, String summary, boolean highlight, Function0 confirm,
            Function0 dismiss) {
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
        this.highlight = highlight;
        this.confirm = confirm;
        this.dismiss = dismiss;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        ComposerAdapter composer = new ComposerAdapter((Composer) composerArg);
        int changed = (Integer) changedArg;
        // When both flag bits are 0x10, the second argument is false; for example, changed 0x10
        // gives false and 0x11 gives true. The adapter may then skip the body, but it must still
        // call skipToGroupEnd so the composer's groups stay aligned.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppColors colors = (AppColors) composer.consume(ThemeHolder.LocalColors);
        AppTypography typography = (AppTypography) composer.consume(TextStyleKey.LocalTypography);
        // The row spaces its children 16 dp apart and centres them vertically. A tap anywhere on
        // the row that no child's own click takes runs confirm.
        AquaGradientBorderButtonKt.emitLayout(composer, RowKt.rowMeasurePolicy(new SpacedBy(16.0F),
                Alignment.Companion.getCenterVertically(), composer.composer, 0),
                ModifiersKt.clickable(Modifier.Companion, confirm));
        PaywallBenefitsKt.DrawResourceIcon(iconRes, 0.0F, composer, 0);
        // A weight of 1 with fill true lets the text column take the width left after the icon and
        // the dismiss word are measured, so long titles wrap instead of pushing the dismiss word
        // out.
        AquaGradientBorderButtonKt.emitLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.composer, 0),
                RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
        TextStyle titleStyle = typography.titleStyle;
        // Only the title changes colour with highlight: primary when set, secondary otherwise. The
        // summary below always uses the secondary colour.
        ComposeTextsKt.text(title, null, highlight ? colors.primaryColor : colors.secondaryColor, 0L, 0L, null, 0L,
                0, false, 0, 0, titleStyle, composer, 0, 131066);
        ComposeTextsKt.text(summary, null, colors.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                typography.bodyStyle, composer, 0, 131066);
        // Closes the column opened above, so the dismiss text that follows becomes the row's third
        // child rather than a third line under the summary.
        composer.endGroup(true);
        String dismissText = StringResources_androidKt.stringResource(R.string.button_dismiss, composer.composer, 0);
        ComposeTextsKt.text(dismissText, ModifiersKt.clickable(Modifier.Companion, dismiss),
                colors.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, typography.bodyStyle, composer, 0, 131066);
        // Closes the row. Dropping or reordering either endGroup would leave the composer's groups
        // unbalanced.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
