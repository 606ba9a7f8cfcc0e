package app.core

import android.widget.ImageView
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import dralalio.launcher.R

/**
 * Where a theme card's signature request delivers (ThemeCardViewHolder.loadSignature): the loaded
 * image goes into the card's signature view. `kind` and `item` are what the card hands in.
 */
class SignatureListener(
    @JvmField val kind: Int,
    @JvmField val holder: ThemeCardViewHolder,
    @JvmField val item: ThemeBindItem,
) : Target {
    override fun onSuccess(result: Image) {
        val view = holder.itemView.findViewById<ImageView>(R.id.signature_image_view)
        view.setImageDrawable(result.asDrawable(view.resources))
    }
}
