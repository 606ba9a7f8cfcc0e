package app.core

import android.content.Context

/** The network stack the app's requests go through once Cronet is ready: its HTTP client. */
class NetworkStack(val context: Context, val httpClient: CronetHttpClient)
