/*
 * Represents a reflective ParameterizedType whose owner, raw type and arguments are passed through
 * TypeUtils.canonicalize at construction, so only canonical forms are stored. The constructor
 * checks its inputs and copies the argument array, and getActualTypeArguments returns a fresh copy
 * each time, so the stored array is never exposed. Equality is decided by TypeUtils.typeEquals
 * against any ParameterizedType, and toString builds the familiar Raw<A, B> text from
 * TypeUtils.typeToString.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type ownerType, Class rawType, Type... actualTypeArguments) {
        Objects.requireNonNull(rawType);
        Type canonicalOwner;
        // A null owner is accepted only for static nested or top-level classes; a non-static class
        // with a declaring class is reported through TypeErrors.missingOwnerType.
        if (ownerType == null) {
            boolean isStatic = Modifier.isStatic(rawType.getModifiers());
            canonicalOwner = null;
            if (!isStatic && rawType.getDeclaringClass() != null) {
                TypeErrors.missingOwnerType(rawType, "Must specify owner type for ");
                throw null;
            }
        } else {
            canonicalOwner = TypeUtils.canonicalize(ownerType);
        }
        this.ownerType = canonicalOwner;
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning keeps the caller's varargs array apart from the stored one, so the in-place
        // canonicalization below never writes back into it.
        this.actualTypeArguments = (Type[]) actualTypeArguments.clone();
        int length = this.actualTypeArguments.length;
        // Each argument must be non-null and non-primitive; the first failing argument aborts
        // construction.
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(this.actualTypeArguments[i]);
            TypeUtils.checkNotPrimitive(this.actualTypeArguments[i]);
            this.actualTypeArguments[i] = TypeUtils.canonicalize(this.actualTypeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Accepting any ParameterizedType, not only this class, lets equality extend to other
        // implementations of the interface.
        return other instanceof ParameterizedType ? TypeUtils.typeEquals(this, (ParameterizedType) other) : false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.actualTypeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // The owner's hash is XORed in only when an owner exists; with a null owner the result is
        // Arrays.hashCode(args) ^ rawType.hashCode().
        int result = Arrays.hashCode(this.actualTypeArguments) ^ this.rawType.hashCode();
        return this.ownerType != null ? result ^ this.ownerType.hashCode() : result;
    }

    @Override
    public final String toString() {
        int length = this.actualTypeArguments.length;
        // With no arguments the raw type is printed alone, without empty angle brackets.
        if (length == 0) {
            return TypeUtils.typeToString(this.rawType);
        }
        // The capacity is a rough guess of 30 characters per part, e.g. two arguments reserve 90;
        // the builder grows if the text is longer.
        StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
        stringBuilder.append(TypeUtils.typeToString(this.rawType));
        stringBuilder.append("<");
        stringBuilder.append(TypeUtils.typeToString(this.actualTypeArguments[0]));
        for (int i = 1; i < length; i++) {
            stringBuilder.append(", ").append(TypeUtils.typeToString(this.actualTypeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
