/*
 * Abstract base that calls axw's constructor with fixed zero and null arguments and adds the
 * BinaryFunction contract.
 */
package unnamed;

public abstract class BaseHandler extends axw implements BinaryFunction {
    protected BaseHandler() {
        super(0, null, null, null, 0);
    }
}
