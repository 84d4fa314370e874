/*
 * Emitter that stores each emitted value in target.error and then aborts the flow by throwing a
 * FlowAbortException that carries this emitter.
 */
package unnamed;

public final class ThrowingEmitter2 implements Emitter {
    public final byte id;
    public final ErrorHolder2 target;

    public ThrowingEmitter2(ErrorHolder2 target, byte id) {
        this.id=id;
        this.target = target;
    }

    @Override
    public final Object emit(Object thr, Continuation3 continuation) {
        // Both id branches behave the same, and emit never returns normally.
        switch (this.id){
            case 0:
                this.target.error = thr;
                throw new FlowAbortException(this);

            default:
                this.target.error = thr;
                throw new FlowAbortException(this);

        }

    }


}
