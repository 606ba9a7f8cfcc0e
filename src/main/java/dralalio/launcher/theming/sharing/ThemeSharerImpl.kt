package dralalio.launcher.theming.sharing

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.core.BuiltinIconPack
import app.core.FontRepository
import app.core.FontThemeConverter
import app.core.IconPackOption
import app.core.IconPackResolver
import app.core.IconShape
import app.core.ImportedTheme
import app.core.LauncherTaskContinuation
import app.core.ReshapeState
import app.core.ResourceHelper
import app.core.ResultBox
import app.core.SharedTextColor
import app.core.SubscribableImpl
import app.core.ValidPackageName
import dralalio.launcher.theming.ThemeHost
import dralalio.launcher.theming.ThemeManager
import java.io.File
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The theme sharer that the theme module hands out (its sharing entry, ThemeModuleDefinition 0) and its share controller
 * works through. [share] writes the current theme (the selected icon pack at the icon size, the font as the font
 * converter exports it, the text colour of the background mode) as a theme file in the layout ThemeFileReader reads: the
 * header (magic and version), the nonce, then the theme's JSON sealed with AES-GCM under the reader's key, the header as
 * its associated data. [importTheme] reads a file through the reader (LauncherTaskContinuation 16), checks its icon pack
 * and font with the theme module's resolvers and keeps the theme under a new id in the imported themes' folder, which the
 * themes screen lists ([importedThemes]) and applies ([applyImported]).
 */
class ThemeSharerImpl(
    private val context: Context,
    private val reader: ThemeFileReader,
    private val fonts: FontThemeConverter,
    private val iconPacks: IconPackResolver,
    private val fontSettings: FontRepository,
    private val selectedPacks: SubscribableImpl,
    private val themes: ThemeManager,
    private val preferences: SharedPreferences,
) : ThemeSharingEntry {

    override suspend fun share(): Result<File> = withContext(Dispatchers.IO) {
        val font = fontSettings.loadFontSettings()
            .fold({ fonts.exportFont(it) }, { Result.failure(ThemeSharingException.Error("The font setting cannot be read", it)) })
            .getOrElse { return@withContext Result.failure(it) }
        val size = preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100)
        val pack = selectedPacks.selectedPackage()?.let { SharedTheme.IconPack.External(it, size, IconShape.CIRCLE) }
            ?: SharedTheme.IconPack.System(size, IconShape.CIRCLE)
        val textColor = if (themes.backgroundColorMode() == 2) SharedTextColor.LIGHT else SharedTextColor.DARK
        try {
            Result.success(write(SharedTheme(pack, font, textColor)))
        } catch (e: Exception) {
            Result.failure(ThemeSharingException.Error("Failed to write theme file", e))
        }
    }

    /** Applies the theme that was shared with the app: no caller hands one here, so there is none to apply. */
    override suspend fun applyTheme(): Result<ImportedTheme> =
        Result.failure(ThemeSharingException.Error("No shared theme to apply", null))

    override suspend fun importTheme(uri: Uri): Result<ImportedTheme> {
        // The reading runs whole in its frame's first step (it does not suspend).
        val read = (withContext(Dispatchers.IO) { LauncherTaskContinuation(reader, uri, null, 16).invokeSuspend(Unit) } as ResultBox).value
        ThemeFileReader.failureOf(read)?.let { return Result.failure(it) }
        val theme = read as SharedTheme
        iconPacks.resolve(theme.iconPack).onFailure { return Result.failure(it) }
        fonts.importFont(theme.font).onFailure { return Result.failure(it) }
        val id = UUID.randomUUID().toString()
        return withContext(Dispatchers.IO) {
            try {
                File(importedDir(context).apply { mkdirs() }, "$id.json")
                    .writeText(reader.format.json.encodeToString(SharedTheme.serializer(), theme))
                Result.success(ImportedTheme(id, uri.lastPathSegment))
            } catch (e: Exception) {
                Result.failure(ThemeSharingException.Error("Failed to keep the imported theme", e))
            }
        }
    }

    /** The imported themes (the imported themes' folder) by their ids, oldest first: the themes screen's tab 2. */
    fun importedThemes(): List<Pair<String, SharedTheme>> =
        importedDir(context).listFiles { file -> file.name.endsWith(".json") }.orEmpty().sortedBy { it.lastModified() }
            .mapNotNull { file ->
                runCatching { file.nameWithoutExtension to reader.format.json.decodeFromString(SharedTheme.serializer(), file.readText()) }.getOrNull()
            }

    /**
     * Applies the imported theme [id] (the themes screen's apply button on tab 2): its icon pack, resolved by the theme
     * module's resolver, becomes the selected pack at its size and in its shape, its text colour the background mode
     * (light text on the dark background), and its font the font.
     */
    @JvmName("applyImported")
    suspend fun applyImported(id: String): Result<kotlin.Unit> {
        val theme = importedThemes().firstOrNull { it.first == id }?.second
            ?: return Result.failure(ThemeSharingException.Error("No imported theme $id", null))
        val config = iconPacks.resolve(theme.iconPack).getOrElse { return Result.failure(it) }
        val font = fonts.importFont(theme.font).getOrElse { return Result.failure(it) }
        selectedPacks.select(when (val pack = config.pack) {
            is ValidPackageName -> BuiltinIconPack(pack.encoded)
            is IconPackOption -> pack
            else -> null
        })
        preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", config.sizePercent).apply()
        (KoinJavaComponent.get<ResourceHelper>(ResourceHelper::class.java) as ReshapeState).flow.value = config.shape
        (themes as ThemeHost).darkThemePreference.set(if (theme.textColor == SharedTextColor.LIGHT) 2 else 1)
        return fontSettings.applyFontSettings(font)
    }

    /** The theme file of [theme] in the cache's themes folder, which the file provider hands to the share. */
    private fun write(theme: SharedTheme): File {
        val header = ThemeFileReader.MAGIC + byteArrayOf(1, 0, 0, 0)
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(32), "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD(header)
        val sealed = cipher.doFinal(reader.format.json.encodeToString(SharedTheme.serializer(), theme).toByteArray())
        val file = File(File(context.cacheDir, "themes").apply { mkdirs() }, "theme.nlt")
        file.outputStream().use { out ->
            out.write(header)
            out.write(nonce)
            out.write(sealed)
        }
        return file
    }

    companion object {
        /** The folder of the imported themes, one JSON file each, named by the theme's id. */
        @JvmStatic
        fun importedDir(context: Context) = File(context.filesDir, "imported_themes")
    }
}
