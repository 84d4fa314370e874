/*
 * Message class holding a one-of value (SessionData as case 2, SnapshotData as 3, ConsentSettings
 * as 4, 0 when unset) and two optional ints. The presence of those ints is tracked in bitField0_.
 * Static setters change an envelope directly, and the registered default instance backs
 * newBuilder, the one-of getter's fallback and dynamicMethod.
 */
package unnamed;

public final class OneofEnvelope extends GeneratedMessageBase {

	private static final OneofEnvelope DEFAULT_INSTANCE = new OneofEnvelope();
	private int bitField0_;
	private Object value_;
	private int type_;
	private int source_;
	/**
	 * Each one-of setter replaces both value_ and this case, so only the last value set survives.
	 */
	private int valueCase_ = 0;

	static {
		GeneratedMessageBase.registerDefaultInstance(OneofEnvelope.class,
				DEFAULT_INSTANCE);
	}

	public static void setSessionData(OneofEnvelope envelope, SessionData sessionData) {
		envelope.value_ = sessionData;
		envelope.valueCase_ = 2;
	}

	public static void setType(OneofEnvelope envelope, int type) {
		// stored zero-based
		envelope.type_ = type - 1;
		// Bit 1 marks type as set and bit 2 marks source; for example setType(e, 1) stores 0 and
		// sets bit 1.
		envelope.bitField0_ |= 1;
	}

	public static void setSource(OneofEnvelope envelope, SourceKind source) {
		envelope.source_ = source.number;
		envelope.bitField0_ |= 2;
	}

	public static AdsForwardingWrapper newBuilder() {
		return (AdsForwardingWrapper) OneofEnvelope.DEFAULT_INSTANCE
				.createBuilder();
	}

	public static void setSnapshotData(OneofEnvelope envelope, SnapshotData snapshotData) {
		envelope.value_ = snapshotData;
		envelope.valueCase_ = 3;
	}

	public static void setConsentSettings(OneofEnvelope envelope, ConsentSettings consentSettings) {
		envelope.value_ = consentSettings;
		envelope.valueCase_ = 4;
	}

	public final ConsentSettings getConsentSettings() {
		if (this.valueCase_ == 4) {
			return (ConsentSettings) this.value_;
		}

		return ConsentSettings.getDefaultInstance();
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Method 1 returns 1, 3 the field layout, 4 a new empty message, 5 a builder and 6 the
		// default instance; any other value throws.
		int index = method - 1;
		if (index != 0) {
			if (index != 2) {
				if (index != 3) {
					if (index != 4) {
						if (index != 5) {
							throw null;
						}
						return DEFAULT_INSTANCE;
					}
					return new AdsForwardingWrapper(DEFAULT_INSTANCE);
				}
				return new OneofEnvelope();
			}
			Object[] objects = new Object[] { "", "", "", "",
					FieldTypes.PRIMARY, SessionData.class,
					SnapshotData.class, ConsentSettings.class, "",
					FieldTypes.SECONDARY };
			OneofEnvelope defaultInstance = DEFAULT_INSTANCE;
			return new MessageInfo2(defaultInstance, "", objects);
		}
		return (byte) 1;
	}
}
