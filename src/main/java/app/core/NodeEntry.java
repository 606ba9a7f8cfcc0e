/*
 * Holder pairing a SyntaxTree node with an int index and a Marker13 value, all in final fields.
 */
package app.core;

public final class NodeEntry {
  public final SyntaxTree node;
  public final int index;
  public final Marker13 value;

  public NodeEntry(SyntaxTree node, int index, Marker13 value) {
    this.node = node; 
    this.index = index; 
    this.value = value;
  }
}
