package app.core

/**
 * The private-space settings section that BackgroundTaskLambda 29+ works on: after its profile's apps are
 * loaded, the option read at index 21 is saved with the handler's line. Only the members that body reads.
 */
class PrivateSpaceSection(
    @JvmField val dev: ProfileManager,
    @JvmField val cameraIdOptions: AppRepository,
    @JvmField val isPay: ErrorReporter,
    @JvmField val prodSetting: OptionStore,
    @JvmField val proxySettings: IntSettings,
    @JvmField val registerMessageHandler: MessageLine,
) {
    /** Where the section's options are saved. */
    fun interface OptionStore {
        fun saveProxyOption(option: Int, line: String?)
    }

    /** The section's integer settings, by index. */
    fun interface IntSettings {
        fun getInt(index: Int): Int
    }

    /** The registered message handler's current line. */
    fun interface MessageLine {
        fun line(): String?
    }
}

/** The line that [PrivateSpaceSection.MessageLine] holds, under the name the section's body reads. */
val PrivateSpaceSection.MessageLine.javaScriptContextLine: String? get() = line()
