package unnamed;

import dramerex.f34;
import dramerex.yj3;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class AdEventDispatcher extends DataHolderBase implements BundleHandler {

	@Override
	public final Object handle(Bundle bundle_, Continuation3 continuation_) {
		for (Map.Entry entry_ : (Set<Map.Entry>) ((Map) super.entries).entrySet()) {
			String key_ = (String) entry_.getKey(); Flagged value_ = (Flagged) entry_.getValue();
			f34.a((ResultProvider) provider, null, new dramerex.d3(key_, value_, null, bundle_, (byte) 19), 3);
		}
		return KotlinUnit.INSTANCE;
	}

	public AdEventDispatcher(ResultProvider provider, Map entries, yj3 config) {
		super(provider, entries, config);
	}
}
