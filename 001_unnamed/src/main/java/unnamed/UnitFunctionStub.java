package unnamed;

public final class UnitFunctionStub implements Supplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
