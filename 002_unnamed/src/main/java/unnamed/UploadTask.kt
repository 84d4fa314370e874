/*
 * Multipurpose task: the b field selects a role, and obj and bool hold that role's target and
 * flag, each set by the constructor for that role. Each method casts obj to the type its role
 * expects, so it must only be called on an instance built for that role. run() dispatches on b.
 * Kind 0 does nothing. Kind 13 prepares an HTTP connection for an upload body read from an
 * UploadDataProvider. Any other kind writes one buffered chunk to the output channel and then
 * either finishes the body or schedules the next read.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import org.chromium.net.UploadDataProvider

open class UploadTask : Connection, Callback, LazySupplier2, Transport {
    /**
     * Role selector read by run(): 13 starts an upload, 0 is a no-op, and every other value writes
     * a chunk.
     */
    @JvmField
    var b: Byte = 0

    @JvmField
    var obj: Any? = null

    /**
     * Role-specific flag: an enabled or active state for most methods, the re-entrancy guard in
     * onCloseMenu, read-first in kind 13 and last-chunk in the write branch.
     */
    @JvmField
    var bool: Boolean = false

    /**
     * Kind 5 starts active with a one-element list holding null; every other kind gets a fresh
     * plain object with bool false.
     */
    constructor(kind: Byte) {
        this.b = kind
        when (kind.toInt()) {
            5 -> {
                this.bool = true
                this.obj = Collections.singletonList<Any?>(null)
            }
            else -> this.obj = Any()
        }
    }

    constructor(kind: Byte, value: Any?, flag: Boolean) {
        this.b = kind
        this.obj = value
        this.bool = flag
    }

    constructor(kind: Byte, flag: Boolean) {
        this.b = kind
    }

    /**
     * Kind 11 wraps a snackbar. Only when getDuration() returns -2 and the activity is a
     * FragmentActivity does it turn active, show a result through ResultUtils and register a
     * ClearTask2 in the snackbar's cache list, creating that list on first use.
     */
    constructor(activity: Activity, snackbar: CustomSnackbar) {
        this.b = 11
        this.bool = false
        this.obj = snackbar
        if (snackbar.getDuration() == -2 && activity is FragmentActivity) {
            this.bool = true
            val result = ResultUtils.show(activity, false, ClearTask(this, 3.toByte()))
            val task = ClearTask2(this, result, activity)
            var list = snackbar.cache
            if (list == null) {
                list = ArrayList()
                snackbar.cache = list
            }
            list.add(task)
        }
    }

    constructor(source: Source, name: String?, flag: Boolean, secondFlag: Boolean) {
        this.b = 1
        this.obj = source
        this.bool = flag
    }

    constructor(builder: TextBuilder) {
        this.b = 3
        this.obj = builder
        this.bool = true
    }

    /**
     * Delegates to the (value, kind) constructor with kind 7, then stores the result
     * checkTextDirection returns when no algorithm is set or no strong character is found.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultValue: Boolean) : this(algorithm as Any?, 7.toByte()) {
        this.bool = defaultValue
    }

    constructor(input: InputSource, flag: Int) {
        this.b = 9
        this.obj = input
        // Any nonzero flag sets bool.
        this.bool = flag != 0
    }

    constructor(value: Any?, kind: Byte) {
        this.b = kind
        this.obj = value
    }

    /**
     * Kind 0 failure form: keeps the flag, and stores the cause in obj; the message argument is
     * not stored.
     */
    constructor(message: String?, flag: Boolean, cause: Exception?) {
        this.b = 0
        this.bool = flag
        this.obj = cause
    }

    constructor(list: ArrayList<*>?) {
        this.b = 5
        this.bool = false
        this.obj = list
    }

    private fun clearState() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun isActive(): Boolean {
        return this.bool
    }

    fun resetFlag() {
        this.bool = false
    }

    /**
     * Reserves one slot at the builder's current index, writes c there and advances the index; obj
     * must be a TextBuilder whose payload is a CharArray.
     */
    fun appendChar(c: Char) {
        val builder = this.obj as TextBuilder
        builder.ensureCapacity(builder.index, 1)
        (builder.payload as CharArray)[builder.index++] = c
    }

    /**
     * Returns null when no resolver is set, when bool is false, or when resolve throws anything.
     */
    fun resolveString(key: String): String? {
        val resolver = this.obj as StringResolver?
        if (resolver != null && this.bool) {
            try {
                return resolver.resolve(key)
            } catch (e: Throwable) {
                return null
            }
        }
        return null
    }

    /**
     * Only when enabled and the animation's owner is non-empty: available passes through
     * fromPosition, toPosition, owner.last and toPosition again before compute; in every other
     * case the result is 0.
     */
    final override fun computePosition(consumed: Long, source: Int, available: Long): Long {
        if (this.bool) {
            val anim = this.obj as FlingAnimation
            if (!anim.owner.isEmpty()) {
                return anim.compute(anim.toPosition(anim.owner.last(anim.toPosition(anim.fromPosition(available)))))
            }
        }
        return 0L
    }

    /**
     * When bool is set, the request is not sent. On that path and on a thrown error, the log-level
     * reads have their results discarded.
     */
    fun sendBillingRequest(completion: Completion) {
        if (this.bool) {
            BillingLog.level
            Log.isLoggable("BillingLogger", 5)
            return
        }
        try {
            (this.obj as TransformingRequestHandler).sendRequest(RequestState(completion, Priority.DEFAULT), CoroutineErrors(20.toByte()))
        } catch (e: Throwable) {
            BillingLog.level
            Log.isLoggable("BillingLogger", 5)
        }
    }

    /**
     * Scans the first count characters for the first strong directional character. Right-to-left
     * gives true, left-to-right gives false, and none gives isActive(). Example: "12 ab" with
     * count 5 skips the digits and the space (state stays 2) and stops at 'a' with state 1,
     * returning false. A null text, a negative count or a count beyond the length returns false.
     */
    fun checkTextDirection(count: Int, text: CharSequence?): Boolean {
        if (text != null && count >= 0 && text.length - count >= 0) {
            if ((this.obj as DirectionAlgorithm?) == null) {
                return isActive()
            }

            // 0 = right-to-left, 1 = left-to-right, 2 = no strong character seen yet
            var state = 2
            var index = 0
            // The loop ends as soon as state leaves 2, so only the first strong character decides.
            while (index < count && state == 2) {
                val directionality = Character.getDirectionality(text[index])
                TextDirections.first
                state = when (directionality) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                    else -> 2
                }
                index++
            }

            if (state != 0) {
                if (state != 1) {
                    return isActive()
                }
                return false
            }
            return true
        }

        CoroutineErrors.isActive()
        return false
    }

    /**
     * Forwards the open to the host's callback and reports the menu as handled.
     */
    final override fun onOpenMenu(menu: MenuModel): Boolean {
        (this.obj as ActionBarHost).callback.onMenuOpened(108, menu)
        return true
    }

    final override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val host = this.obj as ActionBarHost
        // guards against re-entrant close calls
        if (this.bool) {
            return
        }
        // The flag stays set through the dismissal and the panel-closed callback, so any close
        // triggered from them returns at the check above.
        this.bool = true
        val view = host.wrapper.toolbar.menuView
        if (view != null) {
            val presenter = view.mPresenter
            if (presenter != null) {
                presenter.鑢()
                val popup = presenter.灚
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss()
                }
            }
        }

        host.callback.onPanelClosed(108, menu)
        this.bool = false
    }

    /**
     * Returns zero when disabled. When enabled, available is combined with the animation's result,
     * which is computed only while the animation is not attached and is zero otherwise.
     */
    final override suspend fun awaitPosition(consumed: CoroutineResult, available: CoroutineResult): CoroutineResult {
        var result = CoroutineResult(0L)
        if (this.bool) {
            val anim = this.obj as FlingAnimation
            if (!anim.isAttached) {
                result = anim.animate(available)
            }
            result = available.computeResult(result)
        }
        return result
    }

    /**
     * Passes obj as a Context, along with bool, to the factory's internal creator.
     */
    final override fun createService(): Any? {
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(this.obj as Context, this.bool)
    }

    override fun run() {
        when (this.b.toInt()) {
            0 -> {
            }
            13 -> {
                // prepares the connection for the upload body
                val sink = this.obj as OutputStreamSink
                val readFirst = this.bool
                val wrapper = sink.dataProvider
                // The provider reports the body length. Zero means no body: the channel is closed
                // once, since compareAndSet stops a second close, and the request moves straight
                // to fetching headers with state 13.
                val length = (wrapper.provider as UploadDataProvider).length
                sink.totalLength = length
                if (length == 0L) {
                    if (sink.channel != null && sink.channelClosed.compareAndSet(false, true)) {
                        sink.channel.close()
                    }
                    val request = sink.request
                    request.state = 13
                    val action = RequestAction(request, 3.toByte())
                    request.execute(RequestTask(request, action, 20.toByte()), "fireGetHeaders")
                    return
                }
                // A body under 8192 bytes gets a buffer one byte larger, e.g. length 100 gives 101
                // bytes; larger or negative lengths use 8192.
                if (length > 0L && length < 8192L) {
                    sink.buffer = ByteBuffer.allocateDirect(length.toInt() + 1)
                } else {
                    sink.buffer = ByteBuffer.allocateDirect(8192)
                }
                val total = sink.totalLength
                val connection = sink.connection
                // A known length uses fixed-length streaming; otherwise the body is sent in
                // 8192-byte chunks.
                if (total > 0L) {
                    connection.setFixedLengthStreamingMode(total)
                } else {
                    connection.setChunkedStreamingMode(8192)
                }
                // With readFirst, the first read runs on the upload thread. Otherwise the state is
                // set to 1 and the provider is rewound with the sink.
                if (readFirst) {
                    val action = SinkAction(sink, 3.toByte())
                    sink.executeOnUploadThread(RequestTask(sink.request, action, 20.toByte()), "startRead")
                    return
                }
                sink.state.set(1)
                wrapper.rewind(sink)
            }
            else -> {
                // writes the chunk read from the provider to the connection
                val sink = this.obj as UploadSink
                val lastChunk = this.bool
                (sink.buffer as Buffer).flip()
                val expected = sink.totalLength
                // Rejects a chunk that would push the total past a known length. Example: total
                // 1000, 900 written and 150 remaining fails, reporting 1050.
                if (expected != -1L && expected - sink.bytesWritten < sink.buffer.remaining()) {
                    val message = String.format(
                        Locale.getDefault(),
                        "Read upload data length %d exceeds expected length %d",
                        sink.bytesWritten + sink.buffer.remaining(), sink.totalLength
                    )
                    sink.onError(IllegalArgumentException(message))
                } else if (sink.buffer.remaining() == 0 && !lastChunk) {
                    sink.onError(IllegalStateException("Bytes read can't be zero except for last chunk!"))
                } else {
                    val previous = sink.bytesWritten
                    val buffer = sink.buffer
                    val streamSink = sink as OutputStreamSink
                    var written = 0
                    // write may take only part of the buffer, so it repeats until the buffer is
                    // drained.
                    while (buffer.hasRemaining()) {
                        written += streamSink.channel.write(buffer)
                    }
                    streamSink.outputStream.flush()
                    val newTotal = previous + written
                    sink.bytesWritten = newTotal
                    val length = sink.totalLength
                    // with an unknown length (-1) reading goes on until the last chunk
                    if (newTotal >= length && (length != -1L || lastChunk)) {
                        // Reaching exactly the known length, or the last chunk of an
                        // unknown-length body, closes the channel once and moves the request to
                        // fetching headers.
                        if (length == -1L || length == newTotal) {
                            if (streamSink.channel != null && streamSink.channelClosed.compareAndSet(false, true)) {
                                streamSink.channel.close()
                            }
                            val request = streamSink.request
                            request.state = 13
                            val action = RequestAction(request, 3.toByte())
                            request.execute(RequestTask(request, action, 20.toByte()), "fireGetHeaders")
                            return
                        }
                        val message = String.format(
                            Locale.getDefault(),
                            "Read upload data length %d exceeds expected length %d",
                            sink.bytesWritten, sink.totalLength
                        )
                        sink.onError(IllegalArgumentException(message))
                        return
                    }
                    (sink.buffer as Buffer).clear()
                    sink.state.set(0)
                    sink.executeTask(ReadAction(sink, 5.toByte()), "readFromProvider")
                }
            }
        }
    }

    companion object {
        /**
         * Shared kind-0 instance with bool true and no cause; the factories below build the same
         * kind with bool false.
         */
        @JvmField
        val DEFAULT_INSTANCE = UploadTask(null as String?, true, null as Exception?)

        @JvmStatic
        fun failureWithCause(message: String?, cause: Exception?): UploadTask {
            return UploadTask(message, false, cause)
        }

        @JvmStatic
        fun failure(message: String?): UploadTask {
            return UploadTask(message, false, null as Exception?)
        }
    }
}
