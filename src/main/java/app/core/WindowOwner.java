package app.core;

/** The owner of a window's lifecycle, which views that animate attach to (CardLayoutFactory.findOwner). */
public interface WindowOwner {

    ShaderAttachment getAttachment();
}
