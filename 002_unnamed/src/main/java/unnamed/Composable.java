package unnamed;

public interface Composable {

    boolean test(ObjectFunction predicate);

    Object transform(Object value, BinaryFunction operator);

    default Composable compose(Composable other) {
        if(other == NoOpModifier.INSTANCE) {
            return this;
        } else {
            return new CombinedModifier(this, other);
        }
    }
}
