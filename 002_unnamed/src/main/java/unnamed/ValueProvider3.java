/*
 * Declares accessors for a double, a boolean, keyframes and a continuation-taking value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider3 {
   Double getDouble();

   Boolean getBoolean();

   Object getValue(Continuation continuation);

   Durations getKeyframes();

}
