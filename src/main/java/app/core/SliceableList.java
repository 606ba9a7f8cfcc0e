/*
 * Random-access list that also offers slice(count), which returns another SliceableList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
   SliceableList slice(int count);
}
