package app.core

import android.text.SpannableStringBuilder

/**
 * Appends one placeholder character that [span] covers (an image span draws over it), as the purchase
 * list's fair prices text does ("?" under the icon, flags 17); the builder comes back for the next append.
 */
fun SpannableStringBuilder.appendSpan(span: Any): SpannableStringBuilder = append("?", span, 17)
