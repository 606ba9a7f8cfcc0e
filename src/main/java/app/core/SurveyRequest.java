package app.core;

import kotlin.reflect.KClass;

/**
 * One definition of the DI container as the start-up code and the categorization module build it
 * (Koin's BeanDefinition, as ProviderBinding): executor is its qualifier; the types added to
 * secondaryTypes and listener are bound to it too.
 */
public final class SurveyRequest extends ProviderBinding {
    public final TagHolder executor;

    public SurveyRequest(KClass primaryType, TagHolder executor, Object definition, int kind) {
        super(primaryType, executor, definition, kind);
        this.executor = executor;
    }
}
