package app.core;

import java.util.ArrayList;

/**
 * ThemedInflaterHolder's companion: the preview's item list, made from the home screen it previews
 * (the search screen's navigator, none while it is not shown). No file shows what it holds, so the
 * list starts empty (a guess).
 */
public final class ThemeFactory2 {
    public static ArrayList createItems(ColorListener homeFragment) {
        return new ArrayList();
    }
}
