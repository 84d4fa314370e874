/*
 * Describes a reference to a callable through its receiver, owning class, name, signature, arity
 * and flags. Two references built from the same parts are equal and hash alike. The string form
 * comes from the Kotlin runtime's lambda renderer.
 */
package unnamed;

import java.io.Serializable;

public class CallableReference implements ArityFunction, Serializable {

    /**
     * May be null. Equality treats two null receivers as equal, and hashing counts a null receiver
     * as 0.
     */
    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    public final int arity;

    public final int flags;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Fixed to false by this constructor, so every instance built here contributes the same
        // value to equals and hashCode.
        this.isTopLevel = false;
        this.arity = arity;
        // Only the bits above the lowest are kept. A flags argument of 5 is stored as 2, so
        // arguments that differ only in bit 0 compare equal.
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableReference)) {
            return false;
        }
        CallableReference callableReference = (CallableReference) obj;
        // Owner, name and signature are dereferenced directly, so they must be non-null for equals
        // to return a result rather than throw.
        if (this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && CompareUtils.safeEquals(this.receiver, callableReference.receiver) && this.owner.equals(callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        Object obj = this.receiver;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        // Folds the fields in a fixed order with multiplier 31, and the boolean adds 1231 or 1237.
        // Every field that equals compares is included, so equal references hash alike.
        return ((((TextUtils2.hashCombine(this.signature, TextUtils2.hashCombine(this.name, ((i * 31) + this.owner.hashCode()) * 31, 31), 31) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public final String toString() {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
    }
}
