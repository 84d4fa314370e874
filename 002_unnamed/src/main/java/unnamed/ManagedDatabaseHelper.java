/*
 * Opens a SQLite database under a file lock and forwards each open-helper callback to config. Each
 * callback receives a DatabaseWrapper that is cached in callbackHolder and rebuilt when the
 * underlying SQLiteDatabase changes. Every callback failure is wrapped in a WrappedException
 * carrying a stage number: 1 configure, 2 create, 3 upgrade, 4 downgrade, 5 open.
 * openSqliteDatabase inspects that stage to decide whether to rethrow, give up, or delete the file
 * and retry. acquireConnection reopens the database once after a migration so that config.onOpen
 * sees the migrated connection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.UUID;

/**
 * 在 SQLiteOpenHelper(android.database.sqlite) 基础上, 增加了
 * 打开/关闭时的锁, 打开失败时可删除数据库后重试.
 */
public final class ManagedDatabaseHelper extends SQLiteOpenHelper {
	public static final int DEFAULT_FLAGS = 0;
	/**
	 * Set by onOpen and cleared by close. While it is false, a named database gets its directory
	 * created and the lock is taken with true.
	 */
	public boolean opened;
	/**
	 * Set when onUpgrade or onDowngrade ran during the current open; it suppresses config.onOpen
	 * and makes acquireConnection close and reopen.
	 */
	public boolean recreating;
	public final Context appContext;
	public final ComponentDelegate callbackHolder;
	public final DialogBuilder2 config;
	public final boolean deleteOnError;
	public final FileLockGuard dbLock;

	/**
	 * open database helper with error handling
	 *
	 * @param deleteOnError delete database on error
	 */
	public ManagedDatabaseHelper(
            Context context,
            String name,
            ComponentDelegate callback,
            DialogBuilder2 config,
            boolean deleteOnError
    ) {
		super(context, name, null, config.count, new CorruptionHandler(config, callback));

		this.appContext = context;
		this.callbackHolder = callback;
		this.config = config;
		this.deleteOnError = deleteOnError;
		// A null name gives an in-memory database, so a random UUID gives each such helper its own
		// lock name.
		String lockFileOptionName = name == null ? UUID.randomUUID().toString() : name;
		this.dbLock = new FileLockGuard(lockFileOptionName, context.getCacheDir(), false);
	}

	@Override
	public final void close() {
		try {
			dbLock.acquire(dbLock.createLockFile);
			super.close();
			// Clearing the cached wrapper forces wrapDatabase to build a new one for the next
			// connection.
			this.callbackHolder.target = null;
			this.opened = false;
		} finally {
			dbLock.release();
		}
	}

	@Override
	public final void onConfigure(final SQLiteDatabase db) {
		// The cache size is set to 1 only when the stored version differs from config.count and no
		// migration has yet been seen in this open.
		if (!this.recreating && this.config.count != db.getVersion()) {
			db.setMaxSqlCacheSize(1);
		}

		try {
			wrapDatabase(db);
			this.config.getClass();
		} catch (final Throwable t) {
			throw new WrappedException(1, t);
		}
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {

		try {
			this.config.validateSchema(wrapDatabase(db));
		} catch (final Throwable t) {
			throw new WrappedException(2, t);
		}
	}

	@Override
	public final void onDowngrade(
			final SQLiteDatabase db,
			final int oldVersion, final int newVersion) {

		this.recreating = true;
		try {
			this.config.migrate(wrapDatabase(db), oldVersion, newVersion);
		} catch (final Throwable t) {
			throw new WrappedException(4, t);
		}
	}

	@Override
	public final void onOpen(final SQLiteDatabase db) {

		if (!this.recreating) {
			try {
				this.config.onOpen(wrapDatabase(db));
			} catch (final Throwable t) {
				throw new WrappedException(5, t);
			}
		}
		this.opened = true;
	}

	@Override
	public final void onUpgrade(
            final SQLiteDatabase db,
			final int oldVersion, final int newVersion) {

		this.recreating = true;
		try {
			this.config.migrate(wrapDatabase(db), oldVersion, newVersion);
		} catch (Throwable t) {
			throw new WrappedException(3, t);
		}
	}

	public final DatabaseWrapper wrapDatabase(final SQLiteDatabase db) {
		final ComponentDelegate holder = this.callbackHolder;
		DatabaseWrapper helper = (DatabaseWrapper) holder.target;

		// The cached wrapper is reused only for the same SQLiteDatabase object, compared
		// null-safely with equals.
		if (helper == null || !Intrinsics.areEqual(helper.database, db)) {
			helper = new DatabaseWrapper(db);
			holder.target = helper;
		}

		return helper;
	}

	public final SQLiteDatabase openSqliteDatabase(final boolean writeable) {
		try {
			final String name = this.getDatabaseName();

			if (name != null && !this.opened) {
				final File dbFile = this.appContext.getDatabasePath(name);
				final File dbDir = dbFile.getParentFile();

				if (dbDir != null) {
					dbDir.mkdirs();

					if (!dbDir.isDirectory()) {
						dbDir.toString();
					}
				}
			}

			// The open is tried up to three times: once, again after a 500 ms pause, and a third
			// time only after deleting the database file.
			try {
				return writeable ? this.getWritableDatabase() : this.getReadableDatabase();
			} catch (Throwable throwable) {
				// wait briefly before the second attempt
				try {
					Thread.sleep(500L);
				} catch (InterruptedException ignored) {
				}
				try {
					return writeable ? this.getWritableDatabase() : this.getReadableDatabase();
				} catch (Throwable retryError) {
					Throwable error = retryError;
					if (error instanceof WrappedException) {
						final WrappedException wrapped = (WrappedException) error;
						// A stage at index 0 to 3 rethrows its cause, index 4 goes on only for a
						// SQLiteException, and any other index is reported and returns null.
						final int stage = StageCodes.indexOf(wrapped.stage);
						error = wrapped.error;
						if (stage == 0 || stage == 1 || stage == 2 || stage == 3) {
							throw error;
						}
						if (stage != 4) {
							Errors.report();
							return null;
						}
						if (!(error instanceof SQLiteException)) {
							throw error;
						}
					}
					// Deleting the file requires a SQLiteException, a named database and
					// deleteOnError; otherwise the error is rethrown.
					if (!(error instanceof SQLiteException) || name == null || !this.deleteOnError) {
						throw error;
					}
					this.appContext.deleteDatabase(name);
					try {
						return writeable ? this.getWritableDatabase() : this.getReadableDatabase();
					} catch (WrappedException wrapped) {
						throw wrapped.error;
					}
				}
			}
		} catch (Throwable undeclared) {
			// Checked throwables are rethrown unchanged without being declared.
			throw sneakyThrow(undeclared);
		}
	}

	public final DatabaseWrapper acquireConnection(final boolean main) {
		try {
			// The lock is taken with true only for the first open of a named database.
			this.dbLock.acquire(!this.opened && this.getDatabaseName() != null);
			this.recreating = false;
			SQLiteDatabase db = openSqliteDatabase(main);
			// A migration during this open sets recreating, so the helper is closed and the whole
			// call repeated. The repeat resets the flag so config.onOpen runs on the fresh
			// connection, and each level releases the lock in its own finally.
			if (this.recreating) {
				this.close();
				return acquireConnection(main);
			} else {
				return this.wrapDatabase(db);
			}
		} finally {
			this.dbLock.release();
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site and the cast is erased, so the original
	 * throwable is thrown as it is.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
