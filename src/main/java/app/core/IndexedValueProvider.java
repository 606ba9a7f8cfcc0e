/*
 * Supplies one value per get() call, chosen by the integer kind fixed at construction. The switch
 * in get() maps each kind to a unit formatter, a serializer, a counter or flag box, a color
 * filter, a reflectively found SQLite method, a constant or a shared default. Kinds outside 0 to
 * 28 fall to FallbackValues.DEFAULT. Some kinds build a new object on every call while others hand
 * back a shared instance, so callers must not assume either. Kind 16 throws instead of returning,
 * and kind 24 returns null.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.icu.text.MeasureFormat;
import android.os.CancellationSignal;

import dralalio.launcher.analytics.FirebaseEventValidator$EventDto;
import dralalio.launcher.ataglance.FlipClockStyle$Serialized;
import dralalio.launcher.ataglance.HorizontalClockStyle$Serialized;
import dralalio.launcher.backend.account.email.model.EmailSignInRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.theming.sharing.IconPackSurrogate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IndexedValueProvider implements ValueProvider {
    /**
     * Selector for get(); it is final, so one provider always yields the same kind of value.
     */
    public final int kind;

    public IndexedValueProvider(int i) {
        this.kind = i;
    }

    public IndexedValueProvider(OwnerRef ownerRef, int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Starts null so that reflection cases 8 and 9 return null when a lookup fails or is
        // skipped.
        Method method = null;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:

                // Both formatters read the default locale at call time, so a locale change affects
                // only later calls.
                return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE);
            case 1:

                return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.NARROW);

            case 2:

                EmailSignInRequest.Companion companion = EmailSignInRequest.Companion;
                // Cases 2, 11 and 12 each return a new IntBox built with 1.
                return new IntBox(1);
            case 3:

                // A new, unshared flag, initially false.
                return new AtomicBoolean();
            case 4:
                IconBitmap.Companion iconBitmapCompanion = IconBitmap.Companion;
                // colorMatrix starts as identity; its R, G and B scales (indexes 0, 6, 12) become
                // 0.5 and their offsets (4, 9, 14) become 127.5, so each channel maps c to c/2 +
                // 127.5: 0 becomes 127.5 and 255 stays 255. preConcat applies this step first,
                // then the zero-saturation matrix turns the result gray, while alpha keeps its
                // identity row.
                ColorMatrix colorMatrix = new ColorMatrix();
                ColorMatrix colorMatrix2 = new ColorMatrix();
                colorMatrix2.setSaturation(0.0f);
                float[] values = colorMatrix.getArray();
                values[0] = 0.5f;
                values[6] = 0.5f;
                values[12] = 0.5f;
                values[4] = 127.5f;
                values[9] = 127.5f;
                values[14] = 127.5f;
                colorMatrix2.preConcat(colorMatrix);
                return new ColorMatrixColorFilter(colorMatrix2);
            case 5:

                FirebaseEventValidator$EventDto.Companion companion2 = FirebaseEventValidator$EventDto.Companion;
                // Serializer for maps with string keys and string values.
                return new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 6:

                FlipClockStyle$Serialized.Companion companion3 = FlipClockStyle$Serialized.Companion;
                // Cases 6, 7, 14 and 15 all return the ColorSource serializer.
                return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
            case 7:

                FlipClockStyle$Serialized.Companion companion4 = FlipClockStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
            case 8:
                try {
                    // getThreadSession is not public on SQLiteDatabase, so it is looked up
                    // reflectively and made accessible; any Throwable, such as a missing method or
                    // denied access, yields null.
                    Method methodGetThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    methodGetThreadSession.setAccessible(true);
                    method = methodGetThreadSession;
                    return method;
                } catch (Throwable ignored) {
                    return method;
                }
            case 9:
                try {
                    // Uses the lazily held getThreadSession method; beginTransaction is looked up
                    // on that method's return type with the int, listener, int, CancellationSignal
                    // signature, and a null at any step or any Throwable leaves method null.
                    Method threadSessionGetter = (Method) SqlDatabase.getThreadSessionMethod.getValue();
                    if (threadSessionGetter != null) {
                        Class<?> returnType = threadSessionGetter.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;

            case 10:

                return new StateHolder();

            case 11:

                GoogleAuthAttachAccountRequest.Companion companion5 = GoogleAuthAttachAccountRequest.Companion;
                return new IntBox(1);

            case 12:

                GoogleAuthSigninRequest.Companion companion6 = GoogleAuthSigninRequest.Companion;
                return new IntBox(1);
            case 13:

                Unit unitValue = Unit.INSTANCE;
                return unitValue;
            case 14:

                HorizontalClockStyle$Serialized.Companion companion7 = HorizontalClockStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
            case 15:

                HorizontalClockStyle$Serialized.Companion companion8 = HorizontalClockStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
            case 16:

                // Kind 16 never returns a value: every call throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 17:

                HourlyWeatherDataPoint.Companion companion9 = HourlyWeatherDataPoint.Companion;
                // Wraps the WeatherCondition serializer in a new SerializerHolder on each call.
                return new SerializerHolder(WeatherCondition.$serializer.INSTANCE);
            case 18:

                // A fixed list of three package names, converted by ArrayUtils.fromArray.
                return ArrayUtils.fromArray(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});

            case 19:

                IconPackSurrogate.Companion iconPackCompanion = IconPackSurrogate.Companion;
                return IconPackOption.Companion.serializer();
            case 20:

                // Enum serializer for the IconCallback values, paired with the names circle,
                // squircle and rounded_square and no per-constant annotations.
                return BindingModuleInstaller.createEnumSerializer("dralalio.launcher.icon.IconShape", IconCallback.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 21:

                StyleHostCompanion styleHostCompanion = StyleHost.Companion;
                return StyleDefaults.INSTANCE.style;
            case 22:

                // Returns the value of a lazy holder, which is created on first use and then
                // reused.
                return LazyProviders.defaultProvider.getValue();
            case 23:

                DialogOwnerCompanion dialogOwnerCompanion = DialogOwner.Companion;
                return DialogHelper.defaultInstance;
            case 24:

                OptionalHostCompanion optionalHostCompanion = OptionalHost.Companion;
                // Kind 24 yields null, so callers must handle a missing value.
                return null;
            case 25:

                FlagHostCompanion flagHostCompanion = FlagHost.Companion;
                return Boolean.TRUE;
            case 26:

                // A new Dimension of 48.0 on each call.
                return new Dimension(48.0f);
            case 27:
            case 28:
                // Kinds 27 and 28 share the Unit captured before the switch, the same object that
                // case 13 returns.
                return unit;
            default:

                // Any other kind, including negative ones, gets the shared fallback.
                return FallbackValues.DEFAULT;
        }
    }
}
