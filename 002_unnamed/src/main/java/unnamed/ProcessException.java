/*
 * Firebase Remote Config exception carrying a message and, when given, the cause behind it.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class ProcessException extends FirebaseRemoteConfigException {
   
   public ProcessException(String message) {
      super(message);
   }

   public ProcessException(String message, Throwable cause) {
      super(message, cause);
   }
}
