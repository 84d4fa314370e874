/*
 * Static table of JSON type adapters and the factories that bind them to types, all built once
 * when the class initializes. Most factories pair one exact class with one adapter. The
 * SingleTypeAdapterFactory entries pair a primitive class with its wrapper, and a few entries are
 * bare adapters with no factory. Fields initialize in declaration order, so an entry may only
 * reuse one declared above it.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    /**
     * These adapters are wrapped with nullSafe() before being bound. The String, StringBuilder,
     * StringBuffer, URL, URI, InetAddress, UUID and Locale adapters below are passed as they are.
     */
    public static final ExactTypeAdapterFactory classAdapter = new ExactTypeAdapterFactory(Class.class, new ClassTypeAdapter().nullSafe(), (byte) 0);

    public static final ExactTypeAdapterFactory bitSetAdapter = new ExactTypeAdapterFactory(BitSet.class, new BitSetTypeAdapter().nullSafe(), (byte) 0);

    public static final BooleanAsStringTypeAdapter booleanAsStringAdapter = new BooleanAsStringTypeAdapter();

    /**
     * Each SingleTypeAdapterFactory receives both the primitive class, such as Boolean.TYPE, and
     * its wrapper class, together with a single adapter instance.
     */
    public static final SingleTypeAdapterFactory booleanAdapter = new SingleTypeAdapterFactory(
            Boolean.TYPE, Boolean.class, new BooleanTypeAdapter());

    public static final SingleTypeAdapterFactory byteAdapter = new SingleTypeAdapterFactory(
            Byte.TYPE, Byte.class, new ByteTypeAdapter());

    public static final SingleTypeAdapterFactory shortAdapter = new SingleTypeAdapterFactory(
            Short.TYPE, Short.class, new ShortTypeAdapter());

    public static final SingleTypeAdapterFactory integerAdapter = new SingleTypeAdapterFactory(
            Integer.TYPE, Integer.class, new IntegerTypeAdapter());

    public static final ExactTypeAdapterFactory atomicIntegerAdapter = new ExactTypeAdapterFactory(AtomicInteger.class, new AtomicIntegerTypeAdapter().nullSafe(), (byte) 0);

    public static final ExactTypeAdapterFactory atomicBooleanAdapter = new ExactTypeAdapterFactory(AtomicBoolean.class, new AtomicBooleanAdapter().nullSafe(), (byte) 0);

    public static final ExactTypeAdapterFactory atomicIntegerArrayAdapter = new ExactTypeAdapterFactory(AtomicIntegerArray.class, new AtomicIntegerArrayTypeAdapter().nullSafe(), (byte) 0);

    /**
     * numberAdapter, booleanAsStringAdapter, bigDecimalAdapter and jsonPrimitiveAdapter are held
     * as bare adapters rather than wrapped in a factory.
     */
    public static final LongTypeAdapter numberAdapter = new LongTypeAdapter();

    static {
        // Created but not stored.
        new FloatTypeAdapter();
        new DoubleTypeAdapter();
    }

    public static final SingleTypeAdapterFactory characterAdapter = new SingleTypeAdapterFactory(
            Character.TYPE, Character.class, new CharacterTypeAdapter());

    public static final BigDecimalTypeAdapter bigDecimalAdapter = new BigDecimalTypeAdapter();

    public static final EnumAdapterFactory enumAdapter = new EnumAdapterFactory();

    public static final JsonPrimitiveTypeAdapter jsonPrimitiveAdapter = new JsonPrimitiveTypeAdapter();

    public static final ExactTypeAdapterFactory stringAdapterFactory = new ExactTypeAdapterFactory(String.class, new StringAdapter(), (byte) 0);
    public static final ExactTypeAdapterFactory stringBuilderFactory = new ExactTypeAdapterFactory(StringBuilder.class, new StringBuilderTypeAdapter(), (byte) 0);
    public static final ExactTypeAdapterFactory stringBufferFactory = new ExactTypeAdapterFactory(StringBuffer.class, new StringBufferAdapter(), (byte) 0);
    public static final ExactTypeAdapterFactory urlAdapter = new ExactTypeAdapterFactory(URL.class, new UrlTypeAdapter(), (byte) 0);
    public static final ExactTypeAdapterFactory uriAdapter = new ExactTypeAdapterFactory(URI.class, new UriTypeAdapter(), (byte) 0);
    /**
     * Apart from timeZoneAdapter, this is the only ExactTypeAdapterFactory built with byte 1; all
     * the others pass 0.
     */
    public static final ExactTypeAdapterFactory inetAddressAdapter = new ExactTypeAdapterFactory(InetAddress.class, new InetAddressTypeAdapter(), (byte) 1);
    public static final ExactTypeAdapterFactory uuidAdapter = new ExactTypeAdapterFactory(UUID.class, new UuidTypeAdapter(), (byte) 0);

    public static final ExactTypeAdapterFactory currencyAdapter = new ExactTypeAdapterFactory(Currency.class, new CurrencyTypeAdapter().nullSafe(), (byte) 0);

    /**
     * Unlike the exact factories, this one takes a delegate and no target class.
     */
    public static final ObjectTypeAdapterFactory localeAdapter = new ObjectTypeAdapterFactory(new LocaleAdapterDelegate(), (byte) 1);

    public static final ExactTypeAdapterFactory localeFactory = new ExactTypeAdapterFactory(Locale.class, new LocaleTypeAdapter(), (byte) 0);

    public static final CalendarAdapterHolder calendarAdapter = CalendarAdapterHolder.INSTANCE;

    /**
     * Reuses the calendarAdapter instance and binds it to JsonValue. calendarAdapter must stay
     * declared above this line, or it would still be null when read here.
     */
    public static final ExactTypeAdapterFactory timeZoneAdapter = new ExactTypeAdapterFactory(JsonValue.class, calendarAdapter, (byte) 1);
    /**
     * Stores the shared EnumTypeAdapter.NAMING_POLICY instance itself; no new factory is created.
     */
    public static final JsonAdapterFactory jsonAdapterFactory = EnumTypeAdapter.NAMING_POLICY;
}
