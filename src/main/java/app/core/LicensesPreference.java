package app.core;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LicensesPreference extends LinkHost<SettingsActivity> {
    public final SettingsSection licenses;

    public LicensesPreference(Context dependencies) {
        // The key "KEY_LICENSES" is passed up and becomes this.key, which createPreference uses to
        // key the nested screen; the third argument is null.
        super(dependencies, "KEY_LICENSES", null);
        // Always SettingsSection.LICENSES; getCategory returns this value.
        this.licenses = SettingsSection.LICENSES;
    }

    @Override
    public final PreferenceScreen createPreference(SettingsActivity settingsActivity, PreferenceScreenBuilder preferenceScreenBuilder) {
        // The nested builder is tied to the parent builder passed in; every item below goes into
        // this nested builder, not into the parent.
        PreferenceScreenBuilder preferenceScreenBuilderBuild = new PreferenceScreenBuilder(preferenceScreenBuilder, this.key);
        preferenceScreenBuilderBuild.titleRes = R.string.pref_licenses;
        preferenceScreenBuilderBuild.collapsible = true;
        // Category headers are added as ordinary preferences, so their position in the add
        // sequence decides where they appear on the screen.
        CategoryItem categoryBuilder = new CategoryItem("KEY_LICENSES_LIBRARIES");
        categoryBuilder.titleRes = R.string.pref_category_libraries;
        preferenceScreenBuilderBuild.addPreference(categoryBuilder);
        Context context = this.appContext;
        // The Apache 2.0 text is parsed from HTML once and the same Spannable instance is handed
        // to every entry that uses that license, so any span set on it shows in all of them.
        Spannable spannableValueOf = SpannableString.valueOf(Html.fromHtml(context.getString(R.string.license_apache_20)));
        // Centers characters 0 to 70 of the parsed license; the parsed text must be at least 70
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableValueOf.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 70, 0);
        // Every entry carries a key, a title string, an author string and a text. The text is the
        // shared Apache Spannable, a raw license string, or a buildCopyrightText result. The oklab
        // entry instead concatenates its own HTML text with an MIT notice. The array passes
        // through CollectionsHelper.take with Limit(27) before iteration, so items are added in
        // whatever sequence that call returns.
        List<LicenseEntry> Indices = (List<LicenseEntry>) CollectionsHelper.take(ListFactory.asList(new LicenseEntry[]{new LicenseEntry("license_aosp", context.getString(R.string.license_aosp), context.getString(R.string.license_aosp_author), spannableValueOf), new LicenseEntry("license_androidx", context.getString(R.string.license_androidx), context.getString(R.string.license_androidx_author), spannableValueOf), new LicenseEntry("license_arcade_game_bounce_sound", context.getString(R.string.license_arcade_game_bounce_sound_sound), context.getString(R.string.license_arcade_game_bounce_sound_sound_author), context.getString(R.string.license_arcade_game_bounce_sound_sound_text)), new LicenseEntry("license_coil", context.getString(R.string.license_coil), context.getString(R.string.license_coil_author), spannableValueOf), new LicenseEntry("license_coin_flip_sound", context.getString(R.string.license_coin_flip_sound), context.getString(R.string.license_coin_flip_sound_author), context.getString(R.string.license_coin_flip_sound_text)), new LicenseEntry("license_cronet", context.getString(R.string.license_cronet), context.getString(R.string.license_cronet_authors), context.getString(R.string.license_cronet_text)), new LicenseEntry("license_eval_ex", context.getString(R.string.license_eval_ex), context.getString(R.string.license_eval_ex_author), spannableValueOf), new LicenseEntry("license_feather_icons", context.getString(R.string.license_feather_icons), context.getString(R.string.license_feather_icons_author), buildCopyrightText(R.string.license_feather_icons_copyright)), new LicenseEntry("license_firebase", context.getString(R.string.license_firebase), context.getString(R.string.license_firebase_author), spannableValueOf), new LicenseEntry("license_fluent_icons", context.getString(R.string.license_fluent_icons), context.getString(R.string.license_fluent_icons_author), buildCopyrightText(R.string.license_fluent_icons_copyright)), new LicenseEntry("license_jwt_decode", context.getString(R.string.license_jwt_decode), context.getString(R.string.license_jwt_decode_author), buildCopyrightText(R.string.license_jwt_decode_copyright)), new LicenseEntry("license_koin", context.getString(R.string.license_koin), context.getString(R.string.license_koin_author), spannableValueOf), new LicenseEntry("license_kotlin", context.getString(R.string.license_kotlin), context.getString(R.string.license_kotlin_author), spannableValueOf), new LicenseEntry("license_launcher_3", context.getString(R.string.license_launcher_3), context.getString(R.string.license_launcher_3_author), spannableValueOf), new LicenseEntry("license_libsu", context.getString(R.string.license_libsu), context.getString(R.string.license_libsu_author), spannableValueOf), new LicenseEntry("license_locale_plugin", context.getString(R.string.license_locale_plugin), context.getString(R.string.license_locale_plugin_author), spannableValueOf), new LicenseEntry("license_looping_layout", context.getString(R.string.license_looping_layout), context.getString(R.string.license_looping_layout_author), spannableValueOf), new LicenseEntry("license_lottie", context.getString(R.string.license_lottie), context.getString(R.string.license_lottie_author), spannableValueOf), new LicenseEntry("license_material_components", context.getString(R.string.license_material_components), context.getString(R.string.license_material_components_author), spannableValueOf), new LicenseEntry("license_dots_indicator", context.getString(R.string.license_dots_indicator), context.getString(R.string.license_dots_indicator_author), spannableValueOf), new LicenseEntry("license_muzei", context.getString(R.string.license_muzei), context.getString(R.string.license_muzei_author), spannableValueOf), new LicenseEntry("license_modern_android_preferences", context.getString(R.string.license_modern_android_preferences), context.getString(R.string.license_modern_android_preferences_author), spannableValueOf), new LicenseEntry("license_ok_http", context.getString(R.string.license_ok_http), context.getString(R.string.license_ok_http_author), spannableValueOf), new LicenseEntry("license_oklab", context.getString(R.string.license_oklab), context.getString(R.string.license_oklab_author), new SpannableStringBuilder().append((CharSequence) Html.fromHtml(context.getString(R.string.license_oklab_text))).append((CharSequence) buildCopyrightText(R.string.license_oklab_copyright))), new LicenseEntry("license_phosphor", context.getString(R.string.license_phosphor_icons), context.getString(R.string.license_phosphor_icons_author), buildCopyrightText(R.string.license_phosphor_icons_copyright)), new LicenseEntry("license_rounded_image_view", context.getString(R.string.license_rounded_plaid), context.getString(R.string.license_rounded_plaid_author), spannableValueOf), new LicenseEntry("license_plaid", context.getString(R.string.license_rounded_image_view), context.getString(R.string.license_rounded_image_view_author), spannableValueOf), new LicenseEntry("license_timber", context.getString(R.string.license_timber), context.getString(R.string.license_timber_author), spannableValueOf)}), new Limit(27));
        // Each entry becomes one LicenseItem keyed by the entry key; the author string is shown as
        // the summary and the license text as the content.
        for (LicenseEntry licenseEntry : Indices) {
            String key = licenseEntry.key;
            LicenseItem item = new LicenseItem(key);
            item.title = licenseEntry.title;
            item.summary = licenseEntry.author;
            item.content = licenseEntry.text;
            preferenceScreenBuilderBuild.addPreference(item);
        }
        // The fonts header is added only after all library items, so it appears below them.
        CategoryItem categoryBuilder2 = new CategoryItem("KEY_LICENSES_FONTS");
        categoryBuilder2.titleRes = R.string.pref_category_fonts;
        preferenceScreenBuilderBuild.addPreference(categoryBuilder2);
        // FontCatalog.fonts is a shared static list; this loop reads it and does not modify it.
        ArrayList arrayList2 = FontCatalog.fonts;
        Context context2 = this.appContext;
        // The result list is presized from the source collection, with 10 passed to
        // collectionSizeOrDefault.
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            FontInfo fontInfo = (FontInfo) it2.next();
            Integer num = fontInfo.headerRes;
            // headerRes is optional; a null resource id leaves string null, so the font text is
            // used without a header.
            String string = num != null ? context2.getString(num.intValue()) : null;
            CharSequence charSequenceFromHtml = Html.fromHtml(context2.getString(fontInfo.textRes));
            // A header that is null, empty or only whitespace is dropped. Otherwise the header and
            // the parsed font text are joined through the concatenation_double_newline string
            // resource by CardLayoutFactory.buildText.
            if (string != null && !StringUtils.isBlank(string)) {
                charSequenceFromHtml = CardLayoutFactory.buildText(this.appContext, R.string.concatenation_double_newline, 0, 0, string, charSequenceFromHtml, 6);
            }
            // Font entries pass a null author, so their LicenseItem summary ends up null.
            arrayList3.add(new LicenseEntry(fontInfo.key, context2.getString(fontInfo.titleRes), null, charSequenceFromHtml));
        }
        // The font entries go through the same take call, here with Limit(28), before being added
        // as items in the same way as the libraries.
        for (LicenseEntry licenseEntry2 : (List<LicenseEntry>) CollectionsHelper.take(arrayList3, new Limit(28))) {
            String key2 = licenseEntry2.key;
            LicenseItem item2 = new LicenseItem(key2);
            item2.title = licenseEntry2.title;
            item2.summary = licenseEntry2.author;
            item2.content = licenseEntry2.text;
            preferenceScreenBuilderBuild.addPreference(item2);
        }
        // The nested screen is built, attached to the parent builder and returned. The caller
        // therefore gets the screen and also finds it already added.
        PreferenceScreen screenBuild = preferenceScreenBuilderBuild.build();
        preferenceScreenBuilder.addPreference(screenBuild);
        return screenBuild;
    }

    public final Spanned buildCopyrightText(int copyrightRes) {
        Context context = this.appContext;
        return Html.fromHtml(context.getString(R.string.license_mit, context.getString(copyrightRes)));
    }

    @Override
    public final SettingsSection getCategory() {
        return this.licenses;
    }
}
