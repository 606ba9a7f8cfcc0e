/*
 * Immutable wrapper around one boolean value set at construction.
 */
package app.core;

		public final class FlagHolder {
    public final boolean value;

    public FlagHolder(boolean z) {
        this.value = z;
    }
}
