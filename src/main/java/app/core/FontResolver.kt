package app.core

import androidx.compose.runtime.State

/** Resolves a font request to the typeface it names, as a state that holds it once it is loaded. */
interface FontResolver {
    fun resolve(request: FontRequest): State<Any>
}
