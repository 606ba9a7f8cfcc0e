package app.core

import android.widget.Toast
import dralalio.launcher.R

/**
 * Suspend block run for [BaseSectionController]. Cases 0 and 2 open an [ItemEditor] once access
 * is granted; case 1 loads a confile, stores it and hands it to [ConfileTask] on the background context.
 */
internal class LoadItemsCoroutine(
    private val scope: BaseSectionController,
    private val caseIndex: Int,
    completion: Continuation2? = null,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    /** The form the Java callers use: the section, the completion, then the case. */
    constructor(scope: BaseSectionController, completion: Continuation2?, caseIndex: Int) :
        this(scope, caseIndex, completion)

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        LoadItemsCoroutine(scope, caseIndex, completion)

    /** Runs the block for a launch: [invoke] with the launch's continuation. */
    override fun invoke(receiver: Any?, completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { invoke() }

    suspend fun invoke() {
        with(scope) {
            // Every index except 1 opens the same editor, so 2 and any other value behave like 0.
            when (caseIndex) {
                // Without access, nothing is attached and no message is shown.
                0 -> if (accessGuard.isGranted()) {
                    editorConfig.run {
                        itemHost().attach(
                            ItemEditor(
                                items,
                                scope,
                                source,
                                target,
                                style,
                                mode,
                                options,
                            ),
                        )
                    }
                }
                // The cast requires confileSource to be a DefaultConfileSource and throws
                // otherwise. A null load adds nothing and only shows the error toast.
                1 -> (confileSource as DefaultConfileSource).load()
                    ?.also { confile ->
                        items.add(confile)

                        // The confile is already in items when ConfileTask starts on the
                        // background dispatcher, with 0 as its second argument.
                        runOn(
                            dispatchers.background,
                            ConfileTask(confile, 0),
                        )
                    }
                    ?: Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                else -> if (accessGuard.isGranted()) {
                    editorConfig.run {
                        itemHost().attach(
                            ItemEditor(
                                items,
                                scope,
                                source,
                                target,
                                style,
                                mode,
                                options,
                            ),
                        )
                    }
                }
            }
        }
    }
}
