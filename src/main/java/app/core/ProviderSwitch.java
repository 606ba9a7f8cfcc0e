/*
 * Supplies default values and kotlinx.serialization serializers through one create method, with
 * the index fixed at construction choosing what to build. Most indices build a new object on each
 * call: serializer holders, enum and sealed serializers, a color table, a client with timeouts and
 * a retry interceptor, or an asset cache sized from the disk. Indices 1, 4, 5 and 21 always throw,
 * and 17 and 20 return null. The index is the only state kept.
 */
package app.core;

import android.os.StatFs;
import android.view.Choreographer;

import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$MaterialYouColor;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$PaletteColor;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$StaticColor;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.DayOfWeekStyle$Serialized;
import dralalio.launcher.backend.categorization.model.AppInfoResponse;
import dralalio.launcher.backend.reward.model.ApplyRewardRequest;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.themes.ArtistProfilePicture;
import dralalio.launcher.themes.ArtistSignature;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.LocalDateTime;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

public final class ProviderSwitch implements Factory {
    public final int index;

    public ProviderSwitch(int i) {
        index = i;
    }

    @Override
    public final Object create() {
        BuiltSerialDescriptor descriptor = null;
        int index = this.index;

        // Each case stands alone, and any index not listed here, negative or above 28, falls
        // through to the default branch.
        switch (index) {
            case 0:
                return Choreographer.getInstance();
            case 1:
                // Indices 1, 4 and 5 never return a value; reaching them means a theme value was
                // read outside the AppTheme wrapper the message names.
                throw new IllegalStateException("AppColors not provided - wrap root Composable inside AppTheme {}");
            case 2:
                AppInfoResponse.Companion companion = AppInfoResponse.Companion;
                // Cases 2, 3 and 6 each wrap the same SerialTypeKey instance in a new
                // SerializerHolder, so repeated calls give equal content but distinct holders.
                return new SerializerHolder(SerialTypeKey.INSTANCE);
            case 3:
                AppInfoResponse.Companion companion2 = AppInfoResponse.Companion;
                return new SerializerHolder(SerialTypeKey.INSTANCE);
            case 4:
                throw new IllegalStateException("AppShapes not provided - wrap root Composable inside AppTheme {}");
            case 5:
                throw new IllegalStateException("AppTextStyles not provided - wrap root Composable inside AppTheme {}");
            case 6:
                ApplyRewardRequest.Companion companion3 = ApplyRewardRequest.Companion;
                return new SerializerHolder(SerialTypeKey.INSTANCE);
            case 7:
                ArtistProfilePicture.Factory factory = ArtistProfilePicture.Factory;
                // Cases 7 and 8 both return the ImageResourceHolder serializer, not one built for
                // their own class.
                return ImageResourceHolder.Companion.serializer();
            case 8:
                ArtistSignature.Factory factory2 = ArtistSignature.Factory;
                return ImageResourceHolder.Companion.serializer();
            case 9:
                ListBuilder factoryType = new ListBuilder();
                // Both durations are read from TimeoutDefaults and converted with Seconds.create
                // before the client is built.
                factoryType.timeout = Seconds.create(TimeoutDefaults.timeoutSeconds);
                factoryType.retryDelay = Seconds.create(TimeoutDefaults.retryDelaySeconds);
                LazyValue config = ApiRequests.client;
                RetryInterceptor interceptor = new RetryInterceptor(4);
                // The interceptor is added before the client settings are made from the builder, so
                // they hold it.
                factoryType.interceptors.add(interceptor);
                RetryPolicy client = new RetryPolicy(factoryType);
                // The policy made from the configured builder is wrapped in a ListSerializer, and
                // that wrapper is what the caller receives.
                return new ListSerializer(client);
            case 10:
                FileSystem fileSystem = CacheHandle.context;
                // The cache directory is the "assets" child of CacheHandle.owner.
                StoragePath assets = CacheHandle.owner.resolve("assets");
                // 10485760 bytes is 10 MiB, the same lower bound used by the clamp below, and
                // stays the size if anything in the try block throws.
                long maxSize = 10485760L;
                try {
                    File directory = assets.toFile();
                    // The result of mkdir is not checked; if the path can't be read, StatFs
                    // throws, the catch swallows it, and the 10 MiB default remains.
                    directory.mkdir();
                    StatFs stats = new StatFs(directory.getAbsolutePath());
                    // The total block count is used, not the free count, so the limit follows
                    // volume size; a 64 GiB volume gives about 1.28 GiB, clamped to 250 MiB, and a
                    // 256 MiB volume gives about 5 MiB, raised to 10 MiB.
                    long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = RangeUtils.clamp((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // keep the default size when the volume can't be queried
                }
                return new AssetCache(maxSize, fileSystem, assets);
            case 11:
                return new SettingsHolder();
            case 12:
                AtAGlanceInfo.Companion companion5 = AtAGlanceInfo.Companion;
                return new MapSerializer(SerialTypeKey.INSTANCE, SerialTypeKey.INSTANCE);
            case 13:
                KClass descriptorBuilder = ClassLookup.lookup(ColorSource.class);
                // Subclasses and serializers are paired by position, so a new color variant needs
                // an entry at the same position in both arrays.
                KClass[] subclasses = {ClassLookup.lookup(AtAGlanceStyleColor$MaterialYouColor.class), ClassLookup.lookup(AtAGlanceStyleColor$PaletteColor.class), ClassLookup.lookup(AtAGlanceStyleColor$StaticColor.class)};
                KSerializer[] serializers = {AtAGlanceStyleColor$MaterialYouColor.$serializer.INSTANCE, AtAGlanceStyleColor$PaletteColor.$serializer.INSTANCE, AtAGlanceStyleColor$StaticColor.$serializer.INSTANCE};
                return new SealedSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor", descriptorBuilder, subclasses, serializers, new Annotation[0]);
            case 14:
                AtAGlanceStyleColor$MaterialYouColor.Companion companion6 = AtAGlanceStyleColor$MaterialYouColor.Companion;
                // Cases 14 to 16 build enum serializers keyed by the fully qualified serial name,
                // with constants in values() order.
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor.Swatch", AtAGlanceStyleColor$MaterialYouColor.Swatch.values());
            case 15:
                AtAGlanceStyleColor$PaletteColor.Companion companion7 = AtAGlanceStyleColor$PaletteColor.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Palette", AtAGlanceStyleColor$PaletteColor.Palette.values());
            case 16:
                AtAGlanceStyleColor$PaletteColor.Companion companion8 = AtAGlanceStyleColor$PaletteColor.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Swatch", AtAGlanceStyleColor$PaletteColor.Swatch.values());
            case 17:
                LocalKey valueHolder = ValueHolder.INSTANCE;
                // Cases 17 and 20 return null, so callers of these indices must accept a missing
                // default.
                return null;
            case 18:
                // Arguments are positional, so their order must match the LongTable constructor's
                // parameters.
                return new LongTable(Constants.primary, Constants.onPrimary, Constants.primaryContainer, Constants.onPrimaryContainer, Constants.inversePrimary, Constants.secondary, Constants.onSecondary, Constants.secondaryContainer, Constants.onSecondaryContainer, Constants.tertiary, Constants.onTertiary, Constants.tertiaryContainer, Constants.onTertiaryContainer, Constants.background, Constants.onBackground, Constants.surface, Constants.onSurface, Constants.surfaceVariant, Constants.onSurfaceVariant, Constants.primary, Constants.inverseSurface, Constants.inverseOnSurface, Constants.error, Constants.onError, Constants.errorContainer, Constants.onErrorContainer, Constants.outline, Constants.outlineVariant, Constants.scrim, Constants.surfaceBright, Constants.surfaceContainer, Constants.surfaceContainerHigh, Constants.surfaceContainerHighest, Constants.surfaceContainerLow, Constants.surfaceContainerLowest, Constants.surfaceDim, Constants.primaryFixed, Constants.primaryFixedDim, Constants.onPrimaryFixed, Constants.onPrimaryFixedVariant, Constants.secondaryFixed, Constants.secondaryFixedDim, Constants.onSecondaryFixed, Constants.onSecondaryFixedVariant, Constants.tertiaryFixed, Constants.tertiaryFixedDim, Constants.onTertiaryFixed, Constants.onTertiaryFixedVariant);
            case 19:
                LocalKey booleanHolder = BooleanHolder.INSTANCE;
                return Boolean.TRUE;
            case 20:
                LocalKey poolHolder = PoolHolder.cache;
                return null;
            case 21:
                Errors.fail("Unexpected call to default provider");
                // The throw makes this case end without a value whatever Errors.fail does.
                throw new KotlinNothingValueException();
            case 22:
                CurrentWeatherDataPoint.Companion companion9 = CurrentWeatherDataPoint.Companion;
                // Cases 22 and 23 wrap the WeatherCondition serializer in a new holder on each
                // call.
                return new SerializerHolder(WeatherCondition.Companion.serializer());
            case 23:
                DailyWeatherDataPoint.Companion companion10 = DailyWeatherDataPoint.Companion;
                return new SerializerHolder(WeatherCondition.Companion.serializer());
            case 24:
                KClass descriptorBuilder2 = ClassLookup.lookup(DateBasedUnit.class);
                // Case 24 covers only the day and month units; case 25 adds the time-based unit,
                // again pairing classes and serializers by position.
                KClass[] subclasses2 = {ClassLookup.lookup(DaysUnit.class), ClassLookup.lookup(MonthsUnit.class)};
                KSerializer[] serializers2 = {DaysSerializer.INSTANCE, MonthsSerializer.INSTANCE};
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased", descriptorBuilder2, subclasses2, serializers2);
            case 25:
                KClass descriptorBuilder3 = ClassLookup.lookup(DateTimeUnitType.class);
                KClass[] subclasses3 = {ClassLookup.lookup(DaysUnit.class), ClassLookup.lookup(MonthsUnit.class), ClassLookup.lookup(TimeBasedUnit.class)};
                KSerializer[] serializers3 = {DaysSerializer.INSTANCE, MonthsSerializer.INSTANCE, TimeBasedSerializer.INSTANCE};
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit", descriptorBuilder3, subclasses3, serializers3);
            case 26:
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The name is a non-blank literal, so the builder branch is the one taken; the
                // require call below is reached only for a blank name.
                if (!StringUtils.isBlank("kotlinx.datetime.DayBased")) {
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("kotlinx.datetime.DayBased");
                    builder.element("days", IntSerializer.descriptor);
                    StructureKind kind = DescriptorKinds.CLASS;
                    // The size is counted after the "days" element is added, so it is 1 here.
                    int size = builder.elementNames.size();
                    List list = ArrayUtils.asList(typeParameters);
                    descriptor = new BuiltSerialDescriptor("kotlinx.datetime.DayBased", kind, size, list, builder);
                    return descriptor;
                }
                // A null is returned after require for the blank-name path, since this method must
                // return a value.
                Preconditions.require("Blank serial names are prohibited");
                return null;
            case 27:
                DayOfWeekStyle$Serialized.Companion companion11 = DayOfWeekStyle$Serialized.Companion;
                // Cases 27 and 28 return the same ColorSource serializer.
                return ColorSource.Companion.serializer();
            case 28:
                DayOfWeekStyle$Serialized.Companion companion12 = DayOfWeekStyle$Serialized.Companion;
                return ColorSource.Companion.serializer();
            default:
                // Any other index, such as 29 or -1, yields a fixed LocalDateTime with the hour
                // from Defaults.hour and minute zero; LocalDateTime.of throws DateTimeException if
                // that hour is outside 0 to 23.
                return LocalDateTime.of(2018, 8, 30, Defaults.hour, 0);
        }
    }
}
