/*
 * Single-method callback that takes a session scope plus one more argument and returns an Object.
 */
package unnamed;

import dramerex.pu1;

public interface InteractionCallback {
    Object invoke(SessionScope sessionScope, pu1 pu1Var);
}
