/*
 * Declares how a value is created empty, read from a file stream and written to one. Only writing
 * declares IOException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface Serializer {
    Object newInstance();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object obj, FileOutputStream fileOutputStream) throws IOException;
}
