package app.core;

/**
 * Base of the holders such as OrderedMapHolder.
 */
public abstract class HolderBase {
}
