/*
 * Runtime exception that carries a kind byte. Its helpers quote a span of text by bracketing it
 * inside a trimmed context string, and both factories produce kind 16.
 */
package unnamed;

public class TextPositionException extends RuntimeException {
   public final byte kind;

   public TextPositionException(byte kind) {
      this.kind = kind;
      super();
   }

   public TextPositionException(int code) {
      // The code-only constructor always uses kind 14 and a message looked up from the code.
      this.kind = 14;
      super(CommonUtils.messageFor(code, ""));
   }

   public TextPositionException(String msg, byte kind) {
      this.kind = kind;
      super(msg);
   }

   public TextPositionException(String msg, Throwable cause, byte kind) {
      this.kind = kind;
      super(msg, cause);
   }

   public TextPositionException(Throwable cause, byte kind) {
      this.kind = kind;
      super(cause);
   }

   public static TextPositionException ofRange(int start, int end, String label, String text) {
      return new TextPositionException(describeContext(start, end, label, text), (byte) 16);
   }

   /**
    * A negative end means through the end of text. More than 8 characters before start shrink to
    * an ellipsis plus 5, and likewise after end. E.g. label x, text abcdefghijklmnop, start 10,
    * end 12 gives x: ...fghij[kl]mnop.
    */
   public static String describeContext(int start, int end, String label, String text) {
      if (end < 0) {
         end = text.length();
      }

      StringBuilder builder = new StringBuilder(label);
      builder.append(": ");
      if (start > 8) {
         builder.append("...");
         builder.append(text, start - 5, start);
      } else {
         builder.append(text, 0, start);
      }

      builder.append('[');
      builder.append(text.substring(start, end));
      builder.append(']');
      if (text.length() - end > 8) {
         builder.append(text, end, end + 5);
         builder.append("...");
      } else {
         builder.append(text, end, text.length());
      }

      return builder.toString();
   }

   public static TextPositionException ofPosition(String label, int index, String text) {
      // Brackets only the single character at index.
      String context = describeContext(index, index + 1, label, text);
      return new TextPositionException(context, (byte) 16);
   }

   @Override
   public final Throwable fillInStackTrace() {
      switch (kind) {
         case 16:
            // kind 16 skips capturing a stack trace
            synchronized (this) {}
            return this;
         default:
            return super.fillInStackTrace();
      }
   }
}
