/*
 * Loads the stored config as a Callable: it opens the client's file, reads it as UTF-8 text,
 * parses it as JSON and returns ConfigContainer.copyOf of the result. All of this runs while
 * holding the ConfigStorageClient's monitor, and the stream is closed on every path.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFileReader implements Callable {
    public final ConfigStorageClient storageClient;

    public ConfigFileReader(ConfigStorageClient configStorageClient) {
        this.storageClient = configStorageClient;
    }

    // Reads the stored config file; a missing or unparsable file gives null.
    @Override
    public final Object call() throws IOException {
        ConfigStorageClient client = this.storageClient;
        // Locking the client object keeps this read from running at the same time as other code
        // that synchronizes on the same client.
        synchronized (client) {
            FileInputStream stream = null;
            try {
                stream = client.鬤.openFileInput(client.驐);
                int available = stream.available();
                byte[] bytes = new byte[available];
                stream.read(bytes, 0, available);
                String s = new String(bytes, "UTF-8");
                return ConfigContainer.copyOf(new JSONObject(s));
            } catch (JSONException | FileNotFoundException e) {
                // A missing file or invalid JSON gives null; any other IOException, including one
                // from close, propagates to the caller.
                return null;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }
}
