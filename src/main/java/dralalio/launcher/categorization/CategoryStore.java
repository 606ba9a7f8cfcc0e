package dralalio.launcher.categorization;

/** The store of app categories that the container hands out under this type (CategoryStoreImpl is bound to it):
 * it downloads the category database and keeps it. */
public interface CategoryStore extends CategoriesDownloader {
}
