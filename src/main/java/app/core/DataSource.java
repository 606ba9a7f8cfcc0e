package app.core;

/** The data source that the container hands out under this type (the theme module and the icon pack manager take it). */
public interface DataSource {
    /** The names of a package's components of the kinds that flags selects (MediaFlags), as MediaSearcher reads them. */
    java.util.List<String> query(String packageName, int flags);

    /** The packages and names that stand under the given one (MediaSearcher.collectChildren). */
    java.util.List<String> queryChildren(String name);

    /** The packages that an item stands for (MediaSearcher.collectComponents). */
    java.util.List<String> packagesFor(ComponentFolder key);

    /** The components that an item stands for: a package and, where it names one, a class. */
    java.util.List<kotlin.Pair<String, String>> componentsFor(ComponentFolder key);
}
