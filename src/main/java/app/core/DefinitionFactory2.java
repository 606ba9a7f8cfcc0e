/*
 * Builds one object per numeric id when create is called: serializers, date and time formats,
 * dependency-container lookups, an HTTP retry policy, a spring configuration, a client-info string
 * and a few fixed values. The id chosen at construction picks exactly one switch branch, and any
 * id outside 0–28 falls to the default. Ids 5 and 6 wrap a new instance of this class, with id 8
 * or 7, in a ScopedFactory, so those lookups come back through this same switch when the factory
 * is used. Branches that need the container set result only when getKoinScopeOrNull returns one.
 */
package app.core;

import android.os.Build;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.ataglance.OverlapClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.core.LauncherApplication;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

public final class DefinitionFactory2 implements Definition {
   /**
    * Fixed at construction; create switches on it on every call.
    */
   public final int id;

   public DefinitionFactory2(int id) {
      this.id = id;
   }

   @Override
   public final Object create() {
      Object result = null;
      switch(this.id) {
      case 0:
         return LongSerializer.instance;
      case 1:
         return DoubleSerializer.instance;
      case 2:
         return StringMapSerializer.instance;
      case 3:
         return BooleanSerializer.instance;
      case 4: {
         KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
         SerialTypeKey keySerializer = SerialTypeKey.instance;
         kotlinx.serialization.KSerializer moneySerializer = Money.Companion.serializer();
         // Two levels of map: both key types use SerialTypeKey, and the inner values are Money, so
         // each outer key maps to a map of keys to money amounts.
         MapSerializer innerMap = new MapSerializer(keySerializer, moneySerializer);
         return new MapSerializer(keySerializer, innerMap);
      }
      case 5: {
         KoinScope container = CoroutineLauncher.getKoinScopeOrNull();
         if (container != null) {
            // Id 8 returns the container itself, so the scoped factory holds the container plus a
            // deferred lookup of that same container.
            DefinitionFactory2 factory = new DefinitionFactory2(8);
            result = new ScopedFactory(container, factory);
         } else {
            Preconditions.fail("KoinApplication has not been started");
         }

         return result;
      }
      case 6: {
         KoinScope container = CoroutineLauncher.getKoinScopeOrNull();
         if (container != null) {
            // Id 7 returns this same registry resolver, so the factory pairs the resolver with a
            // deferred lookup of itself.
            DependencyResolver resolver = (DependencyResolver)container.registry.resolver;
            DefinitionFactory2 factory = new DefinitionFactory2(7);
            result = new ScopedFactory(resolver, factory);
         } else {
            Preconditions.fail("KoinApplication has not been started");
         }

         return result;
      }
      case 7: {
         KoinScope container = CoroutineLauncher.getKoinScopeOrNull();
         if (container != null) {
            result = (DependencyResolver)container.registry.resolver;
         } else {
            Preconditions.fail("KoinApplication has not been started");
         }

         return result;
      }
      case 8: {
         KoinScope container = CoroutineLauncher.getKoinScopeOrNull();
         if (container != null) {
            result = container;
         } else {
            Preconditions.fail("KoinApplication has not been started");
         }

         return result;
      }
      case 9: {
         AppInitializer initializer = LauncherApplication.Companion;
         ListBuilder builder = new ListBuilder();
         BackendClient.Companion.getClass();
         // Timeout and retry delay come from TimeoutDefaults, converted to Seconds before the
         // policy is built.
         builder.timeout = Seconds.create(TimeoutDefaults.timeoutSeconds);
         builder.retryDelay = Seconds.create(TimeoutDefaults.retryDelaySeconds);
         LazyValue client = ApiRequests.client;
         // The interceptor is added to the builder before RetryPolicy copies the builder's
         // settings.
         RetryInterceptor interceptor = new RetryInterceptor(4);
         builder.interceptors.add(interceptor);
         return new RetryPolicy(builder);
      }
      case 10: {
         AppInitializer initializer = LauncherApplication.Companion;
         return new ConnectionConfig();
      }
      case 11:
         // The ISO date format (year-month-day with '-' between): kotlinx-datetime's own.
         return kotlinx.datetime.LocalDate.Formats.INSTANCE.getISO();
      case 12:
         // The basic ISO date format (yearmonthday, no separators): kotlinx-datetime's own.
         return kotlinx.datetime.LocalDate.Formats.INSTANCE.getISO_BASIC();
      case 13:
         // Ids 13 and 15 never return; they report that a required composition local has no value.
         throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 14: {
         androidx.compose.runtime.ProvidableCompositionLocal owner = LocalOwners.local;
         // The composition local is read, but the DialogHelper singleton is returned either way.
         return DialogHelper.INSTANCE;
      }
      case 15:
         throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
      case 16:
         // The ISO time format (hour:minute, then optionally :second and .fraction): kotlinx-datetime's own.
         return kotlinx.datetime.LocalTime.Formats.INSTANCE.getISO();
      case 17: {
         androidx.compose.runtime.ProvidableCompositionLocal owner = LocalDefaults.local;
         // Returns false no matter what the composition local holds.
         return Boolean.FALSE;
      }
      case 18:
         return CharSerializer.instance;
      case 19: {
         MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
         return ColorSource.Companion.serializer();
      }
      case 20: {
         MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
         return ColorSource.Companion.serializer();
      }
      case 21: {
         SerialDescriptor[] descriptors = new SerialDescriptor[0];
         // The literal is never blank, so this branch always builds the descriptor; the else path
         // only covers the blank-name rule.
         if (!StringChecks.isBlank("kotlinx.datetime.MonthBased")) {
            SerialDescriptorBuilder descriptor = new SerialDescriptorBuilder("kotlinx.datetime.MonthBased");
            descriptor.element("months", IntSerializer.descriptor);
            StructureKind kind = DescriptorKinds.CLASS;
            // Read after the single "months" element is added, so the count is 1.
            int elementCount = descriptor.elementNames.size();
            // The empty descriptor array becomes an empty list, so the descriptor has no type
            // parameters.
            List typeParameters = ListUtils.asList(descriptors);
            result = new BuiltSerialDescriptor("kotlinx.datetime.MonthBased", kind, elementCount, typeParameters, descriptor);
         } else {
            Preconditions.require("Blank serial names are prohibited");
         }

         return result;
      }
      case 22:
         return UnitSerializer.instance;
      case 23: {
         // Starts at 0, then gets damping ratio 0.75 and stiffness 200.
         Spring spring = new Spring(0.0F);
         spring.setDampingRatio(0.75F);
         spring.setStiffness(200.0F);
         return spring;
      }
      case 24: {
         AppVersionInfo productInfo = new AppVersionInfo();
         Integer sdkInt = Build.VERSION.SDK_INT;
         String manufacturer = Build.MANUFACTURER;
         // Joins the parts with spaces; for example, SDK 34 and manufacturer X give "NL/<info>
         // SDK/34 MF/X". When MANUFACTURER is null, the third element is null rather than a
         // prefixed string.
         return ListUtils.join(new String[]{"NL/" + productInfo, "SDK/" + sdkInt,
               manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", null, 62);
      }
      case 25: {
         // Built from a fresh builder, so this policy gets none of id 9's timeouts or interceptor;
         // it serves as the list's element serializer.
         RetryPolicy policy = new RetryPolicy(new ListBuilder());
         return new ListSerializer(policy);
      }
      case 26: {
         List benefits = PaywallBenefitsKt.benefits;
         // Reads the benefits list and then returns Unit, so callers get no data from this id.
         return Unit.instance;
      }
      case 27: {
         OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
         HorizontalClockAlignment[] alignments = HorizontalClockAlignment.values();
         // Serializes HorizontalClockAlignment by its fully qualified name, covering all its
         // values in declaration order.
         return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", alignments);
      }
      case 28: {
         OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
         return ColorSource.Companion.serializer();
      }
      // Same result as ids 19, 20 and 28: the color-source serializer.
      default: {
         OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
         return ColorSource.Companion.serializer();
      }
      }
   }
}
