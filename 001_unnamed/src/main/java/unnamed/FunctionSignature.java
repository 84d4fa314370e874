/*
 * Describes a named signature with valueCount slots, filled in order by addParameter. Adding the
 * last slot builds the name-to-index map used by indexOf and getKeys. typeList, parametersLazy and
 * hashLazy are each created through LazyFactory in PUBLICATION mode, from DeferredFactory, Job and
 * LazyInitializer objects that are given this instance. equals and hashCode read those lazy
 * values, so they are computed the first time either method is called.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FunctionSignature implements ClassMetadata, StringSetProvider {
    public final String name;
    public final NodeGroup<?> containerDescriptor;
    /**
     * Fixes the length of names, annotationsList and hasValue; getFlags returns this count.
     */
    public final int valueCount;
    /**
     * Index of the most recently added slot; -1 until the first addParameter call.
     */
    public int position;
    public final String[] names;
    public final List<Annotation>[] annotationsList;
    public final boolean[] hasValue;
    /**
     * Stays EmptyMapHolder.INSTANCE until the last slot is added, and is replaced by a HashMap at
     * that point.
     */
    public Object indexByName;
    public final Object typeList;
    public final Object parametersLazy;
    public final Object hashLazy;

    public FunctionSignature(String name, NodeGroup<?> containerDescriptor, int valueCount) {
        this.name = name;
        this.containerDescriptor = containerDescriptor;
        this.valueCount = valueCount;
        this.position = -1;
        String[] strArr = new String[valueCount];
        for (int i = 0; i < valueCount; i++) {
            // Each name reads as the literal [UNINITIALIZED] until addParameter writes that slot.
            strArr[i] = "[UNINITIALIZED]";
        }
        this.names = strArr;
        this.annotationsList = new List[this.valueCount];
        this.hasValue = new boolean[this.valueCount];
        this.indexByName = EmptyMapHolder.INSTANCE;
        this.typeList = LazyFactory.create(LazyMode.PUBLICATION, new DeferredFactory(1, this));
        this.parametersLazy = LazyFactory.create(LazyMode.PUBLICATION, new Job(this));
        this.hashLazy = LazyFactory.create(LazyMode.PUBLICATION, new LazyInitializer(0, this));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches only another FunctionSignature that has an equal name, parametersLazy arrays
        // equal element by element under Arrays.equals, and the same getFlags() count.
        if (other instanceof FunctionSignature && this.name.equals(((ClassMetadata) other).getName())
                && Arrays.equals((ClassMetadata[]) ((LazyValue) this.parametersLazy).getValue(),
                        (ClassMetadata[]) ((LazyValue) ((FunctionSignature) other).parametersLazy).getValue())
                && this.valueCount == ((ClassMetadata) other).getFlags()) {
            // After that, each of the valueCount nested class entries must agree in both name and
            // package, compared with CompareUtils.safeEquals.
            for (int i = 0; i < this.valueCount; i++) {
                if (!CompareUtils.safeEquals(getNestedClass(i).getName(), ((ClassMetadata) other).getNestedClass(i).getName())
                        || !CompareUtils.safeEquals(getNestedClass(i).getPackage(), ((ClassMetadata) other).getNestedClass(i).getPackage())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public int hashCode() {
        // The lazily computed Number is narrowed to an int.
        return ((Number) ((LazyValue) this.hashLazy).getValue()).intValue();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public final String toString() {
        // The index range runs from 0 up to, but not including, valueCount, and each index is
        // described by ElementDescriber.
        return CollectionStrings.joinToString(IntRanges.until(0, this.valueCount), ", ", this.name.concat("("), ")",
                new ElementDescriber(1, this), 24);
    }

    @Override
    public final int getFlags() {
        return this.valueCount;
    }

    @Override
    public final String getString(int index) {
        // Valid for indexes 0 to valueCount-1; any other index throws
        // ArrayIndexOutOfBoundsException.
        return this.names[index];
    }

    /**
     * Call once per slot, in order. Each call advances position by one and writes that slot, so a
     * call made after all valueCount slots are filled throws ArrayIndexOutOfBoundsException.
     */
    public final void addParameter(String name2, boolean hasValue2) {
        int index = this.position + 1;
        this.position = index;
        String[] strArr = this.names;
        strArr[index] = name2;
        this.hasValue[index] = hasValue2;
        // The slot's annotations are set to null, which getParameterAnnotations reports as the
        // empty list.
        this.annotationsList[index] = null;
        // Once the last parameter is added, build the name-to-index map.
        if (index == this.valueCount - 1) {
            HashMap map = new HashMap<>();
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                // A later duplicate overwrites an earlier one: names a, b, a map a to 2 and b to
                // 1.
                map.put(strArr[i], Integer.valueOf(i));
            }
            this.indexByName = map;
        }
    }

    @Override
    public final PackageRef getPackage() {
        return Result.Success.INSTANCE;
    }

    @Override
    public final ClassMetadata getNestedClass(int index) {
        // The first access builds the whole typeList array, and later calls index into that same
        // array.
        return ((ValueNode[]) ((LazyValue) this.typeList).getValue())[index].getClassMetadata();
    }

    @Override
    public final Set<String> getKeys() {
        return ((Map) this.indexByName).keySet();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List<Annotation> getParameterAnnotations(int index) {
        List<Annotation> it = this.annotationsList[index];
        // A null slot is returned as the shared empty list rather than null.
        return it == null ? EmptyListHolder.INSTANCE : it;
    }

    @Override
    public final int indexOf(String name2) {
        Integer it = (Integer) ((Map) this.indexByName).get(name2);
        if (it != null) {
            return it;
        }
        // A name missing from the map returns -3, not -1.
        return -3;
    }

    @Override
    public final boolean isLocal() {
        return false;
    }
}
