/*
 * Pairs a file with a codec and passes both unchanged to the base store.
 */
package unnamed;

import java.io.File;

public final class FileBackedStore extends BaseFileStore {
	public FileBackedStore(File file, Codec codec) {
		super(file, codec);
	}
}
