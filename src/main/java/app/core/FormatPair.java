/*
 * Holds two component references, first and second, fixed at construction.
 */
package app.core;

public final class FormatPair {

    public final FirstComponent first;
    public final SecondComponent second;

    public FormatPair(FirstComponent first, SecondComponent second) {
        this.first = first;
        this.second = second;
    }
}
