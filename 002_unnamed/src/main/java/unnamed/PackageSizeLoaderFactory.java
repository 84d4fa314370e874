/*
 * Declares how subclasses create a PackageSizeLoader from a Bundle and a callback, return the
 * current loader, and take an integer state.
 */
package unnamed;

import android.os.Bundle;

public abstract class PackageSizeLoaderFactory {
    public abstract PackageSizeLoader createLoader(final Bundle p0, final LoaderCallback p1);

    public abstract PackageSizeLoader getLoader();

    public abstract void setState(final int p0);
}
