package unnamed;

/**
 * A PrefsStore over one MMKV handle, with keys used as given or under "prefix:".
 */
public class AppMgrStorage extends PrefsStore {
    public AppMgrStorage(MmkvWrapper mmkv, String keyPrefix) {
        super(mmkv, keyPrefix);
    }
}
