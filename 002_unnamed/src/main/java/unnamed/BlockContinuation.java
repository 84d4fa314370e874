/*
 * A two-argument suspend block whose behaviour is chosen by kind. invoke creates a fresh copy
 * through create, storing the first argument in result, then runs invokeSuspend on that copy with
 * Unit. Kinds 0 and 1 read a layout result from the stored receiver and return what the block
 * returns; any other kind hands the stored ProducerScope to the block and returns Unit.
 */
package unnamed;

public final class BlockContinuation extends LambdaBase implements BinaryFunction {

    public final byte kind;
    public Object result;
    public final ObjectFunction block;

    public BlockContinuation(byte kind, Continuation3 continuation, ObjectFunction block) {
        super(2, continuation);
        this.kind = kind;
        this.block = block;
    }

    /**
     * Always builds kind 2, the ProducerScope variant.
     */
    public BlockContinuation(ObjectFunction block, Continuation3 continuation) {
        super(2, continuation);
        kind = 2;
        this.block = block;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation, Object obj) {
        switch (kind) {
            case 0: {
                BlockContinuation copy = new BlockContinuation((byte) 0, continuation, block);
                copy.result = obj;
                return copy;
            }
            case 1: {
                BlockContinuation copy = new BlockContinuation((byte) 1, continuation, block);
                copy.result = obj;
                return copy;
            }
            default: {
                BlockContinuation copy = new BlockContinuation(block, continuation);
                copy.result = obj;
                return copy;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (kind) {
            case 0: {
                SetKey setkey = (SetKey) obj;
                return ((BlockContinuation) (create((Continuation3) obj1, (Object) setkey))).invokeSuspend(KotlinUnit.INSTANCE);
            }
            case 1: {
                SetKey setkey = (SetKey) obj;
                return ((BlockContinuation) (create((Continuation3) obj1, (Object) setkey))).invokeSuspend(KotlinUnit.INSTANCE);
            }
            default: {
                ProducerScope producerscope = (ProducerScope) obj;
                BlockContinuation copy = (BlockContinuation) create((Continuation3) obj1, (Object) producerscope);
                KotlinUnit kotlinunit = KotlinUnit.INSTANCE;
                // Unlike kinds 0 and 1, the copy's return value is dropped and Unit is returned.
                copy.invokeSuspend(kotlinunit);
                return kotlinunit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 16405 - 2097182;
        switch (kind) {
            case 0:
                // throwOnFailure rethrows when the resumed value is a failure result, before the
                // block runs.
                ResultKt.throwOnFailure(obj);
                return block.invoke(((TextLayoutProvider) ((SetKey) result)).getLayoutResult());
            case 1:
                ResultKt.throwOnFailure(obj);
                return block.invoke(((TextLayoutProvider) ((SetKey) result)).getLayoutResult());
            default:
                ResultKt.throwOnFailure(obj);
                block.invoke((ProducerScope) result);
                return KotlinUnit.INSTANCE;
        }
    }
}
