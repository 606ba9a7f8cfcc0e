package app.core;

/** Options handed to RenderNode2.recordContent with the content to record. */
public final class ContentOptions {
}
