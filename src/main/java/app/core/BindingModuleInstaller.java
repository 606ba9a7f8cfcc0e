package app.core;

import kotlin.reflect.KClass;

/**
 * Binds a registered binding to one more type (Koin's bind), as the modules call it; also the base
 * class of ObservableValue.
 */
public abstract class BindingModuleInstaller {

    /** An enum's serializer under its serial name and its entries' names (QueryInterpreter.createEnumSerializer). */
    public static kotlinx.serialization.KSerializer createEnumSerializer(String serialName, Enum[] values, String[] names, java.lang.annotation.Annotation[][] entryAnnotations) {
        return QueryInterpreter.createEnumSerializer(serialName, values, names, entryAnnotations);
    }

    public static BindingCallback install(BindingCallback callback, KClass type) {
        return callback.bind(type);
    }

    /**
     * The content that ViewActionDispatcher 4 recomposes: (ChangelogTarget, ShortcutTarget, composer, changed flags), as
     * a composable's restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
     */
    public static void install(ChangelogTarget target, ShortcutTarget shortcut, ComposerAdapter composer, int changed) {
    }

    /** The value that an ObservableValue holds. */
    public abstract Object getValue();

    public abstract void setValue(Object value);

    /** Koin's module(): a registry filled by the declaration. */
    public static ComponentRegistry create(ActionHandler declaration) {
        return ComponentRegistryKt.installBindings(declaration::invoke);
    }

    /** [create] under the name that StateHolder4 calls it by. */
    public static ComponentRegistry createRegistry(ActionHandler declaration) {
        return create(declaration);
    }

    /**
     * Accepts only the location priorities (high accuracy 100, balanced 102, low power 104, passive 105); any other
     * value is an IllegalArgumentException.
     */
    public static void checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }

    /**
     * The content that DeferredAction 3 recomposes: (slot descriptors, content, composer, changed flags), as a
     * composable's restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
     */
    public static void install(SlotDescriptor[] descriptors, ContinuationInterface content, ComposerAdapter composer, int changed) {
    }
}
