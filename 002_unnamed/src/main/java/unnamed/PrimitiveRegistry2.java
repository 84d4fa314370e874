/*
 * Keeps a process-wide registry of primitive entries and wrappers as a snapshot held in an
 * AtomicReference. Each change copies the current snapshot into a RegistryBuilder2, edits the copy
 * and publishes a new PrimitiveRegistry, so a snapshot a reader already holds is never altered by
 * these methods. Writers synchronize on this instance so that two concurrent registrations cannot
 * start from the same snapshot and lose one of the updates.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry2 {
   public static final PrimitiveRegistry2 INSTANCE = new PrimitiveRegistry2();
   public final AtomicReference registry;

   /**
    * Starts from an empty snapshot with fresh entry and wrapper maps.
    */
   public PrimitiveRegistry2() {
      RegistryBuilder2 builder = new RegistryBuilder2();
      builder.entries = new HashMap<>();
      builder.wrappers = new HashMap<>();
      PrimitiveRegistry snapshot = new PrimitiveRegistry(builder);
      this.registry = new AtomicReference<>(snapshot);
   }

   public final synchronized void register(PrimitiveEntry entry) {
      PrimitiveRegistry current = (PrimitiveRegistry)this.registry.get();
      RegistryBuilder2 builder = new RegistryBuilder2(current);
      builder.addEntry(entry);
      PrimitiveRegistry updated = new PrimitiveRegistry(builder);
      this.registry.set(updated);
   }

   public final void registerPrimitive(CodecKind wrapper) {
      try {
         int i = 131090 - 1249607360;
         synchronized(this) {
            PrimitiveRegistry current = (PrimitiveRegistry)this.registry.get();
            RegistryBuilder2 builder = new RegistryBuilder2(current);
            HashMap wrappers = builder.wrappers;
            Class primitiveClass;
            // Kinds 0 to 3 map to the AEAD, deterministic AEAD, streaming AEAD and MAC classes;
            // any other kind maps to SignaturePrimitive.
            switch(wrapper.kind) {
            case 0:
               primitiveClass = AeadPrimitive.class;
               break;
            case 1:
               primitiveClass = DeterministicAeadPrimitive.class;
               break;
            case 2:
               primitiveClass = StreamingAeadPrimitive.class;
               break;
            case 3:
               primitiveClass = MacPrimitive.class;
               break;
            default:
               primitiveClass = SignaturePrimitive.class;
               break;
            }

            if(wrappers.containsKey(primitiveClass)) {
               CodecKind existing = (CodecKind)wrappers.get(primitiveClass);
               // A second registration for the same class must be equal to the stored wrapper in
               // both directions. On a match the stored wrapper is kept and the snapshot is still
               // republished. On a mismatch a GeneralSecurityException is thrown and nothing is
               // published.
               if(!existing.equals(wrapper) || !wrapper.equals(existing)) {
                  throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                        .concat(String.valueOf(primitiveClass)));
               }
            } else {
               wrappers.put(primitiveClass, wrapper);
            }

            PrimitiveRegistry updated = new PrimitiveRegistry(builder);
            this.registry.set(updated);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
