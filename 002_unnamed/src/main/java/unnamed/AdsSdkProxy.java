package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSdkProxy extends GeneratedMessageLite.Builder {

	public AdsSdkProxy(GeneratedMessageLite parent) {
		super(parent);
	}
}
