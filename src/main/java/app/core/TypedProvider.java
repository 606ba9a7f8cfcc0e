/*
 * Builds one of many unrelated objects on demand, picked by the integer code stored at
 * construction. The results include serializer holders for usage, wallpaper and weather models,
 * text schemas, offset and year-month DateTimeFormatter instances, a disk cache, a URL pattern
 * holder and a window layout backend. create runs the chosen branch again on each call, so most
 * branches return a newly built object every time. Any code outside 0..25 falls to the year-month
 * formatter.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.work.Worker;

import dralalio.launcher.ataglance.VerticalClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

public final class TypedProvider implements Provider {
   public final int field;

   public TypedProvider(int field) {
      this.field = field;
   }

   public TypedProvider(Worker worker) {
      // Fixes the code at 24, so create on a provider built this way always throws
      // IllegalStateException.
      this.field = 24;
   }

   @Override
   public final Object create() {
      switch (this.field) {
         case 0: {
            // Codes 0..3 each wrap the serializer of one UsageReport subtype: Launch,
            // Notification, Activity and SurveyResponse.
            UsageReport.Companion companion = UsageReport.Companion;
            return new SerializerHolder(UsageReport.Launch.$serializer.INSTANCE);
         }
         case 1: {
            UsageReport.Companion companion = UsageReport.Companion;
            return new SerializerHolder(UsageReport.Notification.$serializer.INSTANCE);
         }
         case 2: {
            UsageReport.Companion companion = UsageReport.Companion;
            return new SerializerHolder(UsageReport.Activity.$serializer.INSTANCE);
         }
         case 3: {
            UsageReport.Companion companion = UsageReport.Companion;
            return new SerializerHolder(UsageReport.SurveyResponse.$serializer.INSTANCE);
         }
         case 4: {
            // Cases 4 and 5 differ only in the ActionDispatcher2 codes passed to applyActions: 9
            // and 10 here, 3 and 4 below.
            TextBuilder builder = new SchemaBuilderImpl(new BuilderOptions(1));
            Checks.applyActions(builder, new ActionHandler[]{new ActionDispatcher2(9)}, new ActionDispatcher2(10));
            return new SchemaHolder(builder.build());
         }
         case 5: {
            TextBuilder builder = new SchemaBuilderImpl(new BuilderOptions(1));
            Checks.applyActions(builder, new ActionHandler[]{new ActionDispatcher2(3)}, new ActionDispatcher2(4));
            return new SchemaHolder(builder.build());
         }
         case 6: {
            SchemaBuilderImpl builder = new SchemaBuilderImpl(new BuilderOptions(1));
            // The schema is built only after both field groups are appended, leading first.
            SchemaFields.appendLeadingFields(builder);
            SchemaFields.appendTrailingFields(builder);
            return new SchemaHolder(builder.build());
         }
         case 7:
            // Case 7 parses offsets such as +01:00 or Z in any letter case. Cases 8 and 9 use
            // explicit offset patterns, and case 9 prints +0000 when the offset is zero.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffsetId().toFormatter();
         case 8:
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("", "").toFormatter();
         case 9:
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("", "+0000").toFormatter();
         case 10: {
            FileSystemBase fileSystem = CacheHandle.base;
            FileSystemPath directory = CacheHandle.factory.resolve("coil3_disk_cache");
            // This is the 10 MiB floor, which is also the size kept if any step below throws.
            long maxSize = 10485760L;
            try {
               File file = directory.toFile();
               // The directory must exist before StatFs can query the volume it sits on. The
               // result of mkdir is ignored, because an existing directory is fine.
               file.mkdir();
               StatFs stats = new StatFs(file.getAbsolutePath());
               long blockCount = stats.getBlockCountLong();
               // The cache gets 2% of the volume's total bytes, clamped to 10 MiB..250 MiB. A 1
               // GiB volume gives 21474836 bytes, which is in range, and a 64 GiB volume gives
               // 1374389534 bytes, which is capped at 262144000.
               maxSize = MathUtils.clamp((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
            } catch (Exception e) {
               // keep the default size when the disk can't be queried
            }
            return new DiskCache(maxSize, fileSystem, directory);
         }
         case 11:
            // Wraps Android's built-in web URL matcher.
            return new PatternHolder(Patterns.WEB_URL);
         case 12: {
            VerifyEmailRequest.Companion companion = VerifyEmailRequest.Companion;
            // Unlike cases 0..3, this holder wraps an IntBox(3) rather than a generated
            // serializer.
            return new SerializerHolder(new IntBox(3));
         }
         case 13: {
            VerticalClockStyle$Serialized.Companion companion = VerticalClockStyle$Serialized.Companion;
            // Cases 13 and 14 return the same ColorSource serializer call, and cases 15..18 each
            // build an identical enum serializer over all ColorPattern.Color values.
            return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
         }
         case 14: {
            VerticalClockStyle$Serialized.Companion companion = VerticalClockStyle$Serialized.Companion;
            return dralalio.launcher.ataglance.ColorSource.Companion.serializer();
         }
         case 15: {
            VerticalClockView.ColorPattern.Companion companion = VerticalClockView.ColorPattern.Companion;
            VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
            return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
         }
         case 16: {
            VerticalClockView.ColorPattern.Companion companion = VerticalClockView.ColorPattern.Companion;
            VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
            return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
         }
         case 17: {
            VerticalClockView.ColorPattern.Companion companion = VerticalClockView.ColorPattern.Companion;
            VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
            return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
         }
         case 18: {
            VerticalClockView.ColorPattern.Companion companion = VerticalClockView.ColorPattern.Companion;
            VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
            return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
         }
         case 19: {
            WallpaperCollectionManifest.Companion companion = WallpaperCollectionManifest.Companion;
            // Cases 19..22 wrap the serializers of WallpaperInfo and of the minutely, hourly and
            // daily weather data points.
            return new SerializerHolder(WallpaperInfo.$serializer.INSTANCE);
         }
         case 20: {
            WeatherForecast.Companion companion = WeatherForecast.Companion;
            return new SerializerHolder(MinutelyWeatherDataPoint.$serializer.INSTANCE);
         }
         case 21: {
            WeatherForecast.Companion companion = WeatherForecast.Companion;
            return new SerializerHolder(HourlyWeatherDataPoint.$serializer.INSTANCE);
         }
         case 22: {
            WeatherForecast.Companion companion = WeatherForecast.Companion;
            return new SerializerHolder(DailyWeatherDataPoint.$serializer.INSTANCE);
         }
         case 23: {
            WindowLayoutBase layout = null;
            try {
               // A null class loader, as for a bootstrap-loaded class, leaves the loader null and
               // the result null.
               ClassLoader classLoader = WindowExtensionHolder.class.getClassLoader();
               ExtensionLoader loader;
               if (classLoader != null) {
                  loader = new ExtensionLoader(classLoader, new TaskWrapper(9, classLoader));
               } else {
                  loader = null;
               }

               if (loader != null) {
                  WindowLayoutComponent component = loader.getComponent();
                  // Without a window layout component there is no backend, so null is returned.
                  if (component != null) {
                     TaskWrapper wrapper = new TaskWrapper(9, classLoader);
                     // The version picks the backend: 9 or more gives V9, 6..8 gives V6, 2..5
                     // gives V2, exactly 1 gives the registry, and 0 or below gives the base
                     // layout; e.g. version 7 selects WindowLayoutV6.
                     int version = ExtensionVersion.getVersion();
                     if (version < 9) {
                        if (version < 6) {
                           if (version < 2) {
                              if (version == 1) {
                                 layout = new WindowLayoutRegistry(component, wrapper);
                              } else {
                                 layout = new WindowLayoutBase();
                              }
                           } else {
                              layout = new WindowLayoutV2(component, wrapper);
                           }
                        } else {
                           layout = new WindowLayoutV6(component, wrapper);
                        }
                     } else {
                        layout = new WindowLayoutV9(component, wrapper);
                     }
                  }
               }
            } catch (Throwable e) {
               // window extensions are unavailable; no layout is provided
            }
            return layout;
         }
         case 24:
            throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
         case 25: {
            SeparatorBuilder builder = new SeparatorBuilder(new BuilderOptions(1));
            // prepare and finish bracket the '-' separator append, and the built result is passed
            // to YearMonthAdapter together with 2.
            BaseCallback.prepare(builder);
            Checks.appendSeparator(builder, '-');
            BaseCallback.finish(builder);
            return new YearMonthAdapter(builder.build(), 2);
         }
         default:
            // The year takes 4 to 10 digits, and EXCEEDS_PAD adds a sign only beyond 4 digits,
            // e.g. 12345 prints as +12345. The month is always two digits, such as 03.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
      }
   }
}
