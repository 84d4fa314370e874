package unnamed;

import dramerex.z11$a;

public final class SecondaryBuilderAdapter extends z11$a {

    /**
     * Adds nothing; the constructor only passes the request to the superclass.
     */
    public SecondaryBuilderAdapter(final dramerex.z11 adRequest) {
        super(adRequest);
    }
}
