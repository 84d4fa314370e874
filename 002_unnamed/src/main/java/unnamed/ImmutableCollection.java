/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. Subclasses
 * supply contains, cursors and fillArray. toArray either slices a backing array or fills an array
 * of the caller's component type.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection<E extends Object > extends AbstractCollection<E> implements Serializable
{
	public static final Object[] EMPTY_ARRAY = new Object[0];
	
	public ImmutableCollection() {
		super();
	}
	
	public abstract ElementCursor createCursor();
	
	@Override
	public abstract boolean contains(Object element);
	
	public abstract ElementIterator createIterator();
	
	@Override
	public final boolean add(Object element) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean addAll(Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void clear() {
		throw new UnsupportedOperationException();
	}
	
	public boolean allowsNulls() {
		return true;
	}
	
	@Override
	public final boolean remove(Object element) {
		throw new UnsupportedOperationException();
	}
	
	public abstract int fillArray(Object[] array);
	
	@Override
	public final boolean removeAll(Collection<?> elements) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean retainAll(Collection<?> elements) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * endIndex and startIndex are read only when getBackingArray returns non-null, so subclasses
	 * that expose a backing array must override both.
	 */
	public int endIndex() {
		throw new UnsupportedOperationException();
	}
	
	public int startIndex() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final Object[] toArray() {
		return this.toArray(EMPTY_ARRAY);
	}
	
	@Override
	public final Object[] toArray(Object[] array) {
		// Forces a NullPointerException for a null argument before any sizing work.
		array.getClass();
		int size = this.size();
		if (array.length < size) {
			Object[] backingArray = this.getBackingArray();
			if (backingArray != null) {
				// With size 3 and an empty String[] argument, this returns a new String[3]
				// covering startIndex to endIndex of the backing array.
				return Arrays.copyOfRange(backingArray, this.startIndex(), this.endIndex(), array.getClass());
			}

			if (array.length != 0) {
				// Shrinking to length 0 keeps the runtime component type, which the next copyOf
				// grows to exactly size.
				array = Arrays.copyOf(array, 0);
			}

			array = Arrays.copyOf(array, size);
		} else if (array.length > size) {
			// Marks the end of the elements in an oversized array, as Collection.toArray requires.
			array[size] = null;
		}

		this.fillArray(array);
		return array;
	}
	
	public Object[] getBackingArray() {
		return null;
	}
}
