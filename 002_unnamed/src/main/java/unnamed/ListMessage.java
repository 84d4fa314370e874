/*
 * Protocol-buffer lite message holding one list, items_, which starts as the shared empty list.
 * addAllItems makes that list mutable when needed, grows it once for the whole batch, then appends
 * in order and undoes the batch on a null. dynamicMethod is the dispatcher that returns the
 * default instance, a new instance, a builder or message info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListMessage extends GeneratedMessageBase {
    private ProtoList items_ = ObjectArrayList2.EMPTY_LIST;

    public ListMessage() {
        int unusedValue = 12243 - -1860698112;
    }

    public static void addAllItems(ListMessage listMessage, ArrayList arrayList) {
        ProtoList items = listMessage.items_;
        if (!((MutableListMarker) items).mutable) {
            // A list whose mutable flag is false is swapped for a copy with twice its size as
            // capacity; for example, 3 items give room for 6.
            items = items.mutableCopyWithCapacity(items.size() << 1);
            listMessage.items_ = items;
        }
        int addCount = arrayList.size();
        if (items instanceof ArrayList) {
            ((ArrayList) items).ensureCapacity(items.size() + addCount);
        } else if (items instanceof ObjectArrayList2) {
            ObjectArrayList2 arrayItems = (ObjectArrayList2) items;
            int required = arrayItems.size + addCount;
            int capacity = arrayItems.elements.length;
            if (required > capacity) {
                // A non-empty backing array grows through growCapacity until it holds size plus
                // the added count, then is copied once. An empty array instead goes straight to
                // max(required, 10), so needing 4 gives 10.
                if (capacity != 0) {
                    while (capacity < required) {
                        capacity = MathUtils.growCapacity(capacity, 3, 2, 1, 10);
                    }
                    arrayItems.elements = Arrays.copyOf(arrayItems.elements, capacity);
                } else {
                    arrayItems.elements = new Object[Math.max(required, 10)];
                }
            }
        }
        int startSize = items.size();
        int count = arrayList.size();
        int i = 0;
        while (i < count) {
            Object obj = arrayList.get(i);
            if (obj != null) {
                items.add(obj);
                i++;
            } else {
                // The index counts from the start of the batch: with 2 items already present and a
                // null as the fourth new element, size is 5 and the index is 3.
                String message = StringFormatter.format("Element at index ", items.size() - startSize, " is null.");
                // Roll back the elements added so far before failing.
                int index = items.size();
                // Removes from the end down to startSize, so with startSize 2 and size 5, indexes
                // 4, 3 and 2 go. Errors.fail is called only after the list is back to its earlier
                // size.
                do {
                    index--;
                    if (index >= startSize) {
                        items.remove(index);
                    } else {
                        Errors.fail(message);
                    }
                } while (index >= startSize);
                return;
            }
        }
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Inputs 1, 3, 4, 5 and 6 give in turn a byte 1, message info, a new message, a builder
        // and the default instance; any other input throws a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ProtoClassToken.class});
        }
        if (i2 == 3) {
            return new ListMessage();
        }
        if (i2 == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }
}
