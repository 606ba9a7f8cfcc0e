package app.core

/** Makes drawables for icons; its companion is handed to the helpers that build them. */
class DrawableFactory {
    companion object
}
