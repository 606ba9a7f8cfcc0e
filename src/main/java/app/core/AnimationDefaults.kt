package app.core

/** Defaults of the small press and shake animations. */
class AnimationDefaults {
    companion object
}
