package app.core

import android.content.Context
import android.graphics.drawable.DrawableWrapper

/** The coin face of CoinFlipAnimator: the drawable resource resId, as its own copy, so a tint stays on this coin. */
class CoinDrawable(context: Context, resId: Int) : DrawableWrapper(context.getDrawable(resId)!!.mutate())
