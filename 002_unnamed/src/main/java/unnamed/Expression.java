package unnamed;

import java.util.Map;

public interface Expression extends ChainableFunction {

    @Override
    default Object applyTo(Object value, final BinaryFunction function) {
        return function.invoke(value, this);
    }

  @Override
  default boolean test(ObjectFunction object) {
        return (boolean)object.invoke(this);
    }

    @Override
    default boolean accepts(DispatchFunction6 visitor) {
        Map entries = Registry.entries;
        return true;
    }
}
