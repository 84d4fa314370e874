/*
 * Only getPriority and execute must be implemented. By default, warnings are ignored, self returns
 * this, isCancelled is false, and the tag is null.
 */
package unnamed;

import java.util.Map;

public interface ResponseHandler {
    int getPriority();

    Object execute(dramerex.d61 params, Map context, SuspendCallback callback);

    default void onWarning(String message) {
    }

    default ResponseHandler self() {
        return this;
    }

    default boolean isCancelled() {
        return false;
    }

    default String getTag() {
        return null;
    }
}
