package app.core

/** Streams all stored items as they change. */
fun interface ItemStreamDao {
    fun observeAll(): EventStream
}
