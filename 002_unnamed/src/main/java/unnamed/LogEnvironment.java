/*
 * Protocol enum of logging environments, each carrying a wire number from 0 to 3, stored as a byte
 * and returned by getNumber.
 */
package unnamed;

import com.google.firebase.encoders.json.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {

   LOG_ENVIRONMENT_UNKNOWN(0),
   LOG_ENVIRONMENT_AUTOPUSH(1),
   LOG_ENVIRONMENT_STAGING(2),
   LOG_ENVIRONMENT_PROD(3);

   public final byte value;

   private LogEnvironment(int number) {
      this.value = (byte)number;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
