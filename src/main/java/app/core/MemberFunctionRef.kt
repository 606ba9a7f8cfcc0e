package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to a member function bound to its receiver (Kotlin's compiled `receiver::function`), chosen by kind:
 * kind 13 is CustomIconSuggestionsController.onClickOnSuggestion.
 */
class MemberFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    unused: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 13) {
            (boundReceiver as CustomIconSuggestionsController).onClickOnSuggestion(p1 as CustomIconSuggestion)
        }
        return kotlin.Unit
    }
}
