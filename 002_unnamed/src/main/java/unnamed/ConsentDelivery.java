/*
 * When run, passes the stored ConsentException's graphQLError() result to the stored
 * ResultCallback6.
 */
package unnamed;

public final class ConsentDelivery implements Runnable {
    public final byte mode;
    public final ResultCallback6 source;
    public final ConsentException graphQLError;

    public ConsentDelivery(ResultCallback6 callback, ConsentException consentException, byte b) {
        this.mode = b;
        this.source = callback;
        this.graphQLError = consentException;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        ConsentException consentException = this.graphQLError;
        ResultCallback6 callback = this.source;
        // Both branches make the same call, so the mode byte does not change what is delivered.
        switch (b) {
            case 0:
                callback.onResult(consentException.graphQLError());
                return;
            default:
                callback.onResult(consentException.graphQLError());
                return;
        }
    }
}
