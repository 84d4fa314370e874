/*
 * Message holding an items list, title, label, required flag, score and source type. Title, label
 * and score have presence bits 4, 8 and 16 in bitField0, and the has methods test those bits. The
 * field initializer creates DEFAULT_INSTANCE before the static block registers it. dynamicMethod
 * turns an integer code into field layout info, a new instance, a ProtoBuilderA builder or a
 * default instance.
 */
package unnamed;

import java.util.List;

public final class ItemRecord extends ProtoMessage {
    /**
     * Default instance representing an empty message.
     */
    private static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();

    static {
        ProtoMessage.registerDefaultInstance(ItemRecord.class, DEFAULT_INSTANCE);
    }

    private ProtoList2 items = EmptyLists2.EMPTY;
    private int bitField0;
    private String title = "";
    private String label = "";
    private boolean required;
    private double score;
    private int sourceType;

    public final boolean isRequired() {
        return this.required;
    }

    public final int getSourceType() {
        // Maps stored 0 to 1, and 1 through 4 to 2 through 5. Any other stored value, such as 7,
        // leaves ret at 0 and falls back to 1, so the result is always between 1 and 5.
        int num = this.sourceType;
        int ret = 0;
        if (num != 0) {
            switch (num) {
                case 1:
                    ret = 2;
                    break;
                case 2:
                    ret = 3;
                    break;
                case 3:
                    ret = 4;
                    break;
                case 4:
                    ret = 5;
                    break;
            }
        } else {
            ret = 1;
        }
        if (ret == 0) {
            return 1;
        }
        return ret;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 8) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(int codeOffset) {
        // The code is shifted down by one: 3 builds layout info, 4 a new ItemRecord, 5 a builder,
        // 6 DEFAULT_INSTANCE and 7 the registered default. Anything else returns null rather than
        // throwing.
        int i = codeOffset - 1;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            return null;
                        }
                        return ProtoMessage.getDefaultInstance(ItemRecord.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            }
            return new ItemRecord();
        }
        // Nine layout entries; slot 2 holds SourceTypeVerifier.DEFAULT_VALUE and slot 4 holds
        // ItemRecord.class.
        Object[] objects = new Object[9];
        objects[0] = "";
        objects[1] = "";
        objects[2] = SourceTypeVerifier.DEFAULT_VALUE;
        objects[3] = "";
        objects[4] = ItemRecord.class;
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = "";
        ItemRecord wrapper = DEFAULT_INSTANCE;
        return new FieldLayoutInfo(wrapper,
                "",
                objects);
    }

    public final String getTitle() {
        return this.title;
    }
}
