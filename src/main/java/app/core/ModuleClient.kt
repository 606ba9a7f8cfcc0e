package app.core

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi

/** The options of a Play services module client: the name of the module it asks for. */
data class ModuleOptions(@JvmField val moduleName: String) : Api.ApiOptions.HasOptions

/** The settings a module client is made with (Play services' GoogleApi.Settings). */
object ClientSettings {
    @JvmField
    val DEFAULT: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}

/**
 * A Play services client for one dynamically loaded module (ConfigHolder kind 1: the Cronet module), Play
 * services' GoogleApi. The activity, if any, is not used: the client is made on the application context.
 */
class ModuleClient(
    context: Context,
    @Suppress("UNUSED_PARAMETER") activity: Activity?,
    api: Api<ModuleOptions>,
    options: ModuleOptions,
    settings: GoogleApi.Settings,
) : GoogleApi<ModuleOptions>(context, api, options, settings) {

    companion object {
        /** The module API; its client builder is Play services' own default. */
        @JvmField
        val API: Api<ModuleOptions> =
            Api("ModuleInstall.API", object : Api.AbstractClientBuilder<Api.Client, ModuleOptions>() {}, Api.ClientKey<Api.Client>())
    }
}
