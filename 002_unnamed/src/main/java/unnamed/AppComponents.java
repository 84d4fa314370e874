/*
 * Gives access to an Android Context and four service objects, each through its own getter.
 */
package unnamed;

import android.content.Context;

public interface AppComponents {
    Context getContext();

    Loggers getPreferences();

    Analytics getAnalytics();

    MutationPolicies getRepository();

    FlagType getSettings();
}
