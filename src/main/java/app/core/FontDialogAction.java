/*
 * Configures the DialogBuilder passed to invoke: option 0 builds the pro font dialog, 1 the hybrid
 * mode dialog, and any other value the add-custom-font dialog. Every branch tags the dialog
 * FONT_CHOOSER and returns UnitResult.INSTANCE. The two font dialogs get an action button only
 * when font settings are enabled; otherwise they get a checkbox tied to the presenter's
 * rateDialog.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;

/** Fills in the font chooser dialogs; {@code option} selects which one. */
public final class FontDialogAction implements ActionHandler {

  public final int option;
  public final AppSettings presenter;

  public FontDialogAction(AppSettings presenter, int i) {
    option = i;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object hex) {
    // The default case is written first but only handles values other than 0 and 1.
    switch (option) {
      default:
        // The argument must be a DialogBuilder, or the cast throws ClassCastException.
        DialogBuilder addFontDialog = (DialogBuilder) hex;
        Context addFontContext = addFontDialog.context;
        addFontDialog.setTitle(addFontContext.getText(R.string.font_add_custom_font));
        addFontDialog.tag = "FONT_CHOOSER";
        DialogBuilder.markModified(addFontDialog);
        addFontDialog.setLearnMoreText(
            addFontContext.getText(R.string.font_add_custom_font_summary),
            "https://help.example/article/79-custom-fonts");
        if (((LauncherSettingsHolder) presenter.settings).getFontSettings().enabled) {
          // EnqueueTask mode 0 here, against 1 for the pro font apply button, tells the two
          // actions apart.
          DialogBuilder.setPositiveButton(
              addFontDialog,
              addFontContext.getText(R.string.font_add_custom_font_button),
              null,
              true,
              false,
              new EnqueueTask(presenter, null, 0),
              58);
        } else {
          // Without enabled font settings, a checkbox takes the place of the action button, and
          // the cancel button is still added.
          DialogBuilder.setCheckbox(addFontDialog, presenter.rateDialog, true, 4);
        }
        DialogBuilder.setDefaultCancel(addFontDialog);
        return UnitResult.INSTANCE;

      case 1:
        DialogBuilder hybridClient = (DialogBuilder) hex;
        Context who = hybridClient.context;
        hybridClient.setTitle(who.getText(R.string.font_hybrid_mode));
        hybridClient.tag = "FONT_CHOOSER";
        DialogBuilder.setMessage(
            hybridClient, who.getText(R.string.font_hybrid_mode_description), 6);
        // This content view uses listener mode 1; the pro dialog uses 0.
        hybridClient.setContentView(R.layout.dialog_content_hybrid_mode,
            new FontLayoutListener(presenter, 1));
        // The toggle starts from the hybrid mode preference, which reads true when the key was
        // never saved.
        DialogBuilder.setToggle(
            hybridClient,
            presenter.settings,
            presenter.rateDialog,
            ((FontLoader) presenter.view).preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true),
            null,
            new HybridModeListener(presenter, null, 2),
            16);
        return UnitResult.INSTANCE;

      case 0:
        DialogBuilder proFontDialog = (DialogBuilder) hex;
        Context proFontContext = proFontDialog.context;
        proFontDialog.setTitle(proFontContext.getText(R.string.font_family_niagara_pro));
        proFontDialog.tag = "FONT_CHOOSER";
        DialogBuilder.markModified(proFontDialog);
        proFontDialog.setContentView(
            R.layout.dialog_content_font_niagara_pro, new FontLayoutListener(presenter, 0));
        DialogBuilder.setMessage(
            proFontDialog, proFontContext.getText(R.string.font_niagara_neo_summary), 6);
        if (((LauncherSettingsHolder) presenter.settings).getFontSettings().enabled) {
          // Same enabled check as the custom font branch; mode 1 marks the apply action.
          DialogBuilder.setPositiveButton(
              proFontDialog,
              proFontContext.getText(R.string.font_apply),
              null,
              true,
              false,
              new EnqueueTask(presenter, null, 1),
              58);
        } else {
          DialogBuilder.setCheckbox(proFontDialog, presenter.rateDialog, true, 4);
        }
        DialogBuilder.setDefaultCancel(proFontDialog);
        return UnitResult.INSTANCE;
    }
  }
}
