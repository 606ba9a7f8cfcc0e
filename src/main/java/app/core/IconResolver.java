/*
 * A single-method interface that maps an icon request to a resolved icon.
 */
package app.core;

public interface IconResolver {
    ResolvedIcon resolve(IconRequest request);
}
