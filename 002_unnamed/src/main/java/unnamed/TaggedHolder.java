/*
 * Wraps one object, whose meaning depends on kind, and implements several callback interfaces.
 * Each interface method casts delegate to the type it expects, so a holder must only be used
 * through the interface that matches what it wraps. Only get() looks at kind. The static helpers
 * work on files named with an "@x@" suffix: one renames with a fallback to copying, and one
 * unpacks a gzip file of UTF chunks into a UTF-8 text file, deleting the source.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.internal.zai;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

// Multi-purpose holder; the kind selects what the wrapped object is.
public final class TaggedHolder implements StatusSink, Lifecycle, UpdateListener2, Dispatcher3, ChannelProvider, CallbackTarget, ValueProvider6 {
    /**
     * The wrapped object. Its runtime type must match the interface method being called, or the
     * cast in that method throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Read only by get(): 9 returns an optional value; any other kind schedules a delayed task.
     */
    public final byte kind;

    public TaggedHolder(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    // Wraps a file in the "jpref" directory.
    public TaggedHolder(Context context, String path) {
        this.kind = (byte) 0;
        // The stored path has any "@x@" suffix removed, so "a@x@" and "a" map to the same file in
        // this directory.
        File filesDir = context.getDir("jpref", 0);
        filesDir.mkdirs();
        this.delegate = new File(filesDir, stripBackupSuffix(path));
    }

    // Wraps a PayloadHolder and links it back to this holder.
    public TaggedHolder(PayloadHolder payloadHolder) {
        this.kind = (byte) 2;
        this.delegate = payloadHolder;
        // Back-link so the wrapped payload holder can reach this wrapper.
        payloadHolder.payload = this;
    }

    // Wraps a new AsyncCall.
    public TaggedHolder() {
        this.kind = (byte) 3;
        this.delegate = new AsyncCall();
    }

    public TaggedHolder(ContextHolder holder) {
        this.kind = (byte) 12;
        // Builds a chain of providers, each wrapped by ProviderCache.scoped, and the last one, a
        // Lock2, becomes the delegate.
        ContextModule wrapper = new ContextModule(holder, (byte) 6);
        ScopedProvider baseProvider = ProviderCache.scoped(new TaggedDelegate(wrapper, (byte) 13));
        ScopedProvider remoteServiceManager = ProviderCache.scoped(new DependentProvider(wrapper, baseProvider, (byte) 29));
        ScopedProvider logger = ProviderCache.scoped(new ModuleProvider(wrapper, (byte) 5));
        ScopedProvider subscriptionManager = ProviderCache.scoped(new CombinedProvider(remoteServiceManager, logger, wrapper, (byte) 16));
        this.delegate = ProviderCache.scoped(new Lock2(subscriptionManager, (byte) 8));
    }

    /**
     * stripBackupSuffix returns its argument itself when there is no suffix, so the reference
     * comparison detects that case and returns the same File instance.
     */
    public static File normalizeFile(File file) {
        String original = file.getPath();
        String stripped = stripBackupSuffix(original);
        return (stripped == original) ? file : new File(stripped);
    }

    public static String stripBackupSuffix(String path) {
        return path.endsWith("@x@") ? path.substring(0, path.length() - 3) : path;
    }

    /**
     * Moves the suffixed form of source's file to the suffixed form of target's. It tries a plain
     * rename, then deletes an existing destination and renames again, then copies the bytes and
     * deletes the source. It returns false only when all three fail. Both holders must wrap a File
     * (kind 0).
     */
    public static boolean renameFile(TaggedHolder source, TaggedHolder target) {
        File src = (File) source.delegate;
        File dst = (File) target.delegate;
        File srcBackup = addBackupSuffix(src);
        File dstBackup = addBackupSuffix(dst);
        boolean renamed;
        try {
            renamed = srcBackup.renameTo(dstBackup);
        } catch (Exception e) {
            renamed = false;
        }
        if (renamed) {
            return true;
        }
        // A rename can fail because the destination already exists, so the destination is removed
        // before the retry.
        if (dstBackup.exists()) {
            try { dstBackup.delete(); } catch (Exception ignored) {}
        }
        boolean retry;
        try {
            retry = srcBackup.renameTo(dstBackup);
        } catch (Exception e) {
            retry = false;
        }
        if (retry) {
            return true;
        }
        // Last resort: the source backup is deleted only when Delay.copyToFile reports success,
        // and a failed delete still returns true.
        boolean copied = false;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(srcBackup);
            copied = Delay.copyToFile(fis, dstBackup);
        } catch (IOException ignored) {
        } finally {
            if (fis != null) {
                Delay.closeQuietly(fis);
            }
        }
        if (copied) {
            try { srcBackup.delete(); } catch (Exception ignored) {}
            return true;
        }
        return false;
    }

    // Decompresses a gzip file of UTF chunks, writes the text to tempOut as UTF-8
    // and deletes the source unless writing fails; returns the text, or null if the source isn't gzip
    // or reading or writing fails.
    public static String readGzipText(File source, File tempOut) {
        boolean isGzip = false;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(source, "r");
            // The first two bytes are combined little-endian and compared with the gzip header
            // value. A file shorter than two bytes reads -1, which masks to 0xFF; 0xFF | 0xFF << 8
            // = 65535, which never matches.
            int low = raf.read() & 0xFF;
            int high = raf.read() & 0xFF;
            isGzip = ((low | high << 8) & 0xFFFF) == 35615;
        } catch (Throwable ignored) {
        } finally {
            if (raf != null) {
                try { raf.close(); } catch (IOException ignored) {}
            }
        }
        if (!isGzip) {
            // The source is deleted on both the non-gzip and the gzip paths.
            source.delete();
            return null;
        }
        String result = null;
        StringBuilder sb = new StringBuilder(1024);
        FileInputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(source);
            dis = new DataInputStream(new GZIPInputStream(fis, 4096));
            // The loop only ends through an exception; a clean end of data arrives as
            // EOFException.
            while (true) {
                sb.append(dis.readUTF());
            }
        } catch (EOFException ignored) {
            // end of stream; only counts once the stream was opened
            if (dis != null) {
                result = sb.toString();
            }
        } catch (Throwable ignored) {
            // unreadable stream
        } finally {
            if (dis != null) {
                try { dis.close(); } catch (IOException ignored) {}
            }
            if (fis != null) {
                try { fis.close(); } catch (IOException ignored) {}
            }
        }
        if (result != null) {
            OutputStreamWriter writer = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(tempOut);
                writer = new OutputStreamWriter(fos, "UTF-8");
                // Writes in 2048-char slices. For example, 5000 chars go out as 2048, 2048 and
                // 904.
                int remaining = result.length();
                char[] buf = new char[2048];
                int offset = 0;
                while (offset < remaining) {
                    int next = offset + 2048;
                    if (next > remaining) {
                        next = remaining;
                    }
                    result.getChars(offset, next, buf, 0);
                    writer.write(buf, 0, next - offset);
                    offset = next;
                }
                // Flushing, then forcing the channel, puts the text on storage before the streams
                // close. A failed flush counts as a write failure; a failed force is ignored.
                writer.flush();
                try { fos.getChannel().force(true); } catch (Throwable ignored) {}
                Delay.closeQuietly(writer);
                Delay.closeQuietly(fos);
            } catch (Throwable e) {
                if (writer != null) {
                    Delay.closeQuietly(writer);
                }
                if (fos != null) {
                    Delay.closeQuietly(fos);
                }
                // Any write failure turns the return into null, although tempOut may already hold
                // partial text. The source is kept in that case.
                return null;
            }
        }
        source.delete();
        return result;
    }

    public static File addBackupSuffix(File file) {
        String path = file.getPath();
        if (path.endsWith("@x@")) {
            return file;
        }
        return new File(path + "@x@");
    }

    @Override
    public final void accept(Object clientObject, Object completer) throws RemoteException {
        ServiceClient client = (ServiceClient) clientObject;
        TaskCompleter taskCompletionSource = (TaskCompleter) completer;
        RemoteProxy binderSession = (BinderSession) client.getService();
        zai accountIdRequest = (zai) this.delegate;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(binderSession.descriptor);
        ParcelUtils2.writeParcelable(obtain, accountIdRequest);
        binderSession.sendOneway(obtain);
        taskCompletionSource.trySetResult(null);
    }

    @Override
    public final Object get() {
        // Kind 9 returns the wrapped optional's value or null. Every other kind schedules a
        // PendingTask 10000 ms ahead on the provider's executor and returns a future combining the
        // task and its schedule.
        switch (this.kind) {
            case 9:
                Object lockVar = DependencyHolder2.LOCK;
                return (ActionCallback) ((Optional2) ((TaggedDelegate) this.delegate).get()).orNull();
            default:
                SchedulerHolder interceptor = (SchedulerHolder) ((ValueProvider6) this.delegate).get();
                // getClass() throws NullPointerException if the provider returned null.
                interceptor.getClass();
                EmptyTask responseAdapter = EmptyTask.INSTANCE;
                PendingTask channelTask = new PendingTask(responseAdapter);
                ScheduledFuture keepAliveTask = interceptor.executor.schedule(channelTask, 10000L, TimeUnit.MILLISECONDS);
                return new ForwardingScheduledFuture(channelTask, keepAliveTask);
        }
    }

    @Override
    public final void onComplete(JsonSource task) {
        ListenableFuture completer = (TaskFuture) this.delegate;
        if (((AsyncCall) task).canceled) {
            completer.cancel(false);
        } else if (task.isSuccessful()) {
            completer.set(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                completer.setException(exception);
            } else {
                Errors.unexpectedState();
            }
        }
    }

    @Override
    public final Object create() {
        Lock2 providerHolder = (Lock2) this.delegate;
        Application application = (Application) providerHolder.payload;
        return new AdsInfoBuilder(application);
    }

    @Override
    public final FileChannel openChannel() throws IOException {
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) this.delegate;
        if (pfd.getStatSize() != -1L) {
            return new ParcelFileDescriptor.AutoCloseInputStream(pfd).getChannel();
        }
        pfd.close();
        SwitchDispatcher.reportError("Not a file: ".concat(String.valueOf(pfd)));
        return null;
    }

    @Override
    public final void run() {
        CronetRequestAdapter urlRequest = (CronetRequestAdapter) this.delegate;
        UploadCallback callback = urlRequest.request;
        if (callback.state.compareAndSet(1, 4)) {
            urlRequest.listener.onResponseStarted(callback, callback.responseInfo);
        }
    }

    /**
     * Pairs the name and flag with the wrapped LazyValueHolder.
     */
    public final NamedValue before(String str, boolean z) {
        LazyValueHolder holder = (LazyValueHolder) this.delegate;
        return new NamedValue(str, holder, z);
    }

    /**
     * Writes the field tag for i with type 2, then the message's computed size as a length prefix,
     * then the body through writer with this holder as output.
     */
    public final void writeMessage(int i, Object obj, MessageCodec writer) throws IOException {
        PayloadHolder compositeReadablePayload = (PayloadHolder) this.delegate;
        EncodableMessage message = (EncodableMessage) obj;
        compositeReadablePayload.writeFieldPair(i, 2);
        compositeReadablePayload.writeTagNoTag(message.computeSize(writer));
        writer.writeTo(message, this);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
        Intent inAppIntent = activityResult.data;
        int responseCode = BillingIntents.resultFromIntent(inAppIntent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver receiver = activity.躖;
        if (receiver != null) {
            receiver.send(responseCode, inAppIntent == null ? null : inAppIntent.getExtras());
        }
        boolean resultOk = activityResult.resultCode == -1;
        if (!resultOk || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        activity.finish();
    }
}
