/*
 * Holds one shared instance of a class with no other members.
 */
package app.core;

public final class Defaults2 {
	public static final Defaults2 INSTANCE = new Defaults2();
}
