package unnamed;

/**
 * Single operation that maps a target to a result within an EvalContext.
 */
public interface Transformer2 {
    Object transform(EvalContext ctx, Object target);
}
