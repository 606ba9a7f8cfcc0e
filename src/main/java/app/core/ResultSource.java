/*
 * Supplies a DatabaseAccess through its single source method.
 */
package app.core;

public interface ResultSource {
   DatabaseAccess source();
}
