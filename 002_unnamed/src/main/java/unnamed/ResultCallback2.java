/*
 * Callback that receives a DrawScope2 result. onReset does nothing by default, so implementers may
 * leave it out.
 */
package unnamed;

public interface ResultCallback2 extends LifecycleCallbacks2 {
	
	void onResult(DrawScope2 drawScope);

	default void onReset() {
	}
}
