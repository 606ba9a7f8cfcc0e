/*
 * One class packs seven coroutine bodies, and the constructor's kind picks which body runs on the
 * captured object. Each call to invoke first builds a fresh instance through create and then runs
 * execute on that copy. execute casts captured to the type its kind expects and hands over attempt
 * as the integer argument. Kind 0 waits for an activity result, kind 1 updates categories and kind
 * 2 downloads the category database. Kind 3 connects billing, kind 4 steps the intro video, kind 5
 * fetches a result and any other kind loads a widget backup store.
 */
package app.core

import android.view.View
import com.android.billingclient.api.BillingResult
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.categorization.Categorizer
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.Unit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Several coroutine bodies behind one class: [kind] selects the body, [captured] is the object it
 * works on and [attempt] its integer argument. It is a suspend function of one argument, as
 * ActivityResultDispatcher hands it to a timed run.
 */
class IntroVideoCoroutine(val captured: Any?, var attempt: Int, val kind: Int) : suspend (Any?) -> Any? {

    /**
     * Kind 4 captures the controller, and attempt is the intro state that runIntro maps through
     * IntroStates.ordinalOf.
     */
    constructor(attempt: Int, controller: IntroVideoController) : this(controller, attempt, 4)

    /** The form its Java callers use (ActivityResultDispatcher, CoroutineRunner): completion is not kept. */
    constructor(captured: Any?, attempt: Int, completion: Any?, kind: Int) : this(captured, attempt, kind)

    /**
     * attempt starts at 0 here, and create overwrites it with the caller's argument.
     */
    constructor(connection: BillingConnection) : this(connection, 0, 3)

    /** Copies this coroutine; for kind 3 [argument] is the connection attempt number. */
    fun create(argument: Any?): IntroVideoCoroutine = when (kind) {
        // argument must be a Number, or the cast throws ClassCastException before any connection
        // work starts.
        3 -> IntroVideoCoroutine(captured as BillingConnection).also {
            it.attempt = (argument as Number).toInt()
        }
        // Kinds other than 3 ignore argument and copy this instance's attempt unchanged.
        4 -> IntroVideoCoroutine(attempt, captured as IntroVideoController)
        else -> IntroVideoCoroutine(captured, attempt, kind)
    }

    /**
     * Because work runs on a copy, the attempt number set for one call never changes the instance
     * that callers hold.
     */
    override suspend fun invoke(argument: Any?): Any? = create(argument).execute()

    /**
     * Any kind above 5 falls to the else branch and loads from the widget backup store.
     */
    suspend fun execute(): Any? = when (kind) {
        0 -> awaitListener(captured as ActivityResultDispatcher)
        1 -> {
            (captured as Categorizer).update(attempt)
            Unit
        }
        2 -> downloadDatabase(captured as CategoryDatabaseDownloader)
        3 -> connect(captured as BillingConnection)
        4 -> runIntro(captured as IntroVideoController)
        5 -> {
            (captured as ResultFetcher).fetch(attempt).getOrThrow()
            Unit
        }
        else -> (captured as WidgetBackup).store.load(attempt)
    }

    /** Registers a listener for the result of request [attempt] on [source] and suspends until it resumes the coroutine. */
    private suspend fun awaitListener(source: ActivityResultDispatcher): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        val listener = ContinuationListener(attempt, source, continuation)
        // The listener is added before the cancellation handler is set, so the handler always has
        // a registered listener to work with.
        source.resultListeners.add(listener)
        // If the coroutine is cancelled, the same listener goes to CancellationCleanup together
        // with source.
        continuation.invokeOnCancellation(CancellationCleanup(0, source, listener))
    }

    /** Downloads the category database into a temporary file and maps it into memory. */
    private suspend fun downloadDatabase(downloader: CategoryDatabaseDownloader): Result<MappedByteBuffer> {
        val credentials = downloader.authenticator.authenticate()
        val header = AuthHeader(credentials.token)
        // One timestamp goes into both the encoded query and the signed request, so the two stay
        // consistent.
        val currentTimeMillis = System.currentTimeMillis()
        val query = QueryEncoder.encode(DatabaseQuery(attempt, currentTimeMillis))
        val request = SignedRequest(query, header, currentTimeMillis, 0)
        val sink = ByteSink()
        request.writeTo(sink)
        val body = SinkBody(sink)
        // If the temporary file cannot be created, the error is reported and returned as failure
        // code 3 before any network call.
        val file = try {
            File.createTempFile("cdb_", ".tmp")
        } catch (e: IOException) {
            ErrorReporter.report(e)
            return Result.failure(CategoryDatabaseRetrievalException(3, e))
        }
        return try {
            ServerCalls.post(downloader.endpoint, body, FileSaver(8, file))
            // The whole file is mapped read-only, and the channel is closed once the map call
            // returns.
            FileInputStream(file).channel.use { channel ->
                Result.success(channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length()))
            }
        } catch (e: ServerConnectionException) {
            Result.failure(CategoryDatabaseRetrievalException(3, e))
        } catch (e: FileNotFoundException) {
            // FileNotFoundException extends IOException, so this catch must come before the
            // IOException catch or code 2 could never be returned.
            Result.failure(CategoryDatabaseRetrievalException(2, e))
        } catch (e: IOException) {
            Result.failure(CategoryDatabaseRetrievalException(3, e))
        } finally {
            // The temporary file is deleted on every path, whether the download succeeded or
            // failed.
            file.delete()
        }
    }

    /** Starts the billing connection unless it is ready and logs or throws on the response code. */
    private suspend fun connect(connection: BillingConnection) {
        val client = connection.connectionState
        // A client that is already ready returns right away, with no log and no new connection
        // attempt.
        if (client.isReady()) {
            return
        }
        AppLog.debug("Trying to start connection (attempt #$attempt)")
        client.startConnection()
        // Suspends until the next message arrives on the channel, and that message must be a
        // BillingResult.
        val result = connection.messageChannel.receive() as BillingResult
        when (result.responseCode) {
            -3 -> AppLog.error(BillingResultFormatter.format(result))
            3 -> AppLog.warn(BillingResultFormatter.format(result))
            5 -> AppLog.error(BillingResultFormatter.format(result))
            -1 -> throw BrException(result)
            0 -> AppLog.debug("onConnected")
            else -> {
                val e = BrException(result)
                ErrorReporter.report(e)
                throw e
            }
        }
    }

    private suspend fun runIntro(controller: IntroVideoController) {
        // Every branch except ordinal 5 returns or throws, so only ordinal 5 reaches moveTo(7)
        // below after its three-second delay.
        when (IntroStates.ordinalOf(attempt)) {
            0 -> {
                // Asking to switch to ordinal 0 is flagged through Preconditions.illegalState, and
                // no transition follows.
                Preconditions.illegalState("Switching to initial state not allowed")
                return
            }
            1 -> {
                controller.awaitVideoReady()
                controller.moveTo(3)
                return
            }
            // A buffering player gets three seconds before moving to state 7, while idle, stopped
            // and failed players move to 7 at once.
            2 -> return when (controller.playerState) {
                PlayerPlaying ->
                    controller.moveTo(4)
                PlayerBuffering -> {
                    delay(3.seconds)
                    controller.moveTo(7)
                }
                PlayerIdle,
                PlayerStopped,
                is PlayerFailed
                -> {
                    controller.moveTo(7)
                }
                PlayerEnded ->
                    Preconditions.fail("Video ended before it was started")
            }
            3 -> {
                controller.awaitPlaybackEnd()
                showVideo(controller)
                return
            }
            4 -> return
            5 -> {
                delay(3.seconds)
            }
            6 -> {
                controller.finishIntro()
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }

        controller.moveTo(7)
    }

    private suspend fun showVideo(controller: IntroVideoController) {
        // The end screen, scrim and caption are made visible before the animator starts, and
        // moveTo(5) runs only after that.
        controller.endScreen.visibility = View.VISIBLE
        controller.endScreenScrim.visibility = View.VISIBLE
        controller.caption.visibility = View.VISIBLE
        controller.caption.setText(R.string.introduction_video_caption_old_home_screen_v2)
        controller.endScreenAnimator.start()

        controller.moveTo(5)
    }

}
