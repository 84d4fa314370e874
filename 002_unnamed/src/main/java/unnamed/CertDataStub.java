/*
 * Binder stub that stands for a fixed 25-byte value and is registered under the ICertData
 * descriptor with a byte tag of 7. The constructor hashes the bytes once. equals and hashCode use
 * that hash as a cheap first check, and equals then compares full byte contents from getBytes.
 * onTransact answers code 1 with the bytes wrapped in an ObjectWrapper and code 2 with the stored
 * hash.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import java.util.Arrays;

public abstract class CertDataStub extends RemoteStub implements IInterface {
   public final int hash;

   public CertDataStub(byte[] bytes) {
      super("com.google.android.gms.common.internal.ICertData", (byte)7);
      // Any length other than 25 fails the precondition, so a subclass cannot be built with a
      // different size of data.
      Preconditions.checkArgument(bytes.length == 25);
      // The hash is taken from the constructor's bytes and never from getBytes. hashCode, equals
      // and transaction code 2 all assume getBytes returns the same contents.
      this.hash = Arrays.hashCode(bytes);
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof CertDataStub) {
         CertDataStub otherCertData = (CertDataStub)o;
         // Unequal hashes end the check early. Equal hashes still need the byte comparison below,
         // because different arrays can share a hash.
         if (otherCertData.hash == this.hash) {
            byte[] bytes = otherCertData.getBytes();
            byte[] otherBytes = (byte[])ObjectWrapper.unwrap(new ObjectWrapper(bytes));
            return Arrays.equals(this.getBytes(), otherBytes);
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   public abstract byte[] getBytes();

   @Override
   public final boolean onTransact(int what, Parcel data, Parcel reply) {
      // Code 1 returns the wrapped bytes, code 2 returns the cached hash, and any other code
      // returns false so the caller sees it as unhandled.
      if (what != 1) {
         if (what == 2) {
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
         } else {
            return false;
         }
      } else {
         ObjectWrapper var5 = new ObjectWrapper(this.getBytes());
         reply.writeNoException();
         ParcelHelper.writeInterface(reply, var5);
         return true;
      }
   }
}
