package app.core

/** How an item is customized: the resource that stands for it, and the label (null keeps its own). */
class ItemCustomization(val resource: ResolvedResource?, val label: CharSequence?)
