/*
 * Runs as a continuation once the connection task finishes. A failed task is rethrown as
 * IOException. A successful one has its connection stored in owner.ػ and its streams and status
 * code read. A 200 updates the owner's state and feeds the auto-fetch stream. The finally block
 * always closes the streams, calls 轤(false) and then either retries, calls 鑇() or reports a server
 * error. ػ is cleared only on a normal return.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Date;

/// Handles the opened realtime connection: listens on a 200 response, then closes the streams
/// and either schedules a retry or reports the server error.
public final class FetchResponseHandler implements Continuation {
	public final ConfigRealtimeHttpClient httpClient;
	public final Task task;

	public FetchResponseHandler(ConfigRealtimeHttpClient httpClient, Task task) {
		this.httpClient = httpClient;
		this.task = task;
	}

	@Override
	public final Object then(Task fetchTask) throws Exception {
		ConfigRealtimeHttpClient owner = httpClient;
		Task requestFetchTask = task;

		InputStream inputStream = null;
		InputStream errorStream = null;
		Integer statusCode = null;

		try {
			if (!requestFetchTask.isSuccessful()) {
				Exception error = requestFetchTask.getException();
				// Wrapping the failure lets the catch and finally blocks treat it like a stream
				// error.
				throw new IOException(error);
			}

			owner.ػ = (HttpURLConnection) requestFetchTask.getResult();
			inputStream = owner.ػ.getInputStream();
			errorStream = owner.ػ.getErrorStream();
			// If this throws, statusCode stays null, which the finally block counts toward a
			// retry.
			int responseCode = owner.ػ.getResponseCode();
			statusCode = responseCode;

			if (responseCode == 200) {
				// The write to 齻 happens while holding the owner's monitor.
				synchronized (owner) {
					owner.齻 = 8;
				}
				owner
						.髍
						.曭(0, ConfigSharedPrefsClient.ػ);

				ConfigAutoFetch autoFetch = owner.籗(owner.ػ);
				URLConnection autoConnection = autoFetch.驐;
				if (autoConnection != null) {
					InputStream autoStream = null;
					try {
						autoStream = autoConnection.getInputStream();
						autoFetch.驐(autoStream);
					} catch (IOException ignored) {
						// stream errors are ignored; the stream is closed below
					} finally {
						if (autoStream != null) {
							try {
								autoStream.close();
							} catch (IOException ignored) {
							}
						}
					}
				}
			}
		} catch (IOException ex) {
			// Only when 鐻 is true is 鱮() called.
			if (owner.鐻) {
				owner.鱮();
			}
		} finally {
			owner.驐(inputStream, errorStream);
			owner.轤(false);

			// Retry only when 鐻 is false and either no status code was read or 鼛 accepts the code.
			boolean retryNeeded = !owner.鐻
					&& (statusCode == null || ConfigRealtimeHttpClient.鼛(statusCode));

			if (retryNeeded) {
				long now = System.currentTimeMillis();
				owner.鸃(new Date(now));
			}

			// Example: with 鐻 true and no status code, neither branch runs and nothing is
			// reported.
			if (retryNeeded || (statusCode != null && statusCode == 200)) {
				owner.鑇();
			} else if (statusCode != null) {
				String errorMsg = String.format(
						"Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
						statusCode);

				// Example: with 鐻 false, code 403 and 鼛(403) false, the message comes from the
				// error stream instead of the format string.
				if (statusCode == 403) {
					errorMsg = ConfigRealtimeHttpClient.ػ(owner.ػ.getErrorStream());
				}

				owner.曭(new FirebaseRemoteConfigServerException(errorMsg, statusCode, 0));
			}
		}

		owner.ػ = null;
		return Tasks.forResult(null);
	}
}
