/*
 * Describes a single value type by serial name and kind only, with no elements and no annotations.
 * Equality and hashing use exactly those two fields, so two descriptors with the same name and
 * kind are interchangeable as map keys. Every element accessor throws IllegalStateException, and
 * the flag-style methods return false or 0.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.collections.EmptyList;

public final class PrimitiveDescriptor implements ClassMetadata {
    public final String serialName;
    public final SingletonKindBase kind;

    public PrimitiveDescriptor(String serialName, SingletonKindBase singletonKindBase) {
        this.serialName = serialName;
        this.kind = singletonKindBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) obj;
        String str = this.serialName;
        String str2 = primitiveDescriptor.serialName;
        // Both the name and the kind must match; an object of any other ClassMetadata type never
        // equals this one.
        return CompareUtils.safeEquals(str, str2) && CompareUtils.safeEquals(this.kind, primitiveDescriptor.kind);
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        String str = this.serialName;
        // Combines the same two fields that equals compares, so equal descriptors hash alike; both
        // fields must be non-null here or hashCode throws NullPointerException.
        return (this.kind.hashCode() * 31) + str.hashCode();
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final String toString() {
        // Only the serial name appears, after the prefix and before a closing parenthesis; the
        // kind is left out.
        return CommonUtil.appendStringAndChar(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    @Override
    public final String getString(int i) {
        // A primitive has no elements, so each index-based lookup and indexOf fail the same way
        // whatever the argument.
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final DescriptorKind getPackage() {
        // Returns the kind given at construction; MapCacheHolder.applyDescriptor compares this
        // value.
        return this.kind;
    }

    @Override
    public final ClassMetadata getNestedClass(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getName() {
        return this.serialName;
    }

    @Override
    public final List<Annotation> getParameterAnnotations(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final int indexOf(String str) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isLocal() {
        return false;
    }
}
