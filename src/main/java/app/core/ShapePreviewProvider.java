package app.core;

/** What draws the preview of a shape tile on the Anycons shape sheet (ShapeItemAction's resolver). */
public interface ShapePreviewProvider {
}
