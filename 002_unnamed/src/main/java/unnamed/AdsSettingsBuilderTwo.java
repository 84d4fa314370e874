/*
 * A second builder that passes its GeneratedMessageLite message unchanged to the protobuf base
 * builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSettingsBuilderTwo extends GeneratedMessageLite.Builder {
	public AdsSettingsBuilderTwo(GeneratedMessageLite adRequest) {
		super(adRequest);
	}
}
