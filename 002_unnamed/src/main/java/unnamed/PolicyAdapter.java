package unnamed;

public final class PolicyAdapter extends dramerex.z11.a {
    public PolicyAdapter(dramerex.z11 overlay) {
        super(overlay);
    }

}
