/*
 * Holds a default ScopeHolder; static init also builds profile and email Scope objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ScopeHolder DEFAULT = new ScopeHolder((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
