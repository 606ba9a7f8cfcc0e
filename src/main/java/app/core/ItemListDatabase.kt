package app.core

/** The database a list's items are read from: its item access object streams them all. */
fun interface ItemListDatabase {
    fun itemDao(): ItemStreamDao
}
