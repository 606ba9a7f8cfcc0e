package app.core

/** The source of the icon packs the picker lists (the installed and the served ones). */
class StubImpl(private val installed: () -> List<IconPackOption>) : Stub {
    fun iconPacks(): List<IconPackOption> = installed()
}
