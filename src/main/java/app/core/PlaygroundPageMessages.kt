package app.core

/**
 * A message row of a dialog page that names what it is about (SecretCommandHelper.showSettingInfo: a setting's
 * key over its values): a row tagged state, with from as its title and text under it, without icon or action.
 */
fun PlaygroundPage.addMessage(state: Any, from: CharSequence, text: CharSequence) {
    PlaygroundPage.addCaretTile(this, state, from, text, null, null, false, 0)
}
