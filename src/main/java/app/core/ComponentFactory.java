/*
 * Acts as a numbered value factory: the kind fixed at construction picks one branch of create(),
 * which returns a DI component, a state holder, a cache or a kotlinx serialization serializer for
 * backend, theme and debug models. Callers make one ComponentFactory per kind and call create()
 * whenever a value is needed. Branches built with new give a fresh object on each call, while
 * others hand back a serializer or instance taken from a companion or singleton. The static
 * helpers at the end all return ClassLookup's key for a class.
 */
package app.core;

import android.util.LruCache;

import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.play_store.ReferrerDetails;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.theming.sharing.SharedTheme;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ComponentFactory implements ValueFactory {
    /**
     * Selects the branch of create(); because it is final, a given factory always yields the same
     * kind of value.
     */
    public final int kind;

    public ComponentFactory(final int kindParam) {
        kind = kindParam;
    }

    @Override
    public final Object create() {
        // Kinds 0 through 28 have their own branch; any other value, negatives included, falls to
        // default and yields the IconPack serializer.
        switch (kind) {
            case 0:
                return new SharedState();
            case 1:
                return EventChannels.create(Integer.MAX_VALUE, 0, 6);
            case 2: {
                // Reading a Companion field only forces that class to initialize; the value
                // returned depends only on the ModelSerializerProvider argument.
                PlayPurchaseSignInRequest.Companion companion = PlayPurchaseSignInRequest.Companion;
                return new ModelSerializerProvider(1);
            }
            case 3:
                // Serializes the default font object under the serial name "default" with no
                // annotations; case 4 does the same for the pro font under "neo".
                return new ObjectSerializer(
                    "default",
                    PredefinedThemesFont$Default.INSTANCE,
                    new Annotation[0]
                );
            case 4:
                return new ObjectSerializer(
                    "neo",
                    PredefinedThemesFont$Pro.INSTANCE,
                    new Annotation[0]
                );
            case 5: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new ModelSerializerProvider(0);
            }
            case 6: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new ModelSerializerProvider(2);
            }
            case 7: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new ModelSerializerProvider(3);
            }
            case 8: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new ModelSerializerProvider(1);
            }
            case 9: {
                PricingOverviewResponse.Companion companion = PricingOverviewResponse.Companion;
                // Serializer for a map keyed by license type with purchase offers as values, built
                // from the two companions' serializers.
                return new MapSerializer(
                    ProLicenseType.Companion.serializer(),
                    PurchaseOffer.Companion.serializer()
                );
            }
            case 10:
                // Cases 10 and 11 return holders that start at StateKind.NONE and false
                // respectively.
                return MutableValues.of(StateKind.NONE);
            case 11:
                return MutableValues.of(Boolean.FALSE);
            case 12:
                // Names pair with ProLicenseType.values() by index, so the first constant
                // serializes as "lifetime" and the second as "yearly", and reordering the enum
                // constants would swap them. No entry carries annotations.
                return EnumSerializers.createAnnotated(
                    "dralalio.launcher.backend.purchase.stripe.model.ProLicenseType",
                    ProLicenseType.values(),
                    new String[]{
                        "lifetime",
                        "yearly"
                    },
                    new Annotation[][]{
                        null,
                        null
                    }
                );
            case 13: {
                PurchaseRequest.Companion companion = PurchaseRequest.Companion;
                return ProLicenseType.Companion.serializer();
            }
            case 14: {
                // Sorts the list held by themeEditModules with SelectorComparator(10) before
                // building definitions, so the output follows that order.
                final List<ModuleProvider> themeEditViewModules = CollectionsHelper.sortedWith(
                    (List) ModuleLists.themeEditModules.getValue(),
                    new SelectorComparator(10)
                );
                final ArrayList<FlagEntry> themeEditViewModuleDefinitions = new ArrayList<>();
                final int size = themeEditViewModules.size();
                // Adds one FlagEntry per module, each pairing a DefinitionSpec from
                // DefinitionFactory2(25) with the ModuleViewModel class key; an empty list yields
                // an empty ArrayList.
                for (int i = 0; i < size; i++) {
                    final ModuleProvider element = themeEditViewModules.get(i);
                    themeEditViewModuleDefinitions.add(
                        new FlagEntry(
                            new DefinitionSpec(
                                new DefinitionFactory2(25),
                                null,
                                6
                            ),
                            ClassLookup.forClass(ModuleViewModel.class)
                        )
                    );
                }
                return themeEditViewModuleDefinitions;
            }
            case 15: {
                final List<ModuleProvider> iconPackViewModules = CollectionsHelper.sortedWith(
                    (List) ModuleLists.iconPackModules.getValue(),
                    new SelectorComparator(11)
                );
                final ArrayList<FlagEntry> iconPackViewModuleDefinitions = new ArrayList<>();
                // An empty icon-pack module list returns a new, empty ArrayList.
                if (iconPackViewModules.size() <= 0) {
                    return iconPackViewModuleDefinitions;
                }
                CallbackRunner.run();
                return null;
            }
            case 16: {
                ReferrerDetails.Companion companion = ReferrerDetails.Companion;
                // Map serializer that uses SerialTypeKey for both keys and values.
                return new MapSerializer(
                    SerialTypeKey.INSTANCE,
                    SerialTypeKey.INSTANCE
                );
            }
            case 17:
                return new ComponentRegistry();
            case 18: {
                // Only loads the holder; nothing is provided here.
                SharedComponent component = InstanceHolder.instance;
                return null;
            }
            case 19:
                return new IndexedComponent(0);
            case 20:
                // Returns the shared FallbackValue instance rather than a new object.
                return FallbackValue.INSTANCE;
            case 21: {
                SecretCommandHelper$runCommandInternal$DebugUsageData.Companion companion =
                    SecretCommandHelper$runCommandInternal$DebugUsageData.Companion;
                // Wraps the serializer of the debug item-info usage data; the DebugUsageData
                // companion is only read.
                return new SerializerHolder(
                    SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.Companion.serializer()
                );
            }
            case 22:
                // A suggestion-list entry whose drawer item is labelled "Secret commands", with 0
                // as its first argument.
                return new SuggestionElement(
                    new AppDrawerItem(
                        0,
                        "Secret commands"
                    )
                );
            case 23:
                return new FlagItem();
            case 24: {
                // Only loads the holder; nothing is provided here.
                SharedCache store = CacheHolder.CACHE;
                return null;
            }
            case 25: {
                Iterator iterator;
                try {
                    // Builds the provider list from a fixed one-element array; any failure while
                    // getting the iterator is rethrown as ServiceConfigurationError, the error
                    // ServiceLoader raises when a provider lookup fails.
                    iterator = Arrays.asList(
                        new ModuleProvider[]{new ModuleProvider()}
                    ).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ServiceLists.wrap(
                    IteratorSequences.toList(
                        IteratorSequences.fromIterator(iterator)
                    )
                );
            }
            case 26: {
                Iterator iterator;
                try {
                    // Takes the same path as case 25 over an empty array, so the wrapped list
                    // holds no services.
                    iterator = Arrays.asList(
                        new OptionalService[0]
                    ).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ServiceLists.wrap(
                    IteratorSequences.toList(
                        IteratorSequences.fromIterator(iterator)
                    )
                );
            }
            case 27:
                // Android's LruCache counts each entry as size 1 unless sizeOf is overridden, so
                // this keeps at most 64 entries and evicts the least recently used.
                return new LruCache<>(64);
            case 28:
                return new ComponentStore();
            default: {
                // The SharedTheme companion is only read; the result is the IconPack serializer.
                SharedTheme.Companion companion = SharedTheme.Companion;
                return SharedTheme.IconPack.Companion.serializer();
            }
        }
    }

    // The container's key of a class, as ClassLookup makes it, under the names the DI modules use here.

    public static kotlin.reflect.KClass classOf(Class type) {
        return ClassLookup.of(type);
    }

    /**
     * Identical to classOf; the four helpers differ only in name.
     */
    public static kotlin.reflect.KClass of(Class type) {
        return ClassLookup.of(type);
    }

    public static kotlin.reflect.KClass keyOf(Class type) {
        return ClassLookup.of(type);
    }

    public static kotlin.reflect.KClass forClass(Class type) {
        return ClassLookup.of(type);
    }
}
