package app.core;

/** An icon shape as icon packs are drawn with it (IconCallback's shapes are ones). */
public interface IconShapeBase {
}
