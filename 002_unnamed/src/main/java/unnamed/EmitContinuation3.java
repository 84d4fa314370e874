/*
 * Resume point for PrefStoreCollector.emit. invokeSuspend keeps the delivered result, sets the top
 * bit of labelBits, and calls emit on the same collector with a null value and this continuation.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationBase {
        public int labelBits;
        public final PrefStoreCollector collector;
        public Object result;

        public EmitContinuation3(PrefStoreCollector prefStoreCollector, Continuation3 continuation) {
            super(continuation);
            this.collector = prefStoreCollector;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            labelBits |= 0x80000000;
            return collector.emit(null, this);
        }

    }
