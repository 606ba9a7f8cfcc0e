package app.core

import coil3.network.CacheStrategy

/** When a cached copy of an asset is used and when a download is cached: coil's default HTTP caching rules. */
class AssetPreloader : CacheStrategy by CacheStrategy.DEFAULT
