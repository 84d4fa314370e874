/*
 * Declares loading an object for a JsonSource, which may fail with interruption, execution or JSON
 * parsing errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface JsonLoader {
    Object loadJson(JsonSource key) throws InterruptedException, ExecutionException, JSONException;
}
