/*
 * Creates one MmkvStore when the class loads and initializes MMKV with it while holding the
 * handleMap lock. The store is then published in store whether or not loading worked.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public abstract class MmkvInit {

    public static final MmkvStore store;

    static {
        MmkvStore mmkvStore = new MmkvStore();
        BaseApplication app = BaseApplication.instance;
        BaseApplication context = EncoderBase.getInstance();

        synchronized (MmkvStore.handleMap) {
            // Reset before the MMKV call so that the check below sees only what that call leaves
            // behind.
            mmkvStore.libLoaded = false;
            StoreCallback callback = new StoreCallback(mmkvStore, (byte) 1);
            ObjectWrapper wrapper = new ObjectWrapper(mmkvStore);

            try {
                MMKV.譾(context, MmkvStore.getRootDir(context), wrapper, callback);
            } catch (ExceptionInInitializerError e) {
                // ignored; a failed load leaves libLoaded false
            }

            // When loading did not succeed, a message is logged, but only if an app context is
            // already set.
            if (!mmkvStore.libLoaded) {
                BaseApplication app2 = BaseApplication.instance;
                if (EncoderBase.isAppContextSet()) {
                    ((RandomHolder) EncoderBase.getInstance()).getClass();
                    AppUtils.logMessage("");
                }
            }
        }

        store = mmkvStore;
    }
}
