/*
 * Declares an ad component contract whose five methods each return an untyped Object: two take an
 * eb4, two take a View, one an f11.
 */
package unnamed;

import dramerex.eb4;

import android.view.View;

public interface AdBridge extends AdComponent {
    public abstract Object serialize(eb4 request);
    public abstract Object attachView(View view, dramerex.xz0 context, LambdaBase config);
    public abstract Object attachListener(View view, ResultCallback listener);
    public abstract Object wrapRequest(eb4 data);
    public abstract Object parseResponse(dramerex.f11 bytes);
}
