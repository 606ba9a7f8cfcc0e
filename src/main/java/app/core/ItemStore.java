package app.core;

/**
 * The item store that the container hands out under this type (ActionCoordinator, ViewModelHolder and
 * WidgetHostManager take it; WidgetHostManager casts it to ItemStoreImpl for its members).
 */
public interface ItemStore {
}
