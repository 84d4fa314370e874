/*
 * Contract for producing a default value and reading or writing values through file streams.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    Object create();

    Object read(FileInputStream input);

    void write(Object value, FileOutputStream output) throws IOException;
}
