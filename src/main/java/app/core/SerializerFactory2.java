/*
 * Supplies one value chosen by the kind fixed at construction; invoke switches on kind over cases
 * 0 through 28 plus a default. Depending on the case, it returns a serializer, an enum or map
 * serializer, a regex pattern, a box holding a starting value, a flag or a string. Boxes, patterns
 * and map serializers are built new on each call, so callers never share them. Other cases return
 * shared instances such as EmptySerializer.INSTANCE. The class keeps no other state, so two
 * instances with the same kind behave alike.
 */
package app.core;

import dralalio.launcher.backend.analytics.singular.model.SingularEventParameters;
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.LabelVisibility;
import dralalio.launcher.theming.sharing.SharedTheme;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerFactory2 implements ValueSupplier {
    public final int kind;

    public SerializerFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // c serves as the loop index in case 5 and as the flag in case 25. Both uses depend on it
        // starting at 0.
        char c = 0;
        // obj stays null in every case except case 24.
        Object obj = null;
        switch (i) {
            case 0:
                SharedTheme.IconPack.External.Companion companion = SharedTheme.IconPack.External.Companion;
                return IconShape.Companion.serializer();
            case 1:
                SharedTheme.IconPack.Niagara.Companion companion2 = SharedTheme.IconPack.Niagara.Companion;
                return IconShape.Companion.serializer();
            case 2:
                // The serial names and the null annotation arrays each have three entries, given
                // in the same order as IconShape.values().
                return QueryInterpreter.createEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", IconShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 3:
                SharedTheme.IconPack.System.Companion companion3 = SharedTheme.IconPack.System.Companion;
                return IconShape.Companion.serializer();
            case 4:
                // The same layout with two entries, in the same order as SharedTextColor.values().
                return QueryInterpreter.createEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", SharedTextColor.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 5:
                // The array is created again on each call and rewritten in place, so every call
                // starts from the same bytes.
                byte[] bArr = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                int i2 = 246;
                while (c < 16) {
                    byte b2 = bArr[c];
                    // The multiplier is updated before it is used, so the first byte already gets
                    // the new value. Because of % 37 it always stays between 0 and 36, and i2 * 71
                    // cannot overflow.
                    i2 = (i2 * 71) % 37;
                    // The cast keeps only the low eight bits of the sum, so results above 127
                    // become negative bytes.
                    bArr[c] = (byte) ((b2 + i2) % 256);
                    c++;
                }
                return new String(bArr, AppCharsets.DEFAULT);
            case 6:
                SingularEventParameters.Companion companion4 = SingularEventParameters.Companion;
                // Keys use SerialTypeKey and values use ValueKey. Case 7 differs only in using
                // SerialTypeKey for both.
                return new MapSerializer(SerialTypeKey.INSTANCE, ValueKey.INSTANCE);
            case 7:
                SingularEventParameters.Companion companion5 = SingularEventParameters.Companion;
                return new MapSerializer(SerialTypeKey.INSTANCE, SerialTypeKey.INSTANCE);
            case 8:
                SingularRequestContext.Companion companion6 = SingularRequestContext.Companion;
                return new IntBox(1);
            case 9:
                StoredBakedVariants.Companion companion7 = StoredBakedVariants.Companion;
                return new MapSerializer(SerialTypeKey.INSTANCE, SerialTypeKey.INSTANCE);
            case 10:
                // Matches runs of one or more whitespace characters. The pattern is compiled again
                // on every call, so a caller that needs it often should keep the result.
                return Pattern.compile("\\s+");
            case 11:
                // The groups are: argument index before "$", flags, width, precision and
                // conversion letter. For example, "%1$-5.2f" gives index 1, flags "-", width 5,
                // precision 2 and conversion f.
                return new FormatPattern("%(?:([1-9][0-9]*)\\$)?([-#+ 0,(]*)([0-9]+)?(?:\\.([0-9]+))?([a-zA-Z])");
            case 12:
                return new FloatBox(0.0f);
            case 13:
                TakeoutRequestError[] values = TakeoutRequestError.values();
                return new NamedEnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values);
            case 14:
                TakeoutRequestErrorResponse.Companion companion8 = TakeoutRequestErrorResponse.Companion;
                return TakeoutRequestError.Companion.serializer();
            case 15:
                // This case logs an analytics event on every call, and then returns the unit
                // value.
                Analytics.logEvent(ScreenEvent.Companion, "terms_migration_clicked_links");
                return UnitValue.INSTANCE;
            case 16:
                return EmptySerializer.INSTANCE;
            case 17:
                // Cases 17 and 18 each build a separate box starting at zero.
                return new LongBox(0);
            case 18:
                return new LongBox(0);
            case 19:
                return DefaultSerializer.INSTANCE;
            case 20:
                ThemeDefinition.Companion companion9 = ThemeDefinition.Companion;
                return ThemeVariant.Companion.serializer();
            case 21:
                ThemeSettings.Companion companion10 = ThemeSettings.Companion;
                LabelVisibility[] values2 = LabelVisibility.values();
                // The serial name is a fixed string here, not derived from the Java class
                // LabelVisibility.
                return new NamedEnumSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", values2);
            case 22:
                ThemeSettings.Companion companion11 = ThemeSettings.Companion;
                return QueryInterpreter.createEnumSerializer("dralalio.launcher.theming.TextThemeMode", TextThemeMode.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 23:
                ThemeSettings.Companion companion12 = ThemeSettings.Companion;
                return ThemeSettingValue.Companion.serializer();
            case 24:
                // An empty array of type-parameter descriptors, since the descriptor built below
                // has no type parameters.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
                // A descriptor is built only when isBlank returns false; on the other branch
                // obj keeps its null start value unless failWith throws.
                if (!StringChecks.isBlank("kotlinx.datetime.TimeBased")) {
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                    builder.element("nanoseconds", NanosSerializer.descriptor);
                    // The element count is read after the element call, so it includes
                    // "nanoseconds".
                    obj = new BuiltSerialDescriptor("kotlinx.datetime.TimeBased", DescriptorKinds.CLASS, builder.elementNames.size(), ListUtils.asList(serialDescriptorArr), builder);
                } else {
                    Failures.failWith("Blank serial names are prohibited");
                }
                return obj;
            case 25:
                NotificationListener.Companion.getClass();
                NotificationListener listener = ListenerHolder.getListener();
                // The result is true only when both the listener and its notifier (the dots' callback) are non-null; c
                // is reused here as the flag.
                if ((listener != null ? listener.callback : null) != null) {
                    c = 1;
                }
                return Boolean.valueOf(c != 0);
            case 26:
                return Boolean.TRUE;
            case 27:
                return new ObjectBox();
            case 28:
                UsageReport.Companion companion13 = UsageReport.Companion;
                return new IntBox(1);
            // Any kind outside 0 through 28, including negative values, ends up here and gets a
            // holder wrapping the FeedEntry serializer.
            default:
                UsageReport.Companion companion14 = UsageReport.Companion;
                return new SerializerHolder(UsageReport.FeedEntry.Companion.serializer());
        }
    }
}
