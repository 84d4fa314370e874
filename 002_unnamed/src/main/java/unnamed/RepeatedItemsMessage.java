/*
 * Message holding a repeated list of ItemMessage plus two optional strings, name and title, whose
 * presence is tracked as bits in presenceBits. The item list starts as the shared EmptyItems.EMPTY
 * and is replaced by a mutable copy on the first write. Builders come from the registered default
 * instance. dynamicMethod returns schema info, a new instance, a builder or the default instance,
 * chosen by code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RepeatedItemsMessage extends ConfigSource {

    private static final RepeatedItemsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RepeatedItemsMessage();
        ConfigSource.registerDefaultInstance(RepeatedItemsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 1 is set by setName and bit 2 by setTitle; no method here clears them.
     */
    private int presenceBits;
    private int kind;
    private ItemList items = EmptyItems.EMPTY;
    private String name = "";
    private String title = "";

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public ItemMessage getItem(final int index) {
        return (ItemMessage) this.items.get(index);
    }

    public void clearItems() {
        // Resets to the shared empty list rather than clearing in place, so a later write copies
        // again.
        this.items = EmptyItems.EMPTY;
    }

    public void ensureItemsIsMutable() {
        ItemList list = this.items;
        ImmutableCheck check = (ImmutableCheck) list;
        // An immutable list is replaced by a mutable copy with twice its size as capacity, so 4
        // items give capacity 8 and an empty list gets 0.
        if (check.immutable) {
            int size = list.size();
            int i = size << 1;
            this.items = list.mutableCopyWithCapacity(i);
        }
    }

    public void setItem(final int index, final ItemMessage value) {
        ensureItemsIsMutable();
        this.items.set(index, value);
    }

    public void addItem(final ItemMessage value) {
        ensureItemsIsMutable();
        this.items.add(value);
    }

    public void addAllItems(final ArrayList values) {
        ensureItemsIsMutable();
        MessageBuilder.addAll(values, this.items);
    }

    public boolean hasName() {
        return (this.presenceBits & 1) != 0;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        // A null value throws here before the presence bit is set, leaving the message unchanged.
        Objects.requireNonNull(value);
        this.presenceBits |= 1;
        this.name = value;
    }

    public boolean hasTitle() {
        return (this.presenceBits & 2) != 0;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String value) {
        Objects.requireNonNull(value);
        this.presenceBits |= 2;
        this.title = value;
    }

    public static ListWrapper newBuilder(final RepeatedItemsMessage value) {
        // Builder filled by merging value into a new builder from the default instance.
        MessageBuilder builder = DEFAULT_INSTANCE.newBuilderForType();
        builder.mergeFrom(value);
        return (ListWrapper) builder;
    }

    public static ListWrapper newBuilder() {
        return (ListWrapper) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke) {

        // Codes are shifted down by one, so case 2 answers code 3; any code outside 3 to 7 returns
        // null.
        switch (methodToInvoke - 1) {

            case 2:

                final Object[] objects = {
                        "",
                        "",
                        ItemMessage.class,
                        "",
                        "",
                        "",
                        FieldTypes.MESSAGE
                };

                final String str = "";
                // Schema info pairs the default instance with str and objects, which name
                // ItemMessage.class and FieldTypes.MESSAGE for the repeated field.
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        str,
                        objects
                );

            case 3:
                return new RepeatedItemsMessage();

            case 4:
                return new ListWrapper(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                return defaultInstanceOf(RepeatedItemsMessage.class);

            default:
                return null;
        }
    }

}
