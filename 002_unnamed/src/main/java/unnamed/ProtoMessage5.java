/*
 * Defines a protobuf-lite message with two string fields that both start empty, and a shared
 * default instance registered when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoLiteMessage {
	public ProtoMessage5() {
		text_ = "";
		label_ = "";
	}

	private int bitField0_;
	private String text_;

	public final String getText() {
		return text_;
	}

	private String label_;

	private static final ProtoMessage5 DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new ProtoMessage5();
		registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatchMethod(int method) {
		// The switch subtracts 1 first, so method values 3 to 7 give message info, a new instance,
		// a builder, the default instance and a parser, in that order. Any other value gives null.
		switch (method - 1) {
			case 2:
				return new ProtoMessageInfo(DEFAULT_INSTANCE,
						"", new Object[]{"", "", ""});
			case 3:
				return new ProtoMessage5();
			case 4:
				return new ProtoBuilderA(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return createParser(ProtoMessage5.class);
			default:
				return null;
		}
	}
}
