/*
 * Forwards every write and flush to a FileOutputStream but makes close do nothing. Code that
 * closes this wrapper therefore leaves the file stream open for whoever owns it to close.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStreamWrapper extends OutputStream {

    public final FileOutputStream out;

    public FileStreamWrapper(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() {

    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        out.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
