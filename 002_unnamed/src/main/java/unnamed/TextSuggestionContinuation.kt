/*
 * Asks the platform TextClassifier to suggest a selection for the start and end unpacked from
 * option. The suggested bounds are packed into one value. That range is then classified
 * separately, or a result is built from the bundled classification and stored in resultState.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

internal suspend fun TextClassifierHelper.suggestTextSelection(
    lowerText: CharSequence,
    option: Long,
    selector: Any?,
): CursorFlag {
    val androidx = ClassifierUtils.asTextClassifier(selector)
    val i = CursorFlag.unpackStart(option)
    val k = CursorFlag.unpackEnd(option.toLong())
    val builder = TextSelection.Request.Builder(lowerText, i, k)
        .setDefaultLocales(buildLocaleList())
    // setIncludeTextClassification exists only from API 31, so older devices skip it.
    if (Build.VERSION.SDK_INT >= 31) {
        builder.setIncludeTextClassification(true)
    }
    val started = androidx.suggestSelection(builder.build())
    val pair = SemanticsUtils.packStartEnd(
        started.selectionStartIndex,
        started.selectionEndIndex
    )
    // Without a bundled classification the selected range is classified separately
    if (Build.VERSION.SDK_INT < 31 || started.textClassification == null) {
        classify(lowerText, pair, androidx)
    } else {
        val result = buildResult(lowerText, pair, started.textClassification)
        // resultState is written while holding mutex, so this write is serialized with other code
        // that locks the same mutex.
        mutex.withLock {
            this@suggestTextSelection.resultState.value = result
        }
    }
    // The caller gets the suggested range, which can differ from the range passed in option.
    return CursorFlag(pair)
}
