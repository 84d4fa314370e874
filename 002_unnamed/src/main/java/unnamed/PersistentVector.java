package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

/*
 * Persistent vector with more than 32 elements: a trie of 32-slot nodes
 * holding full leaves, plus a tail buffer holding the last elements.
 */

public final class PersistentVector extends PersistentList {

    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int shift;


    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;

        if(size() <= 32) {
            ManagerGuard.fail("Trie-based persistent vector should have at least 33 elements, " +
                                 "got " + size());
        }
    }


    // Returns a copy of the branch with the element at index replaced
    public static Object[] doAssoc(Object[] source, int level, int index, Object value) {
        int d = SemanticsUtils.extractBits(index, level);
        var result = Arrays.copyOf(source, 32);

        if(level == 0) {
            result[d] = value;
        } else {
            var sourceD = (Object[]) source[d];
            result[d] = doAssoc(sourceD, level - 5, index, value);
        }

        return result;
    }


    @Override
    public int size() {
        return size;
    }


    @Override
    public Object get(int index) {
        AppUtils5.checkElementIndex(index, size());
        Object[] current;

        if (tailOffset() <= index) {
            current = tail;
        } else {
            // Trie nodes
            current = root;

            // Traversal logic
            int shift = this.shift;

            while(shift > 0) {
                current = (Object[]) current[SemanticsUtils.extractBits(index, shift)];
                shift -= 5;
            }
        }

        return current[index & 0x1f];
    }


    @Override
    public ListIterator listIterator(int index) {
        AppUtils5.checkIndex(index, size);
        int height = shift / 5 + 1;
        return new PersistentVectorIterator(index, size, height, root, tail);
    }


    // Index of the first element stored in the tail
    public int tailOffset() {
        return (size - 1) & ~31;
    }


    // Inserts element at offset in the tail of a vector with the given root
    public PersistentVector appendTail(Object[] currentRoot, int offset, Object element) {
        int tailOffset = tailOffset();
        var newRoot = currentRoot;

        int currentSize = size;
        int cappedOffset = currentSize - tailOffset;

        Object[] currentTail = tail;

        // Copy of former tail, edited at offset
        var newTail = Arrays.copyOf(currentTail, 32);

        // If the count is not at the capacity of the tail
        if (cappedOffset < 32) {
            ArrayCopy.copyRange(offset + 1, offset, cappedOffset, currentTail, newTail);
            newTail[offset] = element;

            return new PersistentVector(newRoot, newTail, currentSize + 1, shift);
        }

        // If the count is at the capacity of the tail, push it into the trie
        // and start a new tail with the element shifted out of it
        Object tailNode = currentTail[31];
        ArrayCopy.copyRange(offset + 1, offset, cappedOffset - 1, currentTail, newTail);
        newTail[offset] = element;

        var leaf = new Object[32];
        leaf[0] = tailNode;

        return appendLeaf(newRoot, newTail, leaf);
    }


    public Object[] pushTail(int level, Object[] parent, Object[] newLeaf) {
        int subIdx = SemanticsUtils.extractBits(size() - 1, level);
        Object[] node;

        // Determine whether the branch should be created
        if (parent != null) {
            node = Arrays.copyOf(parent, 32);
        } else {
            node = new Object[32];
        }

        // Level is at leaf-node parent, result is returned
        if (level == 5) {
            node[subIdx] = newLeaf;
            return node;
        }

        // Recursively assemble the trie
        node[subIdx] = pushTail(level - 5, (Object[]) node[subIdx], newLeaf);
        return node;
    }


    // Removes the element at offset in the tail of a vector with the given root
    public PersistentList removeAt(Object[] newRoot, int tailOffset, int level, int offset) {
        int newTailSize = size - tailOffset;

        // The tail holds a single element: the last leaf becomes the new tail
        if (newTailSize == 1) {
            if (level == 0) {
                final Object[] leaf = newRoot.length == 33 ?
                        Arrays.copyOf(newRoot, 32) : newRoot;
                return new SingletonList(leaf);
            }

            // Extract the last leaf as new tail and the trie without it
            final var newRootHolder = new Holder2(null);
            newRoot = removeLeaf(newRoot, level, tailOffset - 1, newRootHolder);
            var newTail = (Object[]) newRootHolder.value;

            // Assemble new trie
            if (newRoot[1] == null) {
                var actualRoot = (Object[]) newRoot[0];
                return new PersistentVector(actualRoot, newTail, tailOffset, level - 5);
            }

            return new PersistentVector(newRoot, newTail, tailOffset, level);
        }

        var newTail = Arrays.copyOf(tail, 32);

        // Shift the following tail elements one position left
        if (offset < newTailSize - 1) {
            ArrayCopy.copyRange(offset, offset + 1, newTailSize, tail, newTail);
        }

        newTail[newTailSize - 1] = null;
        return new PersistentVector(newRoot, newTail, tailOffset + newTailSize - 1, level);
    }


    // Push a full leaf into the trie and use newTail as the tail
    public PersistentVector appendLeaf(Object[] newRoot, Object[] newLeaf, Object[] newTail) {
        int restorationLevel = shift;
        int currentSize = this.size;

        if ((size >> 5) > (1 << restorationLevel)) {
            // Update level and push leaf above
            restorationLevel += 5;
            var nodeAbove = new Object[32];
            nodeAbove[0] = newRoot;
            var pushedRoot = pushTail(restorationLevel, nodeAbove, newLeaf);

            return new PersistentVector(pushedRoot, newTail, currentSize + 1, restorationLevel);
        }

        var pushedRoot = pushTail(restorationLevel, newRoot, newLeaf);
        return new PersistentVector(pushedRoot, newTail, currentSize + 1, restorationLevel);
    }


    // Move existing elements over and insert new one
    public static Object[] insertAt(Object[] source, int level, int index, Object newLeaf,
                              Holder2 carry) {

        int depth = SemanticsUtils.extractBits(index, level);

        // This is the leaf node level
        if (level == 0) {
            // Determine whether to create a new node
            Object[] node = depth == 0 ? new Object[32] : Arrays.copyOf(source, 32);

            // Shift elements right, keep the one shifted out as carry, insert the new one
            ArrayCopy.copyRange(depth + 1, depth, 31, source, node);
            carry.value = source[31];
            node[depth] = newLeaf;

            return node;
        }

        // Tree traversal
        var node = Arrays.copyOf(source, 32);
        Object leafOrNode = source[depth];

        var typedToExpected = (Object[]) leafOrNode;
        node[depth] = insertAt(typedToExpected, level - 5, index, newLeaf, carry);

        while (depth + 1 < 32 && node[depth + 1] != null) {
            node[depth + 1] = insertAt((Object[]) source[depth + 1], level - 5, 0, carry.value, carry);
            depth++;
        }

        return node;
    }

    // Copy the branch without its last leaf, which is stored in carry
    public static Object[] removeLeaf(Object[] source, int level, int index,
                                Holder2 carry) {
        int depth = SemanticsUtils.extractBits(index, level);
        Object[] edited;

        // Leaf-node parent if level is 5
        if (level == 5) {
            carry.value = source[depth];
            edited = null;
        }

        // Else, level is deeper than leaf-node parent, recursively determine edited
        else {
            edited = removeLeaf((Object[]) source[depth], level - 5, index, carry);
        }

        // Drop the node if it would be left empty
        if (edited == null && depth == 0) {
            return null;
        }

        // Copy data-structure
        Object[] node = Arrays.copyOf(source, 32);
        node[depth] = edited;
        return node;
    }

    @Override
    public VectorBuilder builder() {
        return new VectorBuilder(this, root, tail, shift);
    }


    // Shift elements from index one position left, pulling carry in at the end
    public Object[] shiftLeaf(Object[] source, int level, int index, Holder2 carry) {
        int depth = SemanticsUtils.extractBits(index, level);
        Object[] node;

        // Leaf node if level is 0
        if (level == 0) {
            // Determine whether a new copy of the node should be created
            node = depth == 0 ? new Object[32] : Arrays.copyOf(source, 32);

            ArrayCopy.copyRange(depth, depth + 1, 32, source, node);

            node[31] = carry.value;
            carry.value = source[depth];

            return node;
        }

        var lastNonNull = source[31] != null ? 31 : SemanticsUtils.extractBits(tailOffset() - 1, level);

        // Tree traversal
        node = Arrays.copyOf(source, 32);

        var lastIdx = lastNonNull;

        int stop = depth + 1;

        while(lastIdx >= stop) {
            node[lastIdx] = shiftLeaf((Object[]) node[lastIdx], level - 5, 0, carry);
            lastIdx--;
        }

        // Recursively retrieve and set edit the nodes in the "branch"
        node[depth] = shiftLeaf((Object[]) node[depth], level - 5, index, carry);

        return node;
    }

    @Override
    public PersistentList set(int index, Object newVal) {
        int size = this.size;
        AppUtils5.checkElementIndex(index, size);

        int tailOffset = tailOffset();
        var root = this.root;
        var tail = this.tail;

        // If the relevant node is the tail
        if (tailOffset <= index) {
            // Copy current tail, edit index in copy
            var newTail = Arrays.copyOf(tail, 32);
            newTail[index & 0x1f] = newVal;

            return new PersistentVector(root, newTail, size, shift);
        }

        // If the object is in the array tree, determine it
        var newRoot = doAssoc(root, shift, index, newVal);
        return new PersistentVector(newRoot, tail, size, shift);
    }


    @Override
    public PersistentList remove(int index) {
        AppUtils5.checkElementIndex(index, size());
        int tailOffset = tailOffset();
        int shift = this.shift;
        Object[] root = this.root;

        // If the requested index lies in the tail, remove it there
        if (index >= tailOffset) {
            return removeAt(root, tailOffset, shift, index - tailOffset);
        }

        // Shift the trie elements left, pulling the first tail element in
        var carryHolder = new Holder2(tail[0]);
        var newRoot = shiftLeaf(root, shift, index, carryHolder);

        return removeAt(newRoot, tailOffset, shift, 0);
    }


    @Override
    public PersistentList addAt(int index, Object value) {
        int size = this.size();
        AppUtils5.checkIndex(index, size);


        if (index == size) {
            return append(value);
        }

        int tailOffset = tailOffset();
        Object[] root = this.root;

        // If the added value does not affect the tree at all, jump to appendTail
        if (index >= tailOffset) {
            return appendTail(root, index - tailOffset, value);
        }

        // Prepare carry to update tail value and set index traversal at correct level
        var carryHolder = new Holder2(null);

        var newRoot = insertAt(root, shift, index, value, carryHolder);
        return appendTail(newRoot, 0, carryHolder.value);
    }


    @Override
    public PersistentList addAll(Collection2 elements) {
        var builder = new VectorBuilder(this, root, tail, shift);
        builder.addAll(elements);

        return builder.build();
    }


    @Override
    public PersistentList append(Object element) {
        int tailOffset = tailOffset();
        int tailCount = size - tailOffset;
        var root = this.root;
        var tail = this.tail;

        // If there is vacancy in the tail, add it there
        if (tailCount < 32) {
            var newTail = Arrays.copyOf(tail, 32);
            newTail[tailCount] = element;

            return new PersistentVector(root, newTail, size + 1, shift);
        }

        // If there is no vacancy, push tail as node into trie
        var newLeaf = new Object[32];
        newLeaf[0] = element;
        var newTail = newLeaf;

        return appendLeaf(root, tail, newTail);
    }
}
