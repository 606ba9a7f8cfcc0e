package app.core

import dralalio.launcher.text.RemoteFontSource

/** The font screen's model: where its remote fonts are fetched from (HomeLaunchCoroutine body 8). */
class FontViewModel(val fontSource: RemoteFontSource)
