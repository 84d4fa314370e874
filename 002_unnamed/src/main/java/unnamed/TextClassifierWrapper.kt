/*
 * Classifies a span of text with an Android TextClassifier, keeps the result with its text and the
 * range packed in type, and later turns a matching stored result into context-menu items. prefetch
 * launches a query within scope for non-empty text, classifyText writes pendingResult and
 * applyCachedResult reads it, each access bracketed by mutex. buildResult loads action icons up
 * front, so menu building only pairs prepared drawables with action indices.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext

class TextClassifierWrapper(
    val scope: CoroutineContext,
    val context: Context,
    val options: TextWidgetType,
    val localeSource: FontFamily2
): TextClassifierApi {

    var classifier: TextClassifier? = null
    val mutex = CacheMutex()
    val pendingResult = androidx.compose.runtime.mutableStateOf<ViewState2?>(null)
    val lock: Any = Any()

    suspend fun prefetch(
        text: String,
        type: Long
    ) {
        if (text.isNotEmpty() && !Constants2.isValidDeadline(type)) {
            CoroutineLauncher.runWithin(scope, TextClassifierReset(this, TextClassifierQuery(this, text, type, null), null))
        }
    }

    fun applyCachedResult(
        result: BufferPair2,
        text: String,
        type: Long,
        callback: TextActionMenuInvoker
    ) {
        // A stored result is used only when mutex.hasValue() is true and its deadline and text
        // match type and text; otherwise the callback receives result unchanged and no items are
        // added.
        val resultWithMatchingText = if (mutex.hasValue()) {
            val result = pendingResult.value
            val resultWithMatchingText =
                if (result != null && Constants2.matchesDeadline(type, result.deadlineMillis) && text == result.text) {
                    result
                } else {
                    null
                }
            mutex.setValue(null)
            resultWithMatchingText
        } else {
            null
        }
        if (resultWithMatchingText == null) {
            callback(result)
            return
        }
        val icons: List<Drawable?> = resultWithMatchingText.icons
        val classification: TextClassification = resultWithMatchingText.classification
        var i: Boolean
        // With no actions, one item with index -1 is added only when the classification has an
        // icon or label and also an intent or click listener.
        if (classification.actions.isEmpty()) {
            i = false
        } else {
            i = true
        }
        if (!i) {
            if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                result.first.add(
                    TextContextMenuTextClassificationItem(
                        lock, classification, -1,
                        classification.icon
                    )
                )
            }
        } else {
            val drawable = icons[0]
            val freshItem = TextContextMenuTextClassificationItem(lock, classification, 0, drawable)
            result.first.add(freshItem)
        }
        // The callback runs after the first item is added; items for actions 1 onward are appended
        // to the same list after it returns. With three actions, indices 0, 1 and 2 each get one
        // item.
        callback(result)
        val actions = classification.actions
        var i2 = 0
        val size: Int = actions.size
        while (i2 < size) {
            // A non-RemoteAction element throws ClassCastException; index 0 is skipped because its
            // item was added above.
            val remoteAction = actions[i2] as RemoteAction
            if (i2 > 0) {
                val drawable2 = icons[i2]
                val freshItem2 = TextContextMenuTextClassificationItem(lock,classification,i2,drawable2)
                result.first.add(freshItem2)
            }
            i2++
        }
    }

    suspend fun classifyText(
        text: CharSequence,
        type: Long,
        classifier: TextClassifier
    ) {
        mutex.lock()
        try {
            // A return inside try still runs finally, so mutex.setValue(null) also happens when
            // classification is skipped.
            val pendingResult = pendingResult.value
            if (pendingResult != null && Constants2.matchesDeadline(type, pendingResult.deadlineMillis) && text == pendingResult.text) {
                return
            }
        } finally {
            mutex.setValue(null)
        }
        // The classifier call runs between the two mutex sections, so two concurrent calls can
        // both classify and whichever stores last wins; the start and end offsets come from type.
        val result = buildResult(text, type, classifier.classifyText(TextClassification.Request.Builder(text, Constants2.getStart(type), Constants2.getEnd(type)).setDefaultLocales(getLocaleList()).build()))
        mutex.lock()
        try {
            pendingResult.value = result
        } finally {
            mutex.setValue(null)
        }
    }

    fun getLocaleList(): LocaleList {
        // Locales keep the order of currentConfig; an empty config gives an empty LocaleList.
        return LocaleList(
            *localeSource.currentConfig.map { it.locale }.toTypedArray().copyOf()
        )
    }

    fun buildResult(
        text: CharSequence,
        type: Long,
        classification: TextClassification
    ): ViewState2 {
        // icons is index-aligned with classification.actions, and a slot is null when its action
        // is hidden or has no icon, so applyCachedResult can index it directly.
        val size: Int = classification.actions.size
        val arrayList = ArrayList<Drawable?>(size)
        for (i in 0 until size) {
            var action: Any? = classification.actions[i]
            val remoteAction = KeyFormatFactory.asRemoteAction(action)
            var second: Drawable? = null
            // only the first action always gets an icon, the others only when they ask for one
            if (i != 0 && !remoteAction.shouldShowIcon()) {
                action = null
            }
            val shownAction = KeyFormatFactory.asRemoteAction(action)
            val loadDrawable = if (shownAction != null) shownAction.icon else null
            if (loadDrawable != null) {
                val loadDrawable2 =
                    loadDrawable.loadDrawable(context)
                second = loadDrawable2
            }
            arrayList.add(second)
        }
        return ViewState2(text,type,classification,arrayList)
    }

}
