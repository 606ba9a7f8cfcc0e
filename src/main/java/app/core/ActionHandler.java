package app.core;

/**
 * A one-argument function that the app's callbacks implement under several method names (invoke,
 * apply, validate, convert, handle, migrate, invokeSuspend). Each default hands on to the next name
 * in a ring, so a caller may use any of them and reaches the one name that the implementer writes.
 */
public interface ActionHandler extends BakedVariant {
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return validate(value);
    }

    default Object validate(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return handle(value);
    }

    default Object handle(Object value) {
        return migrate(value);
    }

    default Object migrate(Object value) {
        return invokeSuspend(value);
    }

    default Object invokeSuspend(Object value) {
        return invoke(value);
    }

    /**
     * The call as the tile sheet's holders make it (ViewActionDispatcher 6/7, TileViewHolderFactory's delegate): the
     * function is given the tile; the holder and view add nothing that a one-argument function takes.
     */
    default Object bind(Object item, Object holder, Object view) {
        return invoke(item);
    }

    /** An onboarding variant chooser (BakedVariant) is one of these functions, given the experiment. */
    @Override
    default Object load(VariantKey key) {
        return invoke(key);
    }
}
