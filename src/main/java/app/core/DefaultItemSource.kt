package app.core

/**
 * An item that a card can show: shared (several cards show it) or the card's own, and the mode it is
 * shown in (SectionList sorts a card's items by both).
 */
interface CardCandidate {
    fun isShared(): Boolean

    val mode: ItemMode
}

/** Where a card's items come from: the candidates that compete for it, and its fixed entries. */
interface DefaultItemSource {
    suspend fun candidates(): List<CardCandidate>

    suspend fun entries(): List<CardCandidate>
}
