package app.core

import kotlin.random.Random

/** The draw that decides whether a rate prompt is shown: it fires with the given probability (0 never, 1 always). */
class RateTrigger(private val random: Random = Random.Default) {
    fun fires(probability: Double): Boolean = random.nextDouble() < probability
}
