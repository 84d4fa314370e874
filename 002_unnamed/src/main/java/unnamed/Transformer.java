/*
 * Single-method interface that turns an Expression2 into an EvaluationContext.
 */
package unnamed;

public interface Transformer {
    EvaluationContext transform(Expression2 expression);
}
