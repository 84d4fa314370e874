/*
 * Classifies a selected text range with the platform TextClassifier and caches the last result.
 * That cached result feeds context-menu items. prefetch runs classify on the work context, and
 * classify stores a ClassificationResult in resultState under the mutex. deliverResult later uses
 * that result only if its text and range match and the mutex is free at that moment. Otherwise it
 * just invokes the callback.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TextClassifierHelper(
    private val workContext: CoroutineContext,
    private val context: Context,
    private val session: TextSession,
    private val localeSource: TextLocaleList
) : TextClassificationSource {

    /**
     * Filled lazily by prefetch from the system TextClassificationManager, then reused.
     */
    var classifier: TextClassifier? = null

    /**
     * Guards reads and writes of resultState across deliverResult and classify.
     */
    private val mutex = Mutex()
    private val resultState = mutableStateOf<ClassificationResult?>(null)
    /**
     * The same object is passed to every menu item built here.
     */
    private val token = Any()

    suspend fun prefetch(text: String, range: Long) {
        // Empty text or a collapsed range is never classified.
        if (text.length != 0 && !PackedRange.isCollapsed(range)) {
            withContext(workContext) {
                val current = classifier
                    ?: context.getSystemService(TextClassificationManager::class.java)
                        .textClassifier
                        .also { classifier = it }
                classify(text, range, current)
            }
        }
    }

    fun deliverResult(
        result: TextMenuScope,
        text: String,
        range: Long,
        callback: (TextMenuScope) -> Unit
    ) {
        // Only reuse the cached classification when the lock is free right now.
        val cached: ClassificationResult?
        if (mutex.tryLock()) {
            val state = resultState.value
            cached = if (
                state != null &&
                PackedRange.isSame(range, state.range) &&
                text == state.text
            ) state else null
            mutex.unlock()
        } else {
            cached = null
        }

        if (cached == null) {
            callback(result)
            return
        }

        val icons = cached.icons
        val classification = cached.classification

        // Action 0 becomes the first item. Without actions, a single item with index -1 is added,
        // but only if there is an icon or label and also an intent or click listener.
        if (classification.actions.isNotEmpty()) {
            result.items.add(
                ClassificationMenuItem(token, classification, 0, icons[0])
            )
        } else if (
            (classification.icon != null ||
                    !TextUtils.isEmpty(classification.label)) &&
            (classification.intent != null ||
                    classification.onClickListener != null)
        ) {
            result.items.add(
                ClassificationMenuItem(token, classification, -1, classification.icon)
            )
        }

        callback(result)

        // Items for actions 1 onward are added after the callback returns. For example, three
        // actions add item 0 before it and items 1 and 2 after.
        val actions = classification.actions
        var i = 0
        while (i < actions.size) {
            if (i > 0) {
                result.items.add(
                    ClassificationMenuItem(token, classification, i, icons[i])
                )
            }
            ++i
        }
    }

    fun buildResult(
        text: CharSequence,
        range: Long,
        classification: TextClassification
    ): ClassificationResult {
        // The icons list lines up with the actions by index, holding null where an icon is hidden
        // or fails to load.
        val actionCount = classification.actions.size
        val icons = ArrayList<Drawable?>(actionCount)

        for (i in 0 until actionCount) {
            val action = classification.actions[i]
            // Only the first action always shows its icon.
            val shown: RemoteAction? = if (i != 0 && !action.shouldShowIcon()) null else action
            icons.add(shown?.icon?.loadDrawable(context))
        }

        return ClassificationResult(text, range, classification, icons)
    }

    fun buildLocaleList(): LocaleList {
        // The locale source's order is kept as the classifier's preference order.
        val locales = localeSource.map { it.javaLocale }.toTypedArray()
        return LocaleList(*locales)
    }

    /**
     * The lock is held only for the cache check and the store, not during classifyText. As a
     * result, deliverResult's tryLock fails only briefly.
     */
    suspend fun classify(text: CharSequence, range: Long, classifier: TextClassifier) {
        mutex.lock()
        try {
            val state = resultState.value
            if (state != null &&
                PackedRange.isSame(range, state.range) &&
                text == state.text
            ) {
                // A matching result is already cached, so the classifier is not called again.
                return
            }
        } finally {
            mutex.unlock()
        }

        // The packed range is split into the start and end offsets that the request takes.
        val start = PackedRange.start(range)
        val end = PackedRange.end(range)

        val request = TextClassification.Request.Builder(text, start, end)
            .setDefaultLocales(buildLocaleList())
            .build()

        // A synchronous call, which prefetch runs on workContext.
        val classification = classifier.classifyText(request)
        val result = buildResult(text, range, classification)

        mutex.lock()
        try {
            resultState.value = result
        } finally {
            mutex.unlock()
        }
    }
}
