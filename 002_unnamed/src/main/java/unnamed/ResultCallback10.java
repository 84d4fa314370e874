/*
 * Callback that receives a CallbackRegistry result through onResult.
 */
package unnamed;

public interface ResultCallback10 {
	void onResult(CallbackRegistry result);
}
