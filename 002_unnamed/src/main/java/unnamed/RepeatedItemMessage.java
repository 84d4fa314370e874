/*
 * Message type whose shared default instance is created and registered in the static initializer.
 * It holds a repeated list of RenderConfig items, a title, an optional TextSelectionConfig,
 * several flags and a page size, with presence tracked in a bit field. dispatchMethod provides the
 * registered default, new instances, builders, a parser and the field table.
 */
package unnamed;

public final class RepeatedItemMessage extends CompactMessage {

    private static final RepeatedItemMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 is read by hasHeader, 0x2 is set by setTitle, 0x8 is read by hasFooter
     * and 0x40 by hasPrefetch.
     */
    private int bitField;
    private boolean enabled;
    private boolean locked;
    private MessageList items;
    private String title;
    private TextSelectionConfig config;
    private boolean active;
    private boolean visible;
    private int pageSize;

    static {
        RepeatedItemMessage repeatedItemMessage;

        repeatedItemMessage = new RepeatedItemMessage();
        DEFAULT_INSTANCE = repeatedItemMessage;
        CompactMessage.registerDefaultInstance(RepeatedItemMessage.class, DEFAULT_INSTANCE);
    }

    public RepeatedItemMessage() {
        // Fresh instances start with an empty title and the shared empty item list.
        this.title = "";
        this.items = MessageArrayList.EMPTY;
        return;
    }

    public static StateWrapper newBuilder() {
        // Builders are made from the registered default instance.
        return (StateWrapper) RepeatedItemMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasPrefetch() {
        return (this.bitField & 0x40) != 0;
    }

    public final void setItem(int i, RenderConfig renderConfig) {
        MessageList itemList;

        itemList = this.items;
        // Copy the list first when it is no longer mutable.
        if (!((AbstractList3) itemList).isMutable) {
            // The copy gets double the current size as capacity, for example 6 for three items,
            // and replaces the field before the write.
            itemList = itemList.copyWithCapacity(itemList.size() << 1);
            this.items = itemList;
        }
        itemList.set(i, renderConfig);
        return;
    }

    public final RenderConfig getItem(int i) {
        return (RenderConfig) this.items.get(i);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isVisible() {
        boolean booleanValue;

        booleanValue = this.visible;
        int i = -65539 - -9876;
        return booleanValue;
    }

    public final boolean hasHeader() {
        if ((this.bitField & 0x1) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public final MessageList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Shifting by one maps inputs 3 to 7 onto field table, new instance, builder, default
        // instance and parser in that order; any other input yields null.
        int method = i - 1;

        return method != 2 ? method != 3 ? method != 4 ? method != 5 ? method != 6 ? null : CompactMessage.defaultParser(RepeatedItemMessage.class) : RepeatedItemMessage.DEFAULT_INSTANCE : new StateWrapper(RepeatedItemMessage.DEFAULT_INSTANCE) : new RepeatedItemMessage() : new FieldInfoTable(RepeatedItemMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", RenderConfig.class, "", "", "", "", ""});
    }

    public final boolean hasFooter() {
        if ((this.bitField & 0x8) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setTitle(String str) {
        // Writing the title also marks bit 0x2 as present.
        this.bitField = this.bitField | 0x2;
        this.title = str;
        return;
    }

    public final TextSelectionConfig getConfig() {
        TextSelectionConfig result;
        TextSelectionConfig textSelectionConfig;

        textSelectionConfig = this.config;
        // Never returns null: an unset config falls back to the TextSelectionConfig default
        // instance.
        if (textSelectionConfig == null) {
            result = TextSelectionConfig.getDefaultInstance();
        } else {
            result = textSelectionConfig;
        }
        return result;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getPageSize() {
        return this.pageSize;
    }
}
