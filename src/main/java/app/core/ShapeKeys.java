/*
 * Shares two constant key-name sets: six attribute names and the lone "shapes" key.
 */
package app.core;

public abstract class ShapeKeys {
  public static final DataOwner attributeKeys = DataOwner.of(new String[] { "ch", "size", "w", "style", "fFamily", "data" });
  
  public static final DataOwner shapeKeys = DataOwner.of(new String[] { "shapes" });
}
