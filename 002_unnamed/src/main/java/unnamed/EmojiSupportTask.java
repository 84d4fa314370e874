/*
 * Decides whether the current editor supports emoji-compat text. checkEmojiSupport has the helper
 * fill a fresh EditorInfo, then looks for the emoji-compat metadata version key in its extras. On
 * a hit it pushes TRUE to the callback and stores a true provider in the shared state's target. On
 * a miss, or through resetResult, target becomes the FALSE_VALUE constant.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.inputmethod.EditorInfo;

public final class EmojiSupportTask extends OrientationUtil {
    public final ResultCallback5 callback;
    public final TextCorrector editorInfoHelper;
    public final ComponentDelegate state;

    public EmojiSupportTask(ComponentDelegate stateHandler, TextCorrector editorInfo, ResultCallback5 callback) {
        this.state = stateHandler;
        this.editorInfoHelper = editorInfo;
        this.callback = callback;
    }

    @Override
    public final void resetResult() {
        this.state.target = ArrangementMeasure.FALSE_VALUE;
    }

    @Override
    public final void checkEmojiSupport() {
        EditorInfo editorInfo = new EditorInfo();
        this.editorInfoHelper.fillEditorInfo(editorInfo);
        BaseBundle bundle = editorInfo.extras;
        boolean supported = false;
        // Null extras count as unsupported, the same as extras that lack the key.
        if (bundle != null && bundle.containsKey("android.support.text.emoji.emojiCompat_metadataVersion")) {
            supported = true;
        }
        if (supported) {
            ((MutableValue) this.callback).setValue(Boolean.TRUE);
            this.state.target = new BooleanValueProvider(true);
            return;
        }
        this.state.target = ArrangementMeasure.FALSE_VALUE;
    }
}
