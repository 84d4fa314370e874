package unnamed;

import java.util.LinkedHashMap;

// Registry that preserves the order
public final class OrderedRegistry extends RegistryBase {

	public final LinkedHashMap map = new LinkedHashMap();

	
}
