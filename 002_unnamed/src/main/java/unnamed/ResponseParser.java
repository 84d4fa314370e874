/*
 * Parses a result from a Resolver; implementations may throw interruption, execution or JSON
 * errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface ResponseParser {
    Object parse(Resolver resolver) throws InterruptedException, ExecutionException, JSONException;
}
