/*
 * Contract for finding groups of a requested size and for reporting whether the source is ready.
 */
package app.core;

import java.util.List;

public interface GroupSource {
   List findGroups(Integer groupSize);

   boolean isReady();
}
