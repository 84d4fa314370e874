package unnamed;

import java.util.List;

public final class AdConfigMessage extends fp0 {

    private static final AdConfigMessage DEFAULT_INSTANCE = new AdConfigMessage();

    private int bitField;
    private long timestamp;
    private int version;
    private boolean flag;
    private gd1 settings;
    private ProtoConfigMessage extras;
    private ProtoMessage9 metrics;
    private OptionsMessage options;
    private PolicyMessage policy;
    private String name = "";
    private ProtoList2 itemsA;
    private ProtoList2 itemsB;
    private ProtoList2 itemsC;
    private String label;
    private ProtoList2 itemsD;
    private ProtoList2 itemsE;
    private String url;
    private String token;
    private TypedMarker extraMap;

    static {
        fp0.鱕(AdConfigMessage.class, DEFAULT_INSTANCE);
    }

    public AdConfigMessage() {
        EmptyLists2 emptyList_ = EmptyLists2.EMPTY;
        itemsA = emptyList_;
        itemsB = emptyList_;
        itemsC = emptyList_;
        label = "";
        itemsD = emptyList_;
        itemsE = emptyList_;
        url = "";
        token = "";
        extraMap = IndexMapper.EMPTY;
    }

    public static AdConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageWrapperPrimary newBuilder() {
        return (MessageWrapperPrimary)DEFAULT_INSTANCE.躠();
    }

    public final List getItemsD() {
        return itemsD;
    }

    public final boolean hasOptions() {
        return (bitField & 0x80) != 0;
    }

    public final int getVersionCount() {
        return itemsA.size();
    }

    public final gd1 getSettings() {
        gd1 settings_ = settings;
        return (settings_ == null) ? gd1.getDefaultInstance() : settings_;
    }

    public final List getItemsC() {
        return itemsC;
    }

    public final ItemB getItemB(int index_) {
        return (ItemB)itemsB.get(index_);
    }

    public final boolean hasPolicy() {
        return (bitField & 0x200) != 0;
    }

    public final TypedMarker getExtraMap() {
        return extraMap;
    }

    public final boolean hasFlag() {
        return (bitField & 1) != 0;
    }

    public final String getName() {
        return name;
    }

    public final void setItemA(int index_, ItemA item_) {
        ProtoList2 local = itemsA;
        if (!((AbstractList3)local).isMutable) {
            local = local.mutableCopyWithCapacity(local.size() << 1);
            itemsA = local;
        }
        local.set(index_, item_);
    }

    public final ProtoList2 getItemsA() {
        return itemsA;
    }

    @Override
    public final Object 讟(int opcode_) {
        switch (opcode_ - 1) {
            default:
                return null;

            case 5:
                return DEFAULT_INSTANCE;

            case 4:
                return new MessageWrapperPrimary(DEFAULT_INSTANCE);

            case 3:
                return new AdConfigMessage();

            case 2:
                return new nq0(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        ItemA.class,
                        "",
                        ItemB.class,
                        "",
                        PairedListMessage.class,
                        "",
                        "",
                        "",
                        PiItem.class,
                        "",
                        TextProtoMessage.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    }
                );

            case 6:
                return fp0.鷦(AdConfigMessage.class);
        }
    }

    public final void setItemB(int index_, ItemB item_) {
        ProtoList2 local = itemsB;
        if (!((AbstractList3)local).isMutable) {
            local = local.mutableCopyWithCapacity(local.size() << 1);
            itemsB = local;
        }
        local.set(index_, item_);
    }

    public final ProtoList2 getItemsE() {
        return itemsE;
    }

    public final ProtoMessage9 getMetrics() {
        ProtoMessage9 metrics_ = metrics;
        return (metrics_ == null) ? ProtoMessage9.getDefaultInstance() : metrics_;
    }

    public final void clearItemsC() {
        itemsC = EmptyLists2.EMPTY;
    }

    public final ItemA getItemA(int index_) {
        return (ItemA)itemsA.get(index_);
    }

    public final int getItemsDCount() {
        return itemsD.size();
    }

    public final String getUrl() {
        String url_ = url;
        return url_;
    }

    public final int getItemBCount() {
        return itemsB.size();
    }

    public final void clearItemsD() {
        itemsD = EmptyLists2.EMPTY;
    }

    public final boolean hasTimestamp() {
        return (bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
