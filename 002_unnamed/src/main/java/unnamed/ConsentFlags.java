/*
 * Protobuf-lite message that holds three int fields, type, state and extra, plus a bitField. A
 * single default instance is registered when the class loads. dynamicMethod is the generated
 * dispatch point that returns the default instance, a builder, the schema description, a new
 * instance or a parser, chosen by the requested operation. The getters turn stored numbers into
 * enum-style codes and never return 0. An unknown raw value falls back to 1.
 */
package unnamed;

public final class ConsentFlags extends GeneratedMessageLite
{
    private static final ConsentFlags DEFAULT_INSTANCE = new ConsentFlags();

    private int bitField;
    private int type;
    private int state;
    private int extra;

    static
    {
        GeneratedMessageLite.registerDefaultInstance(ConsentFlags.class, DEFAULT_INSTANCE);
    }

    public final int getType()
    {
        // forNumber maps the raw value to a code. A result of 0 is treated as unknown and replaced
        // with 1.
        int type = CollectionArrays.forNumber(this.type);
        return type == 0 ? 1 : type;
    }

    @Override
    public final Object dynamicMethod(final int n)
    {
        // Values are shifted down by one, so n = 6 reaches case 5 and returns the default
        // instance. Unlisted values, including n = 2, return null.
        switch (n - 1)
        {
            default:
            {
                return null;
            }
            case 5:
            {
                return ConsentFlags.DEFAULT_INSTANCE;
            }
            case 4:
            {
                return new ProtoBuilderA(ConsentFlags.DEFAULT_INSTANCE);
            }
            case 2:
            {
                // The object array pairs field entries with the converters for type, state and
                // extra, in that order.
                return new RawMessageInfo(ConsentFlags.DEFAULT_INSTANCE, "", new Object[] { "", "", ProtoEnum3.TYPE_CONVERTER, "", ProtoEnum3.STATE_CONVERTER, "", ProtoEnum3.EXTRA_CONVERTER });
            }
            case 3:
            {
                return new ConsentFlags();
            }
            case 6:
            {
                return GeneratedMessageLite.鷦(ConsentFlags.class);
            }
        }
    }

    /**
     * Raw values 0, 1 and 2 map to 1, 2 and 3. Any other value first becomes 0 and is then
     * replaced with 1, so raw value 7 returns 1, the same as raw value 0.
     */
    public final int getState()
    {
        int state = this.state;
        int n2;
        if (state == 0)
        {
            n2 = 1;
        }
        else if (state == 1)
        {
            n2 = 2;
        }
        else if (state == 2)
        {
            n2 = 3;
        }
        else
        {
            n2 = 0;
        }
        int n3;
        if ((n3 = n2) == 0)
        {
            n3 = 1;
        }
        return n3;
    }
}
