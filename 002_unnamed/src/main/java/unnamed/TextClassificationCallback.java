/*
 * A no-argument callback that launches the intent for a stored text classification using a stored
 * context. Invoking it always returns KotlinUnit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.textclassifier.TextClassification;

public final class TextClassificationCallback implements Function0 {
    public final TextClassification classification;
    public final Context context;

    @Override
    public final Object invoke() {
        ViewCompatUtils.launchClassificationIntent(this.context, this.classification);
        return KotlinUnit.INSTANCE;
    }

    public TextClassificationCallback(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }
}
