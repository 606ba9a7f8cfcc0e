package app.core

/**
 * The standard library's sequence steps under the names the web suggestions call them by: a list as a
 * sequence (SequenceAdapter), filtering (Sequences.chain), de-duplicating or mapping (YieldIterator) and
 * collecting (Sequences.toList).
 */
object Sequences {
    /** The sequence's elements, in order. */
    fun toList(sequence: Sequence<Any?>): List<Any?> = sequence.toList()

    /** The elements for which [predicate] answers true (Kotlin's filter). */
    fun chain(sequence: Sequence<Any?>, predicate: Function1<Any?, Any?>): Sequence<Any?> =
        sequence.filter { predicate(it) == true }
}

/** Items as a sequence; kind 1 is a list's elements in order (Kotlin's asSequence). */
class SequenceAdapter(val kind: Int, private val items: Iterable<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}

/**
 * A step over a sequence with a function, chosen by kind: 1 keeps the first element of each key that
 * [function] gives (Kotlin's distinctBy), 5 maps each element through it (Kotlin's map).
 */
class YieldIterator(
    val kind: Int,
    private val source: Sequence<Any?>,
    private val function: Function1<Any?, Any?>,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        1 -> source.distinctBy { function(it) }
        5 -> source.map { function(it) }
        else -> throw IllegalArgumentException("Unknown sequence step $kind")
    }.iterator()
}

/** The standard library's shared lambdas; kind 22 is the identity (what distinct() keys elements by). */
class SharedLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        22 -> value
        else -> throw IllegalArgumentException("Unknown shared lambda $kind")
    }
}
