/*
 * Immutable holder of font attributes; the constructor takes the three ints first, then name,
 * family and the boolean style.
 */
package app.core;

public final class FontSpec2 {
  public final String name;
  public final int size;
  public final boolean style;
  public final String family;
  public final int weight;
  public final int italic;

  public FontSpec2(int size, int weight, int italic, String name, String family, boolean style) {
    this.name = name;
    this.size = size;
    this.style = style;
    this.family = family;
    this.weight = weight;
    this.italic = italic;
  }
}
