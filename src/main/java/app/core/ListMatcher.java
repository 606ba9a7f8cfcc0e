/*
 * Single-method interface that decides whether two array lists match.
 */
package app.core;

import java.util.ArrayList;

public interface ListMatcher {
    boolean matches(ArrayList list, ArrayList list2);
}
