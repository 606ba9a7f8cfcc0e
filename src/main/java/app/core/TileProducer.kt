package app.core

import java.util.Random

/** Makes the drawable of one icon of a generated icon pack (MarbleIconTile). */
interface TileProducer {
    suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any
}
