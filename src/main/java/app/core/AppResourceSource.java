package app.core;

/**
 * A source of the app's icon and label resources. Its Companion is the one that the icon pack
 * name parsers (PackageNameParser, PackParser) touch before they check a name. load is a suspend
 * function (ResultState is its continuation).
 */
public interface AppResourceSource {
    Companion Companion = new Companion();

    Object load(Object argument, kotlin.coroutines.Continuation continuation);

    /** The generated icon pack whose style the source's icons are drawn in (ThemeIconSuspendLambda). */
    IconStyleSpec getStyleSpec();

    final class Companion {
    }
}
