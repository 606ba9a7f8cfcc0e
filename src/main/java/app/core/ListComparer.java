/*
 * Checks whether two AppEntry lists match position by position. They match if they are the same
 * list, or if they have equal sizes and every index has keys equal per EqualityUtils.areEqual and
 * values equal under ==.
 */
package app.core;

import java.util.List;

public final class ListComparer {
    public static boolean listsMatch(List<AppEntry> x, List<AppEntry> y) {
        if (x == y) {
            return true;
        }
        if (x.size() == y.size()) {
            int N = x.size();
            for (int i = 0; i < N; i++) {
                if (!EqualityUtils.areEqual(x.get(i).key, y.get(i).key)
                        || x.get(i).value != y.get(i).value) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
