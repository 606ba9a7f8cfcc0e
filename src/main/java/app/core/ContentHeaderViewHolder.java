/*
 * Header view holder that styles its header text from the app-wide FontSettings. The constructor
 * resolves FontSettings from the global Koin root scope and picks the first-header or regular
 * header FontStyle by flag value 8. It then applies that style's typeface and size scale to
 * headerTextView.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontLoader;

public final class ContentHeaderViewHolder
    extends HeaderViewHolder
    implements KoinAware {
  public final TextView contentTextView;

  public ContentHeaderViewHolder(HeaderHost headerHost, View view, int flags) {
    // Flag value 4 is passed to the superclass as a boolean; e.g. flags 12 gives true.
    super(headerHost, view, (flags & 4) != 0);
    TextView contentTextView = (TextView) view.findViewById(R.id.content_text_view);
    this.contentTextView = contentTextView;

    KoinScope contractValidator = CoroutineLauncher.globalKoin();
    ComponentResolver componentResolver = contractValidator.registry.rootScope;
    ClassKey fontSettingsKey = ClassKeys.of(FontSettings.class);
    FontSettings fontSettings = (FontSettings) componentResolver.get(fontSettingsKey, null, null);

    FontStyle fontStyle;
    // Bit 8 of the flags selects the style used for later headers.
    boolean isFirstInContent = (flags & 8) == 0;

    if (isFirstInContent) {
      // FontSettings must be a FontLoader, or this cast throws ClassCastException.
      FontLoader fontLoader = (FontLoader) fontSettings;
      TextFontRef textFontRef = fontLoader.fonts;
      if (textFontRef == null) {
        textFontRef = null;
      }
      fontStyle = textFontRef.firstHeaderStyle;
    } else {
      FontLoader fontLoader = (FontLoader) fontSettings;
      TextFontRef textFontRef = fontLoader.fonts;
      if (textFontRef == null) {
        textFontRef = null;
      }
      fontStyle = textFontRef.headerStyle;
    }

    TextView headerTextView = this.headerTextView;
    Typeface typeface = fontStyle.typeface;
    float textSize = fontStyle.scale;

    // Passing the typeface's own style keeps its bold or italic setting.
    headerTextView.setTypeface(typeface, typeface.getStyle());
    // Scale the inherited text size unless the factor is 1.
    if (textSize != 1f) {
      textSize *= headerTextView.getTextSize();
      // Unit 0 is pixels, matching what getTextSize returns; e.g. 40px with scale 1.5 becomes
      // 60px.
      headerTextView.setTextSize(0, textSize);
    }
  }

  @Override
  public final KoinScope getKoin() {
    return CoroutineLauncher.globalKoin();
  }
}
