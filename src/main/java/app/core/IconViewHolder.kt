package app.core

import android.view.View
import android.widget.ImageView
import dralalio.launcher.R
import kotlinx.coroutines.Job

/**
 * A row of the custom-icon dialog (custom_icon_dialog_item): the image view its icon goes into, and
 * the load that will fill it while one runs.
 */
class IconViewHolder(itemView: View) : BaseViewHolder(itemView) {
    @JvmField
    val iconView: ImageView = itemView.findViewById(R.id.icon_image_view)

    @JvmField
    var pendingJob: Job? = null
}
