package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.root.BatchCmdWorker;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Collections;
import java.util.Random;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Zero-argument factory whose kind byte, fixed at construction, selects the value invoke returns.
 * Some kinds build a fresh value on every call: random numbers, UUIDs, a frame-clock context and a
 * record index. Others return fixed constants or KotlinUnit. Most of kinds 16 to 26 pass a
 * different initial value to the same runtime call.
 */
public final class ConstantSupplier implements Function0 {
    public final byte kind;

    public ConstantSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit returns;
        byte i = kind;
        returns = Unit.INSTANCE;
        switch (i) {
            case 0:
                String tag = LicWnd.TAG;
                // Looks up a license entry in a read-only view of the products known to the shared
                // PurchaseFlow.
                String product = LicWnd.findLicense(Collections.unmodifiableList(PurchaseFlow.instance().products()));
                return product;
            case 1:
                // nextInt(2147418112) yields 0 to 2147418111, so the result lies between 65536 and
                // Integer.MAX_VALUE inclusive and never overflows.
                int random = 65536 + RandomSource.Default.nextInt(2147418112);
                return random;
            case 2:
                // Kind 2 returns the UUID as a string, while kinds 3 and 5 return the UUID object
                // itself.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 3:
                UUID uuid2 = UUID.randomUUID();
                return uuid2;
            case 4:
                return "DEFAULT_TEST_TAG";
            case 5:
                UUID uuid3 = UUID.randomUUID();
                return uuid3;
            case 6:
                Object key = ChoreographerContext.KEY;
                Choreographer choreographer;
                // Choreographer.getInstance is bound to the calling thread's looper. Off the main
                // thread, the caller therefore blocks while a block runs on UiDispatchers.main to
                // obtain the main instance.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    MainDispatcher dispatcher = MainDispatcherHolder.dispatcher;
                    choreographer = (Choreographer) BlockingRunner.runBlocking(CoroutineDispatchers.mainDispatcher, new SuspendBlock(2, null, (byte) 1));
                }
                Handler handler = HandlerFactory.create(Looper.getMainLooper());
                ChoreographerContext context = new ChoreographerContext(choreographer, handler);
                // The result combines the context with its own frameClock element.
                return context.plus(context.frameClock);
            case 7:
            case 8:
            case 9:
                return returns;
            case 10:
                return Float.valueOf(1.0f);
            case 11:
                return new PackedLong(5620469498617266176L);
            case 12:
                return null;
            case 13:
                WorkerConfig workerConfig = BatchCmdWorker.config;
                String decodeWith = StringCodec.decode("GgxWFVwFDEMETzAcFxpOQhk", String.class.getName());
                return decodeWith;
            case 14:
                return null;
            case 15:
                TaskerConfig taskerConfig = BgBatchTaskerSrvc.config;
                Random random2 = AppBase.random;
                AppBase appBase = ServiceLocator.getAppBase();
                // A new RecordIndex is built on each call from the app base that ServiceLocator
                // returns.
                RecordIndex recordIndex = new RecordIndex(appBase);
                return recordIndex;
            case 16:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 22:
            case 23:
                return returns;
            case 24:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return 1;
            // Any kind outside 0 to 27 falls back to KotlinUnit, the same as kinds 7 to 9, 22 and
            // 23.
            default:
                return returns;
        }
    }
}
