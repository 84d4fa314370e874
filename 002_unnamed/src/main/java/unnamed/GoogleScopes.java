/*
 * Holds default ScopeOptions and, on class load, constructs Scope objects for profile and email.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {
    public static final ScopeOptions DEFAULT_OPTIONS = new ScopeOptions((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
