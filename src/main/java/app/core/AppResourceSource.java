package app.core;

/**
 * A source of the app's icon and label resources. Its Companion is the one that the icon pack
 * name parsers (PackageNameParser, PackParser) touch before they check a name.
 */
public interface AppResourceSource {
    Companion Companion = new Companion();

    final class Companion {
    }
}
