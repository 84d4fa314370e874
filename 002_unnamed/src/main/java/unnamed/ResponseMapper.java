/*
 * Maps a signal provider to a future of its fetched signals, transformed by a SignalsFunction
 * bound to that provider.
 */
package unnamed;

public final class ResponseMapper implements ResultFunction {
    @Override
    public final ListenableFuture2 apply(Object obj) {
        AdSignalProvider3 adSignalProvider3 = (AdSignalProvider3) obj;
        return FunctionAdapter.transform(adSignalProvider3.fetchSignals(), new SignalsFunction(adSignalProvider3, (byte) 1), Identity.INSTANCE);
    }
}
