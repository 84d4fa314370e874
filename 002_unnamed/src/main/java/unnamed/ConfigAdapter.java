package unnamed;

public final class ConfigAdapter extends dramerex.z11.a {
    public ConfigAdapter(dramerex.z11 overlay) {
        super(overlay);
    }

}
