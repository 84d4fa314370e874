/*
 * Gson-style reflective adapter that maps a JSON object onto a fresh instance. read creates the
 * instance, looks up each property name in boundFields.byName, and sets matching fields
 * reflectively before handing the instance to postProcess. write emits every binding in
 * boundFields.fields in list order. Subclasses supply instance creation and may override
 * postProcess.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends ValueAdapter {
   public final FieldTable boundFields;

   public ReflectiveTypeAdapter(FieldTable boundFields) {
      this.boundFields = boundFields;
      int unused = 0x400a ^ 0xffff8f63;
   }

   /**
    * Called once per non-null object read, before any field is set.
    */
   public abstract Object createInstance();

   /**
    * Default hook returns the populated instance unchanged.
    */
   public Object postProcess(Object instance) {
      return instance;
   }

   public void readAndSetField(Object instance, JsonSource reader, FieldBinding binding) {
      try {
         Field field = binding.field;
         Object value = binding.elementAdapter.read(reader);
         // A null value is skipped when the binding's serialized flag is set, which leaves the
         // field as createInstance produced it.
         if(value == null && binding.serialized) {
            return;
         }

         // When the deserialized flag is set, the field is never written; a FailureException
         // naming the field is thrown instead.
         if(binding.deserialized) {
            String description = MethodDescriber.describeField(field, false);
            throw new FailureException("Cannot set value of 'static final' ".concat(description));
         }

         field.set(instance, value);
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, is rethrown unchanged without being declared.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object read(JsonSource reader) {
      // Token code 9 is handled by consuming a null and returning null, without creating an
      // instance.
      if(reader.peekToken() == 9) {
         reader.skipNull();
         return null;
      }

      Object instance = this.createInstance();
      Map byName = this.boundFields.byName;

      try {
         // the field access below may rethrow this exception without declaring it
         if(false) {
            throw (IllegalAccessException)null;
         }

         reader.beginObject();
         while(reader.hasNext()) {
            // Property names with no binding have their values skipped, so unknown JSON properties
            // are ignored.
            FieldBinding binding = (FieldBinding)byName.get(reader.nextName());
            if(binding == null) {
               reader.skipValue();
               continue;
            }

            this.readAndSetField(instance, reader, binding);
         }
      } catch (IllegalStateException e) {
         throw new JsonParseFailure(e);
      } catch (IllegalAccessException e) {
         ReflectionSupport support = MethodDescriber.support;
         Errors.unexpectedAccess("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return null;
      }

      // The closing brace is consumed only after every property has been handled.
      reader.endObject();
      return this.postProcess(instance);
   }

   @Override
   public final void write(JsonSink writer, Object value) throws IOException {
      // A null value is written as JSON null with no object wrapper.
      if(value == null) {
         writer.writeNull();
         return;
      }

      writer.beginObject();

      try {
         // the field writes below may throw this exception without declaring it
         if(false) {
            throw (IllegalAccessException)null;
         }

         for(FieldBinding binding : (List<FieldBinding>)this.boundFields.fields) {
            binding.write(writer, value);
         }
      } catch (IllegalAccessException e) {
         ReflectionSupport support = MethodDescriber.support;
         Errors.unexpectedAccess("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         // After an access failure is reported, the method returns without closing the object.
         return;
      }

      writer.endObject();
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
