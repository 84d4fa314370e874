/*
 * Descriptor with a name and a fixed number of named elements, which addName fills in order. Names
 * start as placeholders. Once the last one is added, a name-to-index map replaces the initial
 * indexByName that 顴 and getKeys read. Codecs, element descriptors and the hash are produced
 * lazily by helper objects. equals compares the name, the lazy descriptor arrays and each
 * element's グ and ص values.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ParameterizedMethodDescriptor implements dps, KeySetHolder {
    public final String name;
    public final TreeNode descriptor;
    public final byte paramCount;
    public int position;
    public final String[] names;
    public final List[] annotationsByIndex;
    public final boolean[] initialized;
    public Map indexByName;
    public final Lazy2 lazyParams;
    public final Lazy2 lazyParamDescriptors;
    public final Lazy2 lazyHash;

    public ParameterizedMethodDescriptor(String name, TreeNode descriptor, int count) {
        this.name = name;
        this.descriptor = descriptor;
        this.paramCount = (byte) count;
        // position is the index of the last added name; -1 means none has been added yet.
        this.position = -1;
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = "[UNINITIALIZED]";
        }
        this.names = names;
        byte b = this.paramCount;
        this.annotationsByIndex = new List[b];
        this.initialized = new boolean[b];
        this.indexByName = brt.ギ;
        this.lazyParams = ColorUtils2.createDecoder(2, new DescriptorLazyInit(this, (byte) 0));
        this.lazyParamDescriptors = ColorUtils2.createDecoder(2, new DefaultValueProvider(this, (byte) 13));
        this.lazyHash = ColorUtils2.createDecoder(2, new DescriptorLazyInit(this, (byte) 1));
    }

    @Override // unnamed.dps
    public final List getAnnotations() {
        return DefaultConfig.EMPTY_LIST;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParameterizedMethodDescriptor) {
                dps serialDescriptor = (dps) obj;
                if (this.name.equals(serialDescriptor.グ())) {
                    ParameterizedMethodDescriptor parameterizedMethodDescriptor = (ParameterizedMethodDescriptor) obj;
                    // The lazily built descriptor arrays are compared element by element.
                    if (Arrays.equals((dps[]) this.lazyParamDescriptors.getValue(), (dps[]) parameterizedMethodDescriptor.lazyParamDescriptors.getValue())) {
                        int elementsCount = serialDescriptor.瓘();
                        byte b = this.paramCount;
                        // The other side's element count must match before the per-element
                        // comparison.
                        if (b == elementsCount) {
                            for (int i = 0; i < b; i++) {
                                // Each element's 臠 descriptor must agree on グ and ص under
                                // null-safe equality.
                                if (!CommonUtils.equalsNullSafe(臠(i).グ(), serialDescriptor.臠(i).グ()) || !CommonUtils.equalsNullSafe(臠(i).ص(), serialDescriptor.臠(i).ص())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.dps
    public final y6 ص() {
        return ResultFactory.INSTANCE;
    }

    @Override // unnamed.dps
    public final String グ() {
        return this.name;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returns the value held by lazyHash instead of hashing the fields here.
        return ((Number) this.lazyHash.getValue()).intValue();
    }

    public final void addName(String str, boolean z) {
        // Each call fills the next slot. More calls than the element count throw
        // ArrayIndexOutOfBoundsException.
        int i = this.position + 1;
        this.position = i;
        String[] names = this.names;
        names[i] = str;
        this.initialized[i] = z;
        // Adding a name clears any annotations stored for that slot.
        this.annotationsByIndex[i] = null;
        // The map is built only when the final slot is filled, so name lookups before then go to
        // the initial brt.ギ map. Duplicate names keep the later index: names a, b, a map a to 2.
        if (i == this.paramCount - 1) {
            HashMap hashMap = new HashMap();
            int length = names.length;
            for (int i2 = 0; i2 < length; i2++) {
                hashMap.put(names[i2], Integer.valueOf(i2));
            }
            this.indexByName = hashMap;
        }
    }

    @Override // unnamed.dps
    public final int 顴(String str) {
        Integer num = (Integer) this.indexByName.get(str);
        if (num == null) {
            // Unknown names yield -3 rather than null.
            return -3;
        }
        return num.intValue();
    }

    @Override // unnamed.dps
    public final int 瓘() {
        return this.paramCount;
    }

    @Override // unnamed.dps
    public final List 矘(int i) {
        List list = this.annotationsByIndex[i];
        // Slots that were never set, or were cleared by addName, read as the shared empty list.
        return list == null ? DefaultConfig.EMPTY_LIST : list;
    }

    @Override // unnamed.dps
    public final dps 臠(int i) {
        // Element descriptors come from the schema of the matching lazily built codec.
        return ((Codec[]) this.lazyParams.getValue())[i].getSchema();
    }

    @Override // unnamed.KeySetHolder
    public final Set getKeys() {
        return this.indexByName.keySet();
    }

    @Override // unnamed.dps
    public final String 驐(int i) {
        return this.names[i];
    }

    @Override // java.lang.Object
    public final String toString() {
        return i6.鸙(this);
    }
}
