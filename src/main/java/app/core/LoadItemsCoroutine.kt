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
) : SuspendLambdaBase(2) {

    override suspend fun invoke() {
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
