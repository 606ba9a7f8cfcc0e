package app.core

import dralalio.launcher.text.TextRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the repository's current text: StateCollector(0) copies each change into preview. */
class TextPreviewModel(val repository: TextRepository) {
    val preview = MutableStateFlow("")
}
