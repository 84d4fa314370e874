package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkWrapperBinder extends GeneratedMessageLite.Builder {

	public SdkWrapperBinder(GeneratedMessageLite parent) {
		super(parent);
	}
}
