/*
 * One-step callback that maps a value to a JsonSource and may fail with interrupt, execution or
 * JSON errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface Chainable {
    public JsonSource then(Object value) throws InterruptedException,
    ExecutionException, JSONException;
}
