/*
 * Protobuf-lite message with four repeated fields: items and tags as ProtoList, entries and values
 * as ProtoList2. Each field starts as a shared empty list. Each addAll first replaces an immutable
 * list with the result of grow before appending, each clear restores the shared empty list, and
 * the getters return the live lists. dynamicMethod serves the GeneratedMessageLite runtime by
 * operation number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListsMessage extends GeneratedMessageLite {
    /**
     * Registered at class load so that GeneratedMessageLite.getDefaultInstanceOf can find it.
     */
    private static final ListsMessage DEFAULT_INSTANCE;
    private ProtoList items;
    private ProtoList2 entries;
    private ProtoList tags;
    private ProtoList2 values;

    static {
        ListsMessage listsMessage = new ListsMessage();
        DEFAULT_INSTANCE = listsMessage;
        GeneratedMessageLite.registerDefaultInstance(ListsMessage.class, listsMessage);
    }

    public ListsMessage() {
        // Fields can share one empty instance because every addAll replaces an immutable list
        // before writing to it.
        ProtoArrayList protoArrayList = ProtoArrayList.EMPTY;
        this.tags = protoArrayList;
        this.items = protoArrayList;
        EmptyLists2 emptyLists2 = EmptyLists2.EMPTY;
        this.entries = emptyLists2;
        this.values = emptyLists2;
    }

    public static ListsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActionForwarder newBuilder() {
        // The builder is created from the default instance and cast to ActionForwarder.
        return (ActionForwarder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    public final void addAllEntries(ArrayList arrayList) {
        ProtoList2 protoList2 = this.entries;
        // An immutable list is replaced by grow with double its size; for example, size 3 asks for
        // 6, and an empty list asks for 0.
        if (!((AbstractList3) protoList2).mutable) {
            ProtoList2 grow = protoList2.grow(protoList2.size() << 1);
            this.entries = grow;
            protoList2 = grow;
        }
        FieldHolder.addAll(arrayList, protoList2);
    }

    public final void addAllItems(List list) {
        ProtoList protoList = this.items;
        if (!((AbstractList3) protoList).mutable) {
            // Unlike entries and values, this path casts to ProtoArrayList, so items must hold
            // one.
            ProtoList grow = ((ProtoArrayList) protoList).grow(protoList.size() << 1);
            this.items = grow;
            protoList = grow;
        }
        FieldHolder.addAll(list, protoList);
    }

    public final void addAllTags(List list) {
        ProtoList protoList = this.tags;
        if (!((AbstractList3) protoList).mutable) {
            ProtoList grow = ((ProtoArrayList) protoList).grow(protoList.size() << 1);
            this.tags = grow;
            protoList = grow;
        }
        FieldHolder.addAll(list, protoList);
    }

    public final void addAllValues(List list) {
        ProtoList2 protoList2 = this.values;
        if (!((AbstractList3) protoList2).mutable) {
            ProtoList2 grow = protoList2.grow(protoList2.size() << 1);
            this.values = grow;
            protoList2 = grow;
        }
        FieldHolder.addAll(list, protoList2);
    }

    public final void clearEntries() {
        this.entries = EmptyLists2.EMPTY;
    }

    public final void clearItems() {
        this.items = ProtoArrayList.EMPTY;
    }

    public final void clearTags() {
        this.tags = ProtoArrayList.EMPTY;
    }

    public final void clearValues() {
        this.values = EmptyLists2.EMPTY;
    }

    public final ProtoList2 getEntriesList() {
        return this.entries;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one. So 3 gives the schema info, 4 a new instance, 5 a
        // builder, 6 the shared default, 7 the registered default, and any other value null.
        switch (i - 1) {
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimedOffsetMessage.class, "", EntryMessage.class});
            case 3:
                return new ListsMessage();
            case 4:
                return new ActionForwarder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.getDefaultInstanceOf(ListsMessage.class);
            default:
                return null;
        }
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final List getValuesList() {
        return this.values;
    }

    public final List getTagsList() {
        return this.tags;
    }
}
