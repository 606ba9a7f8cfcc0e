package dralalio.launcher.categorization;

/** The store of app categories that the container hands out under this type (CategoryStoreImpl is bound to it). */
public interface CategoryStore {
}
