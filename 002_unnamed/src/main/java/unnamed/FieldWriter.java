/*
 * Builder for DeviceInfo2 messages. Each method first calls ensureMutable and then forwards to one
 * DeviceInfo2 static setter or clearer on the wrapped message.
 */
package unnamed;

public final class FieldWriter extends CopyOnWriteHolder {
   public FieldWriter(GeneratedMessageBase message) {
      super(message);
   }

   /**
    * Goes through DeviceInfo2.setDefaultId, while resetField below clears the boot id instead.
    */
   public final void clearField() {
      this.ensureMutable();
      DeviceInfo2.setDefaultId((DeviceInfo2)this.messageValue);
   }

   public final void resetField() {
      this.ensureMutable();
      DeviceInfo2.clearBootId((DeviceInfo2)this.messageValue);
   }

   public final void setEnumField(int value) {
      this.ensureMutable();
      DeviceInfo2.setCpuCount((DeviceInfo2)this.messageValue, value);
   }

   public final void setIntField(int value) {
      this.ensureMutable();
      DeviceInfo2.setMemoryMb((DeviceInfo2)this.messageValue, value);
   }

   public final void setLongField(long value) {
      this.ensureMutable();
      DeviceInfo2.setUptime((DeviceInfo2)this.messageValue, value);
   }

   public final void setStringField(String value) {
      this.ensureMutable();
      DeviceInfo2.setLocale((DeviceInfo2)this.messageValue, value);
   }
}
