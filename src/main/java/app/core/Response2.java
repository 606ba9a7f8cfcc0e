/*
 * Declares long arithmetic: a zero value, the four operations plus remainder, negation, absolute
 * value, a sign test and conversion to ByteRange.
 */
package app.core;

public interface Response2 {

    long zero();

    long plus(long a, long b);

    long minus(long a, long b);

    long times(long a, long b);

    long divide(long a, long b);

    long remainder(long a, long b);

    boolean isNegative();

    long negate(long a);

    long abs(long a);

    ByteRange toByteRange(long a);
}
