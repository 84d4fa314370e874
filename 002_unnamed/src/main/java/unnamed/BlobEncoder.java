/*
 * Writes an ExperimentIdsData record to a ValueWriter2 as two fields: the clear byte array under
 * clearBlob and the encrypted list under encryptedBlob.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class BlobEncoder implements Marker4 {
  public static final BlobEncoder INSTANCE = new BlobEncoder();
  public static final FieldDescriptor CLEAR_BLOB_KEY =
      FieldDescriptor.グ("clearBlob");
  public static final FieldDescriptor ENCRYPTED_BLOB_KEY =
      FieldDescriptor.グ("encryptedBlob");

  @Override
  public final void encode(Object encodedMarker, Object record) throws IOException {
    // Both casts throw ClassCastException if the arguments are of other types.
    EncodedValue encodedValue = (EncodedValue) encodedMarker;
    ValueWriter2 writer = (ValueWriter2) record;
    byte[] clearBlob = ((ExperimentIdsData) encodedValue).clearBlob;
    writer.write(CLEAR_BLOB_KEY, clearBlob);
    ArrayList list = ((ExperimentIdsData) encodedValue).encryptedBlob;
    writer.write(ENCRYPTED_BLOB_KEY, list);
  }
}
