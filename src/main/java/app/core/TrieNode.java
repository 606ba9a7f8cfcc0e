/*
 * Trie over a mapper's keys: insert walks or creates one child for each key position from index to
 * end, and stores the mapper on the last node.
 */
package app.core;

import android.util.SparseArray;

public final class TrieNode {
   public KeyMapper value;
   public final SparseArray children;

   public TrieNode(int capacity) {
      this.children = new SparseArray(capacity);
   }

   public final void insert(KeyMapper mapper, int index, int end) {
      int key = mapper.keyAt(index);
      TrieNode found;
      found = (TrieNode) this.children.get(key);
      TrieNode child = found;
      if (found == null) {
         child = new TrieNode(1);
         this.children.put(mapper.keyAt(index), child);
      }

      // For index 0 and end 2, nodes for the keys at positions 0, 1 and 2 are walked, and the
      // mapper lands on the third; a later insert along the same path overwrites it.
      if (end > index) {
         child.insert(mapper, index + 1, end);
      } else {
         child.value = mapper;
      }
   }
}
