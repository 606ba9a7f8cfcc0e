package app.core

/** An icon drawable that already has its shape, so the renderer puts no plate behind it. */
interface ShapedDrawable
