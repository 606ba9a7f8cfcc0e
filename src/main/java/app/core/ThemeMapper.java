/*
 * Turns a stored theme callback into a flat ThemeRecord row and maps exceptions to repository
 * errors. toTheme reads the lazily held content, then flattens each nested setting into a column
 * value: style key, optional typeface text, joined font key, nullable flag, optional accent,
 * origin type and optional payload.
 */
package app.core;

import android.database.sqlite.SQLiteException;

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException;


public abstract class ThemeMapper {

	/**
	 * Flattens a theme into a ThemeRecord. Typeface is set only for TypefaceItem sources and
	 * accent only for ColorRef; flag and origin payload may also be null. The method returns null
	 * only after Unreachable.fail() for an unknown flag or origin subtype.
	 */
	public static final ThemeRecord toTheme(SuspendCallback callback) {
		ThemeOrigin migration = ThemeOrigin.instance;
		ThemeKind wallpaperChange = ThemeKind.instance;
		LazyTheme content = callback.content;
		ThemeProvenance origin = callback.origin;
		// The lazy content must yield a TileRequest, or the cast throws.
		TileRequest value = (TileRequest) content.lazyValue.getValue();
		String id = callback.id;
		String name = value.name;
		FontSpec font = value.font;
		ThemeStyle style = value.style;
		String styleKey = style.source.getKey();
		StyleSource styleSource = style.source;
		TypefaceItem typeface;
		if (styleSource instanceof TypefaceItem) {
			typeface = (TypefaceItem) styleSource;
		} else {
			typeface = null;
		}
		String typefaceValue;
		if (typeface != null) {
			typefaceValue = typeface.value;
		} else {
			typefaceValue = null;
		}
		int variant = style.variant;
		int colorValue = style.color.argb;
		// Font names are joined with underscores after a prefix; for example, names a then b give
		// "fnt_a_b".
		String fontKey = "fnt_"
				.concat(CollectionsHelper.joinToString(font.fonts.names(), "_", null, null, null, 62));
		boolean fontEnabled = font.enabled;
		FlagSetting flag = value.flag;
		Integer flagValue;
		// NoneFlag maps to null, ValueFlag to 0 and OneFlag to 1.
		if (EqualityUtils.areEqual(flag, NoneFlag.instance)) {
			flagValue = null;
		} else if (EqualityUtils.areEqual(flag, ValueFlag.instance)) {
			flagValue = 0;
		} else {
			if (!EqualityUtils.areEqual(flag, OneFlag.instance)) {
				Unreachable.fail();
				return null;
			}
			flagValue = 1;
		}
		ColorSetting accent = value.accent;
		ColorRef colorRef;
		if (accent instanceof ColorRef) {
			colorRef = (ColorRef) accent;
		} else {
			colorRef = null;
		}
		Integer accentColor = colorRef != null ? Integer.valueOf(colorRef.color) : null;
		String shapeKey = value.shape.key;
		float scale = value.scale;
		long timestamp = callback.timestamp;
		ThemeSourceType user = ThemeSourceType.instance;
		String themeOriginType;
		// The three singleton origins are matched by equality before the predefined and imported
		// subtypes are matched with instanceof.
		if (EqualityUtils.areEqual(origin, user)) {
			themeOriginType = "user";
		} else if (EqualityUtils.areEqual(origin, wallpaperChange)) {
			themeOriginType = "wallpaper_change";
		} else if (EqualityUtils.areEqual(origin, migration)) {
			themeOriginType = "migration";
		} else if (origin instanceof PredefinedTheme) {
			themeOriginType = "predefined";
		} else {
			if (!(origin instanceof ImportedTheme)) {
				Unreachable.fail();
				return null;
			}
			themeOriginType = "imported";
		}
		String themeOriginPayload;
		// Only predefined themes (their theme id) and imported themes (their source theme and file
		// ids, encoded by the JSON codec) get a payload; the other origins store null.
		if (!EqualityUtils.areEqual(origin, user)
				&& !EqualityUtils.areEqual(origin, wallpaperChange)
				&& !EqualityUtils.areEqual(origin, migration)) {
			if (origin instanceof PredefinedTheme) {
				themeOriginPayload = ((PredefinedTheme) origin).themeId;
			} else {
				if (!(origin instanceof ImportedTheme)) {
					Unreachable.fail();
					return null;
				}
				JsonCodec codec = JsonCodec.instance;
				ImportedTheme imported = (ImportedTheme) origin;
				String sourceId = imported.sourceThemeId;
				String payload = imported.sourceFileId;
				ImportedThemePayload themePayload = new ImportedThemePayload(sourceId, payload);
				themeOriginPayload = codec.encode(ImportedThemePayload.Companion.serializer(), themePayload);
			}
		} else {
			themeOriginPayload = null;
		}
		return new ThemeRecord(id, name, styleKey, typefaceValue, variant, colorValue, fontKey,
				fontEnabled, flagValue, accentColor, shapeKey, scale, timestamp, themeOriginType, themeOriginPayload);
	}


	/**
	 * Repository exceptions pass through unchanged, SQLite failures become DatabaseError, and
	 * anything else becomes Unknown with a null first argument and the original exception.
	 */
	public static final ThemeRepositoryException toRepositoryException(Exception exception) {
		if (exception instanceof ThemeRepositoryException) {
			return (ThemeRepositoryException)exception;
		} else if (exception instanceof SQLiteException) {
			return new ThemeRepositoryException.DatabaseError((SQLiteException)exception);
		} else {
			return new ThemeRepositoryException.Unknown(null, exception);
		}
	}

}
