package app.core;

/**
 * The categorization module's definitions that WidgetActionHandler2 21 registers, chosen by kind: 6 the category cache,
 * 7 the upstream category database source (CoroutineRunner, filed under the "upstream" name), 8 the category mapper.
 * ActionKey, the name that the module gives them, is the enum of a screen model's action keys (BRIEF decision 2).
 */
public final class CategoryDefinitions implements SuspendFunction1 {
    public final int kind;

    public CategoryDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute(Object resolver, Object parameters) {
        ComponentResolver r = (ComponentResolver) resolver;
        switch (kind) {
            case 6:
                return new CategoryCache();
            case 7:
                return new CoroutineRunner((SettingsRepository) TypeKey2.resolve(r, SettingsRepository.class),
                        (BackendClient) TypeKey2.resolve(r, BackendClient.class));
            case 8:
                return new CategoryMapper();
            default:
                throw new IllegalArgumentException("No definition of kind " + kind);
        }
    }
}
