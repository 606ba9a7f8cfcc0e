package dralalio.launcher.categorization;

/** Sorts the apps into categories; the DI hands CategoryManagerImpl out under this type. */
public interface CategoryManager {
}
