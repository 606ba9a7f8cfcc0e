package app.core

import java.util.Random

/** Makes the drawable of one icon of a generated icon pack (MarbleIconTile). */
interface TileProducer {
    suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any

    /** produce as IconDrawableCreator calls it, with the caller's callback in place of the factory, which no producer reads. */
    suspend fun produce(iconId: Int, callback: ActionHandler, frameIndex: Int, random: Random?): Any =
        produce(iconId, null as DrawableFactory?, frameIndex, random)
}
