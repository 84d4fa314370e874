/*
 * Runs the suspend block on the given TextClassifier, returning the block's result unchanged.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class TextClassifierCall(private val classifier: TextClassifier?, private val block: suspend (TextClassifier) -> Any?) {
    // Yields null when no classifier is available.
    suspend operator fun invoke(): Any? {
        return classifier?.let { block.invoke(it) }
    }
}
