/*
 * Reads and writes a ProcessData as a structure with an int pid at element 0 and a string uuid at
 * element 1. The static block builds the shared descriptor once. read asks the decoder for element
 * indices until it gets -1, and records which fields arrived in a bitmask that it passes to the
 * ProcessData constructor. write always emits both fields in index order, then closes the object.
 */
package unnamed;

public final class ProcessDataSerializer implements TreeNode {
   public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object read(DataDecoder decoder) {
      SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
      DataDecoder structDecoder = decoder.beginStructure(descriptor);
      boolean reading = true;
      String uuid = null;
      // Bit 0 marks pid and bit 1 marks uuid, so input holding only uuid gives 2 and input holding
      // both gives 3.
      int seen = 0;
      int pid = 0;

      while(reading) {
         int index = structDecoder.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               pid = structDecoder.decodeIntElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               uuid = structDecoder.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 aborts the read instead of being skipped.
               throw new UnknownFieldException(index);
         }
      }

      // endStructure runs only after the loop sees -1, so a thrown UnknownFieldException leaves
      // the structure unclosed.
      structDecoder.endStructure(descriptor);
      return new ProcessData(seen, uuid, pid);
   }

   @Override
   public final SerialDescriptor getSchema() {
      return descriptor;
   }

   @Override
   public final void write(JsonStreamWriter encoder, Object value) {
      ProcessData obj = (ProcessData)value;
      SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
      JsonStreamWriter streamWriter = encoder.forField(descriptor);
      int pid = obj.pid;
      streamWriter.writeSeparator(descriptor, 0);
      streamWriter.writeInt(pid);
      String uuid = obj.uuid;
      streamWriter.writeSeparator(descriptor, 1);
      streamWriter.writeString(uuid);
      streamWriter.writeEndObject();
   }

   @Override
   public final Codec[] getChildren() {
      return new Codec[] { IntSerializer.instance, IntSerializer2.instance };
   }

   static {
      // The order of the addName calls fixes the element indices, which must match the 0 and 1
      // used in read and write.
      ParameterizedMethodDescriptor dec = new ParameterizedMethodDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
      dec.addName("pid", false);
      dec.addName("uuid", false);
      descriptor = dec;
   }
}
