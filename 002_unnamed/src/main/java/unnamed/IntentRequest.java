/*
 * Click listener that carries the Intent it was built with as a public field.
 */
package unnamed;

import android.content.Intent;

public final class IntentRequest extends DismissingClickListener {
    public final Intent intent;

    public IntentRequest(Intent intent, RequestOptions request) {
        this.intent = intent;
    }

}
