package app.core;

/** Effect that RenderNode2.setRenderEffect applies to a render node. */
public final class EffectSpec {
}
