package unnamed;

import dramerex.z11;

public final class SettingsBuilderA extends z11.a {
    public SettingsBuilderA(z11 owner) {
        super(owner);
    }
}
