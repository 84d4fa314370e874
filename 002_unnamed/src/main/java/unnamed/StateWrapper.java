package unnamed;

public final class StateWrapper extends FieldHolder {

    public StateWrapper(StateHolder holder) {
        super(holder);
    }
}
