/*
 * Receives either a loaded composition or a failure for the Lottie view, depending on the mode
 * byte: 0 applies a Composition and any other value handles a Throwable.
 */
package unnamed;

public final class LottieResultHandler implements ResultListener {
    public final byte mode;
    public final com.airbnb.lottie.hxk view;

    public LottieResultHandler(com.airbnb.lottie.hxk view, byte b) {
        this.mode = b;
        this.view = view;
    }

    @Override // unnamed.ResultListener
    public final void onResult(Object obj) {
        com.airbnb.lottie.hxk view = this.view;
        switch (this.mode) {
            case 0:
                view.setComposition((Composition) obj);
                return;
            default:
                Throwable throwable = (Throwable) obj;
                int fallbackResource = view.ک;
                // A zero in ک sets no image resource. The failure then goes to ة, or to the static
                // 魙 when ة is null.
                if (fallbackResource != 0) {
                    view.setImageResource(fallbackResource);
                }
                ResultListener listener = view.ة;
                (listener == null ? com.airbnb.lottie.hxk.魙 : listener).onResult(throwable);
                return;
        }
    }
}
