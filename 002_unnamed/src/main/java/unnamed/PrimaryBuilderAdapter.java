package unnamed;

import dramerex.z11$a;

public final class PrimaryBuilderAdapter extends z11$a {

    /**
     * Adds nothing; the constructor only passes the request to the superclass.
     */
    public PrimaryBuilderAdapter(final dramerex.z11 adRequest) {
        super(adRequest);
    }
}
