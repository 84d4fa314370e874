/*
 * Declares the operations an implementation supplies for one kind of value: binding from an
 * ArgumentSource with an ArgumentBinder, copying between objects, comparing and hashing
 * RequestConfig2, writing, discarding, default checks and sizing.
 */
package unnamed;

public interface ValueVisitor
{

    public abstract void bind(Object obj, ArgumentSource ArgumentSource, ArgumentBinder ArgumentBinder);

    public abstract void assign(Object obj, Object obj1);

    public abstract boolean sameValue(RequestConfig2 RequestConfig21, RequestConfig2 RequestConfig22);

    public abstract int hashOf(RequestConfig2 RequestConfig2);

    public abstract void write(Object obj, ValueHolder3 ValueHolder3);

    public abstract void discard(Object obj);

    public abstract RequestConfig2 defaultValue();

    public abstract boolean isDefault(Object obj);

    public abstract int sizeOf(RequestConfig2 RequestConfig2);

}
