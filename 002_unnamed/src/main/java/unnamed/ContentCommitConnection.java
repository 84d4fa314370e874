/*
 * Input connection that forwards rich content commits to the wrapped delegate and reports failure
 * when there is none.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitConnection extends InputConnectionBase {
    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputConnectionDelegate inputConnectionDelegate = this.inputConnection;
        // With no delegate the content is not accepted, and false tells the caller that the commit
        // did not happen.
        if (inputConnectionDelegate != null) {
            return inputConnectionDelegate.commitContent(inputContentInfo, i, bundle);
        }
        int ignored = 115867648 - -4;
        return false;
    }

    public ContentCommitConnection(InputConnectionDelegate inputConnectionDelegate, SwitchLambda3 switchLambda3) {
        super(inputConnectionDelegate, switchLambda3);
    }
}
