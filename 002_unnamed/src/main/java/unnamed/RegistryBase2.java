package unnamed;

import java.util.LinkedHashMap;

public abstract class RegistryBase2 extends RegistryBase {

	public static final LinkedHashMap registry = new LinkedHashMap<>();
}
