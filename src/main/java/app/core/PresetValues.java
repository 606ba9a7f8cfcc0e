package app.core;

/**
 * The Material 3 type scale that ParamTable builds its presets from: for each style (presetA to presetO
 * in the scale's order, display large to label small, then the emphasized forms as extra presets 1 to 15)
 * its typeface ("brand" or "plain"), weight, size, line height and letter spacing in sp.
 */
public final class PresetValues {
    private PresetValues() {
    }

    /** displayLarge: font, weight, size, line height and letter spacing (sp). */
    public static final String presetACode = "brand";
    public static final int presetAType = 400;
    public static final float presetAParam = 57.0f;
    public static final float presetAArg = 64.0f;
    public static final float presetAValue = -0.25f;
    /** displayMedium: font, weight, size, line height and letter spacing (sp). */
    public static final String presetBCode = "brand";
    public static final int presetBType = 400;
    public static final float presetBParam = 45.0f;
    public static final float presetBArg = 52.0f;
    public static final float presetBValue = 0.0f;
    /** displaySmall: font, weight, size, line height and letter spacing (sp). */
    public static final String presetCCode = "brand";
    public static final int presetCType = 400;
    public static final float presetCParam = 36.0f;
    public static final float presetCArg = 44.0f;
    public static final float presetCValue = 0.0f;
    /** headlineLarge: font, weight, size, line height and letter spacing (sp). */
    public static final String presetDCode = "brand";
    public static final int presetDType = 400;
    public static final float presetDParam = 32.0f;
    public static final float presetDArg = 40.0f;
    public static final float presetDValue = 0.0f;
    /** headlineMedium: font, weight, size, line height and letter spacing (sp). */
    public static final String presetECode = "brand";
    public static final int presetEType = 400;
    public static final float presetEParam = 28.0f;
    public static final float presetEArg = 36.0f;
    public static final float presetEValue = 0.0f;
    /** headlineSmall: font, weight, size, line height and letter spacing (sp). */
    public static final String presetFCode = "brand";
    public static final int presetFType = 400;
    public static final float presetFParam = 24.0f;
    public static final float presetFArg = 32.0f;
    public static final float presetFValue = 0.0f;
    /** titleLarge: font, weight, size, line height and letter spacing (sp). */
    public static final String presetGCode = "brand";
    public static final int presetGType = 400;
    public static final float presetGParam = 22.0f;
    public static final float presetGArg = 28.0f;
    public static final float presetGValue = 0.0f;
    /** titleMedium: font, weight, size, line height and letter spacing (sp). */
    public static final String presetHCode = "plain";
    public static final int presetHType = 500;
    public static final float presetHParam = 16.0f;
    public static final float presetHArg = 24.0f;
    public static final float presetHValue = 0.15f;
    /** titleSmall: font, weight, size, line height and letter spacing (sp). */
    public static final String presetICode = "plain";
    public static final int presetIType = 500;
    public static final float presetIParam = 14.0f;
    public static final float presetIArg = 20.0f;
    public static final float presetIValue = 0.1f;
    /** bodyLarge: font, weight, size, line height and letter spacing (sp). */
    public static final String presetJCode = "plain";
    public static final int presetJType = 400;
    public static final float presetJParam = 16.0f;
    public static final float presetJArg = 24.0f;
    public static final float presetJValue = 0.5f;
    /** bodyMedium: font, weight, size, line height and letter spacing (sp). */
    public static final String presetKCode = "plain";
    public static final int presetKType = 400;
    public static final float presetKParam = 14.0f;
    public static final float presetKArg = 20.0f;
    public static final float presetKValue = 0.25f;
    /** bodySmall: font, weight, size, line height and letter spacing (sp). */
    public static final String presetLCode = "plain";
    public static final int presetLType = 400;
    public static final float presetLParam = 12.0f;
    public static final float presetLArg = 16.0f;
    public static final float presetLValue = 0.4f;
    /** labelLarge: font, weight, size, line height and letter spacing (sp). */
    public static final String presetMCode = "plain";
    public static final int presetMType = 500;
    public static final float presetMParam = 14.0f;
    public static final float presetMArg = 20.0f;
    public static final float presetMValue = 0.1f;
    /** labelMedium: font, weight, size, line height and letter spacing (sp). */
    public static final String presetNCode = "plain";
    public static final int presetNType = 500;
    public static final float presetNParam = 12.0f;
    public static final float presetNArg = 16.0f;
    public static final float presetNValue = 0.5f;
    /** labelSmall: font, weight, size, line height and letter spacing (sp). */
    public static final String presetOCode = "plain";
    public static final int presetOType = 500;
    public static final float presetOParam = 11.0f;
    public static final float presetOArg = 16.0f;
    public static final float presetOValue = 0.5f;
    /** displayLarge, emphasized. */
    public static final String extraPreset1Code = "brand";
    public static final int extraPreset1Type = 500;
    public static final float extraPreset1Param = 57.0f;
    public static final float extraPreset1Arg = 64.0f;
    public static final float extraPreset1Value = -0.25f;
    /** displayMedium, emphasized. */
    public static final String extraPreset2Code = "brand";
    public static final int extraPreset2Type = 500;
    public static final float extraPreset2Param = 45.0f;
    public static final float extraPreset2Arg = 52.0f;
    public static final float extraPreset2Value = 0.0f;
    /** displaySmall, emphasized. */
    public static final String extraPreset3Code = "brand";
    public static final int extraPreset3Type = 500;
    public static final float extraPreset3Param = 36.0f;
    public static final float extraPreset3Arg = 44.0f;
    public static final float extraPreset3Value = 0.0f;
    /** headlineLarge, emphasized. */
    public static final String extraPreset4Code = "brand";
    public static final int extraPreset4Type = 500;
    public static final float extraPreset4Param = 32.0f;
    public static final float extraPreset4Arg = 40.0f;
    public static final float extraPreset4Value = 0.0f;
    /** headlineMedium, emphasized. */
    public static final String extraPreset5Code = "brand";
    public static final int extraPreset5Type = 500;
    public static final float extraPreset5Param = 28.0f;
    public static final float extraPreset5Arg = 36.0f;
    public static final float extraPreset5Value = 0.0f;
    /** headlineSmall, emphasized. */
    public static final String extraPreset6Code = "brand";
    public static final int extraPreset6Type = 500;
    public static final float extraPreset6Param = 24.0f;
    public static final float extraPreset6Arg = 32.0f;
    public static final float extraPreset6Value = 0.0f;
    /** titleLarge, emphasized. */
    public static final String extraPreset7Code = "brand";
    public static final int extraPreset7Type = 500;
    public static final float extraPreset7Param = 22.0f;
    public static final float extraPreset7Arg = 28.0f;
    public static final float extraPreset7Value = 0.0f;
    /** titleMedium, emphasized. */
    public static final String extraPreset8Code = "plain";
    public static final int extraPreset8Type = 700;
    public static final float extraPreset8Param = 16.0f;
    public static final float extraPreset8Arg = 24.0f;
    public static final float extraPreset8Value = 0.15f;
    /** titleSmall, emphasized. */
    public static final String extraPreset9Code = "plain";
    public static final int extraPreset9Type = 700;
    public static final float extraPreset9Param = 14.0f;
    public static final float extraPreset9Arg = 20.0f;
    public static final float extraPreset9Value = 0.1f;
    /** bodyLarge, emphasized. */
    public static final String extraPreset10Code = "plain";
    public static final int extraPreset10Type = 500;
    public static final float extraPreset10Param = 16.0f;
    public static final float extraPreset10Arg = 24.0f;
    public static final float extraPreset10Value = 0.5f;
    /** bodyMedium, emphasized. */
    public static final String extraPreset11Code = "plain";
    public static final int extraPreset11Type = 500;
    public static final float extraPreset11Param = 14.0f;
    public static final float extraPreset11Arg = 20.0f;
    public static final float extraPreset11Value = 0.25f;
    /** bodySmall, emphasized. */
    public static final String extraPreset12Code = "plain";
    public static final int extraPreset12Type = 500;
    public static final float extraPreset12Param = 12.0f;
    public static final float extraPreset12Arg = 16.0f;
    public static final float extraPreset12Value = 0.4f;
    /** labelLarge, emphasized. */
    public static final String extraPreset13Code = "plain";
    public static final int extraPreset13Type = 700;
    public static final float extraPreset13Param = 14.0f;
    public static final float extraPreset13Arg = 20.0f;
    public static final float extraPreset13Value = 0.1f;
    /** labelMedium, emphasized. */
    public static final String extraPreset14Code = "plain";
    public static final int extraPreset14Type = 700;
    public static final float extraPreset14Param = 12.0f;
    public static final float extraPreset14Arg = 16.0f;
    public static final float extraPreset14Value = 0.5f;
    /** labelSmall, emphasized. */
    public static final String extraPreset15Code = "plain";
    public static final int extraPreset15Type = 700;
    public static final float extraPreset15Param = 11.0f;
    public static final float extraPreset15Arg = 16.0f;
    public static final float extraPreset15Value = 0.5f;
}
