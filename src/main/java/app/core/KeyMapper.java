package app.core;

/**
 * Gives the key at each index of a sequence; TrieNode inserts a mapper along its keys.
 */
public interface KeyMapper {
    int keyAt(int index);
}
