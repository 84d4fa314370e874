/*
 * Runs one of five background jobs chosen by the kind byte, with receiver as the owning object and
 * argument as the input. Kind 0 writes a payload's string form to an app-private file. Kind 1
 * resolves a Method by decoding class and method names with a key and loading the class through a
 * given class loader. Kinds 2 and 3 build a signal string for a Context. Any other kind serializes
 * an object to a file through a temporary file and a rename. Each branch casts receiver and
 * argument without checks, so their types must match the kind.
 */
package unnamed;

import dramerex.b34;
import dramerex.m02;
import dramerex.np3;
import dramerex.on3;
import dramerex.ov3;
import dramerex.pw1;
import dramerex.sn3;
import dramerex.y14;
import dramerex.yr3;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call. A mismatch between kind and the receiver or argument types fails
     * with a ClassCastException.
     */
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public TaskCallable(Object target, Object callable, byte kind) {
        this.kind = kind;
        this.receiver = target;
        this.argument = callable;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                TaskRunner2 self = (TaskRunner2) this.receiver;
                PayloadHolder payload = (PayloadHolder) this.argument;
                FileTarget target = self.taskFactory;
                // Locking the target keeps concurrent writes to the same file from interleaving.
                synchronized (target) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content
                    // rather than appending.
                    FileOutputStream stream = target.context.openFileOutput(target.fileName, 0);
                    try {
                        // Encodes as UTF-8, and the finally block closes the stream even when the
                        // write throws.
                        stream.write(payload.value.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }
                }
                return null;
            }
            case 1: {
                m02 self = (m02) this.receiver;
                np3 spec = (np3) this.argument;
                ClassLoader loader = self.l;
                yr3 decoder = self.d;
                byte[] key = self.k;
                String encodedClassName = spec.a;
                String encodedMethodName = spec.b;
                Class[] parameterTypes = spec.c;

                try {
                    // lets the checked ProcessingException be caught below
                    if (false) {
                        throw (ProcessingException) null;
                    }
                    decoder.getClass();
                    // Both names are decoded with the same key and turned into strings with the
                    // decoder's charset before the class is loaded and the method is looked up.
                    byte[] classNameBytes = yr3.a(encodedClassName, key);
                    Charset charset = yr3.a;
                    Class<?> type = loader.loadClass(new String(classNameBytes, charset));
                    byte[] methodNameBytes = yr3.a(encodedMethodName, key);
                    return type.getMethod(new String(methodNameBytes, charset), parameterTypes);
                } catch (ProcessingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 2: {
                on3 self = (on3) this.receiver;
                Context context = (Context) this.argument;
                pw1 engine = self.a.a();
                String signal;
                // When no engine is available, an event is reported and an empty string is
                // returned instead of throwing.
                if (engine == null) {
                    self.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    signal = "";
                } else {
                    // Signal collection and serialization both run while holding the engine's
                    // lock.
                    synchronized (engine) {
                        dramerex.wp0 state = engine.b;
                        b34 eventContext = state.c;
                        dramerex.is0 eventId = dramerex.is0.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
                        y14 scope = new y14(eventId, eventContext.b, eventContext.a);
                        HashMap map;
                        try {
                            // The scope is opened before collection and closed in finally, so it
                            // ends even if a provider throws.
                            scope.b();
                            ov3 providers = state.b;
                            providers.getClass();
                            map = new HashMap();
                            // Each registered provider adds its entries to the shared map, and
                            // then the state adds its own entries.
                            for (SignalProvider provider : (Set<SignalProvider>) providers.a) {
                                provider.addSignals(map);
                            }
                            state.a(map);
                        } finally {
                            scope.a();
                        }
                        // These puts run after collection, so they overwrite any provider entries
                        // with the same keys. The second put on the empty key replaces the first
                        // value with null.
                        map.put("", "");
                        map.put("ctx", context);
                        map.put("", null);
                        byte[] serialized = engine.a(map);
                        // When the engine's flag is set, the map is emptied after serialization.
                        if (engine.d) {
                            map.clear();
                        }
                        signal = pw1.a(serialized);
                    }
                    // A null encoding is reported and replaced by an empty string, so this branch
                    // always returns a non-null string.
                    if (signal == null) {
                        self.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_NULL_QUERY_SIGNALS);
                        signal = "";
                    }
                }
                return signal;
            }
            case 3: {
                sn3 self = (sn3) this.receiver;
                Context context = (Context) this.argument;
                HashMap hashMap = new HashMap();
                // The WorkerTask is given the map and the context along with an event id. The map
                // is then converted into the returned string and cleared.
                self.h.a(dramerex.is0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new WorkerTask(self, hashMap, context, (byte) 12));
                String string = self.a(hashMap);
                hashMap.clear();
                return string;
            }
            default: {
                dramerex.vt0 self = (dramerex.vt0) this.receiver;
                Object object = this.argument;
                // Locking self serializes writers to the same destination file.
                synchronized (self) {
                    FileSupport.ensureDirectory(self.a);
                    // Writes go first to a sibling file with a .temp suffix, for example data.bin
                    // goes through data.bin.temp. The destination is replaced only by the rename
                    // after a complete write.
                    File tempFile = new File(self.a.getParent(), self.a.getName() + ".temp");

                    try {
                        try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                            self.c.a(object, outputStream);
                        }

                        // renameTo reports failure by returning false, which is turned into an
                        // IOException here.
                        if (!tempFile.renameTo(self.a)) {
                            throw new IOException("Failed to rename file.");
                        }
                    } catch (IOException e) {
                        // On any IOException, including a failed rename, the partial temp file is
                        // deleted before the exception is rethrown.
                        tempFile.delete();
                        throw e;
                    }

                    return null;
                }
            }
        }
    }
}
