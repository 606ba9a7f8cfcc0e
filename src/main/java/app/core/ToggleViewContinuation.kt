package app.core

import android.view.View

/**
 * Click handler that checks the item if [checked] is false;
 * otherwise runs [onClick] if it is not null.
 */
internal fun checkOrClick(
    checked: Boolean,
    onCheckedChange: suspend (SmallImageViewHolder, Boolean) -> Unit,
    onClick: (suspend (SmallImageViewHolder) -> Unit)?
): suspend (SmallImageViewHolder, View) -> Unit = { holder, _ ->
    if (!checked) {
        // An unchecked item only gets checked here; a tap never unchecks it.
        onCheckedChange(holder, true)
    } else {
        // Tapping a checked item leaves it checked; with a null onClick the tap does nothing.
        onClick?.invoke(holder)
    }
}

/**
 * Click handler that unchecks the item if [checked] is true;
 * otherwise runs [onClick] if it is not null.
 */
internal fun uncheckOrClick(
    checked: Boolean,
    onCheckedChange: suspend (SmallImageViewHolder, Boolean) -> Unit,
    onClick: (suspend (SmallImageViewHolder) -> Unit)?
): suspend (SmallImageViewHolder, View) -> Unit = { holder, _ ->
    if (checked) {
        // `checked` is the value captured when this handler was built, not read at click time.
        onCheckedChange(holder, false)
    } else {
        onClick?.invoke(holder)
    }
}

/**
 * Click handler that unchecks the item if [checked] is true;
 * otherwise runs [onClick] if it is not null.
 */
internal fun toggleOffOrClick(
    checked: Boolean,
    onCheckedChange: suspend (SmallImageViewHolder, Boolean) -> Unit,
    onClick: (suspend (SmallImageViewHolder) -> Unit)?
): suspend (SmallImageViewHolder, View) -> Unit = { holder, _ ->
    if (checked) {
        // Same branching as uncheckOrClick: a checked item turns off, otherwise onClick runs if
        // present.
        onCheckedChange(holder, false)
    } else {
        onClick?.invoke(holder)
    }
}
