/*
 * Captures a Context and two strings so ContextHelper.resolve can run later as a Callable, for
 * example on an executor; call returns whatever resolve returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final Context context;
    public final String first;
    public final String second;

    public ContextCallable(Context context, String str1, String str2) {
        this.context = context;
        this.first = str1;
        this.second = str2;
    }

    @Override
    public final Object call() {
        String str1 = this.first;
        String str2 = this.second;
        return ContextHelper.resolve(this.context, str1, str2);
    }
}
