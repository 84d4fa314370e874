/*
 * Immutable, serializable value describing a method reference by target object, declaring class,
 * name, descriptor, arity and index. Equality and hashing cover every field, so instances can
 * serve as map keys, and the text form is delegated to StringFormatter.
 */
package unnamed;

import java.io.Serializable;

public class MethodSignature implements Arity, Serializable {
    public final Object target;
    public final Class<?> targetClass;
    public final String name;
    public final String descriptor;
    public final boolean hasReceiver;
    public final byte arity;
    public final int index;

    /**
     * Stores index halved by arithmetic shift, so 7 and 6 both become 3 and -1 stays -1. Arity is
     * narrowed to a byte, and hasReceiver is always false from this constructor.
     */
    public MethodSignature(int arity, Object target, Class<?> targetClass, String name, String descriptor, int index) {
        this.target = target;
        this.targetClass = targetClass;
        this.name = name;
        this.descriptor = descriptor;
        this.hasReceiver = false;
        this.arity = (byte) arity;
        this.index = index >> 1;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof MethodSignature) {
            MethodSignature sig = (MethodSignature) obj;
            // targetClass, name and descriptor are dereferenced directly here and in hashCode, so
            // they must be non-null; only target may be null.
            return hasReceiver == sig.hasReceiver &&
                    arity == sig.arity &&
                    index == sig.index &&
                    CommonUtils.equalsNullSafe(target, sig.target) &&
                    targetClass.equals(sig.targetClass) &&
                    name.equals(sig.name) &&
                    descriptor.equals(sig.descriptor);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = (target != null ? target.hashCode() : 0);
        h = h * 31 + targetClass.hashCode();
        h = HashUtils.combine(h * 31, name, 31);
        h = HashUtils.combine(h, descriptor, 31);
        h = h + (hasReceiver ? 1231 : 1237);
        h = h * 31 + arity;
        h = h * 31 + index;
        return h;
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this);
    }
}
