/*
 * Pairs a TagType with its own attribute list, which is either a copy of the type's attributes or
 * an empty list. It also carries a parent link and a dirty flag, which start as null and false.
 * hasSameMask compares another holder's type with this one's through two bitmasks.
 */
package unnamed;

public final class AttributesHolder {
    public final TagType source;
    public final AttributeList attributes;
    public AttributesHolder parent;
    public boolean dirty;

    public AttributesHolder(TagType source, boolean clone) {
        this.source = source;
        if (clone) {
            // Copies the type's attributes, five strings per attribute.
            AttributeList sourceAttributes = source.attributes;
            AttributeList copy = new AttributeList(0);
            if (copy.data != null) {
                for (int i = 0; i < copy.length * 5; i++) {
                    copy.data[i] = null;
                }
            }
            copy.length = 0;
            int length = sourceAttributes.getLength();
            copy.length = length;
            // With no attributes, data is left as AttributeList(0) created it and only length is
            // set to 0.
            if (length > 0) {
                // The array is flat: 3 attributes need 15 slots, and attribute 1 fills slots 5 to
                // 9 in the order URI, local name, qualified name, type, value.
                copy.data = new String[length * 5];
                for (int i = 0; i < copy.length; i++) {
                    String[] data = copy.data;
                    int base = i * 5;
                    data[base] = sourceAttributes.getURI(i);
                    copy.data[base + 1] = sourceAttributes.getLocalName(i);
                    copy.data[base + 2] = sourceAttributes.getQName(i);
                    copy.data[base + 3] = sourceAttributes.getType(i);
                    copy.data[base + 4] = sourceAttributes.getValue(i);
                }
            }
            this.attributes = copy;
        } else {
            this.attributes = new AttributeList();
        }
        this.parent = null;
        this.dirty = false;
    }

    public final boolean hasSameMask(AttributesHolder other) {
        TagType source = other.source;
        int myLen = this.source.containMask;
        // True when the other type's memberMask shares at least one bit with this type's
        // containMask. For example, containMask 0b0110 matches memberMask 0b0100 but not 0b1001.
        return (source.memberMask & myLen) != 0;
    }
}
