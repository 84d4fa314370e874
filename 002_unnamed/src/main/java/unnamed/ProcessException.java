package unnamed;

public final class ProcessException extends BaseException {
   
   public ProcessException(String message) {
      super(message);
   }

   public ProcessException(String message, Throwable cause) {
      super(message, cause);
   }
}
