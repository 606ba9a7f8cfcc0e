/*
 * Holds one shared scheme list, built once by DrmSchemeList.copyOf from an empty list.
 */
package app.core;

/** The empty scheme list. */
public final class EmptySchemeList {
    public static final DrmSchemeList INSTANCE = DrmSchemeList.copyOf(java.util.Collections.emptyList());

    private EmptySchemeList() {
    }
}
