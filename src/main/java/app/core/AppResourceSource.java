package app.core;

/**
 * A source of the app's icon and label resources. Its Companion is the one that the icon pack
 * name parsers (PackageNameParser, PackParser) touch before they check a name. load is a suspend
 * function (ResultState is its continuation). As a launcher label source's source (LauncherLabelSource) it is
 * where labels come from (a MediaStore2): a package's label, the resource id behind a name, the package its
 * resources are kept for (cacheKey) and its apps by name.
 */
public interface AppResourceSource extends MediaStore2 {
    Companion Companion = new Companion();

    Object load(Object argument, kotlin.coroutines.Continuation continuation);

    String fetchLabel(String packageName);

    Object resolveId(String name);

    String getCacheKey();

    java.util.Map getApps();

    /** The generated icon pack whose style the source's icons are drawn in (ThemeIconSuspendLambda). */
    IconStyleSpec getStyleSpec();

    final class Companion {
    }
}
