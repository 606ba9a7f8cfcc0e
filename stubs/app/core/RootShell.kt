/*
 * Stand-in for the shell API of the root-shell library (libsu, not served by Maven Central): a job of commands run in
 * a shell session, its result handed to a callback on the callback executor. Written from its one caller
 * (LockScreenActionController, which locks the screen with "input keyevent 26"). No root shell is opened in this
 * build: the one session there is runs without root, so it refuses every command with exit code 1, as a shell
 * without root refuses the input command.
 */
package app.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** What a shell job ended with; 0 is success. */
class ShellResult(@JvmField val exitCode: Int)

/** Commands that a job writes to the shell. */
class CommandInput(val commands: Array<String>)

fun interface ShellResultCallback {
    fun onResult(result: ShellResult)
}

fun interface ShellConsumer {
    fun accept(shell: ShellSession)
}

object ShellDefaults {
    /** Results are handed to their callbacks on the main thread. */
    @JvmField
    val callbackExecutor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
}

/** A shell that commands run in; the one here has no root. */
class ShellSession internal constructor() {
    fun run(commands: List<String>): ShellResult = ShellResult(1)

    companion object {
        /** Where a session is opened when none is cached. */
        @JvmField
        val EXECUTOR: Executor = Executors.newCachedThreadPool()
    }
}

object ShellSessions {
    @Volatile
    private var shell: ShellSession? = null

    /** The session opened before, or null. */
    fun cached(): ShellSession? = shell

    /** The session, opened on the first call. */
    @Synchronized
    fun obtain(): ShellSession = shell ?: ShellSession().also { shell = it }
}

/** Commands to run in a shell: runIn hands it the session and starts its task, which executes the commands. */
class ShellJob {
    val inputs = ArrayList<CommandInput>()
    var task: Runnable? = null
    var callbackExecutor: Executor? = null
    var resultCallback: ShellResultCallback? = null
    private var shell: ShellSession? = null

    fun runIn(shell: ShellSession) {
        this.shell = shell
        task?.run()
    }

    /** Runs the commands in the session and hands the result to the callback. */
    fun execute() {
        val result = checkNotNull(shell).run(inputs.flatMap { it.commands.asList() })
        val callback = resultCallback ?: return
        val executor = callbackExecutor
        if (executor == null) callback.onResult(result) else executor.execute { callback.onResult(result) }
    }
}
