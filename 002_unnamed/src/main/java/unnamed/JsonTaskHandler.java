/*
 * Callbacks for JSON tasks: a response check for each tag and the executor to run on.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonTaskHandler {

    public boolean checkResponse(JSONObject listener, String tag);

    public Executor getExecutor();

}
