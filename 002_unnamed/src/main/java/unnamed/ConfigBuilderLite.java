package unnamed;

import dramerex.z11;
import dramerex.z11$a;

public final class ConfigBuilderLite extends z11$a
{
    public ConfigBuilderLite(final z11 message) {
        super(message);
    }
}
