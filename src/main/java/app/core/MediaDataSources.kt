package app.core

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/** Where the screens' videos are read from: local files and assets, and the streams' hosts over HTTP. */
class MediaDataSources(context: Context) {
    @JvmField
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
}
