/*
 * A BinaryLambda built on acd, whose constructor receives zero and three nulls.
 */
package unnamed;

public final class StubFunction extends acd implements BinaryLambda {
    @Override
    public final Object apply(Object obj, Object obj2) {
        throw null;
    }

    protected StubFunction() {
        super(0, null, null, null);
    }
}
