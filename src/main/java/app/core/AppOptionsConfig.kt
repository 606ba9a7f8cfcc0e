package app.core

/** How an app's options are set up (AppOptionsProvider keeps it; the details dialog's listener hands it in). No member is read. */
interface AppOptionsConfig
