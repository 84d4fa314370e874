/*
 * Holds mutable state for one appId in public fields, tied to an owning AdRequestState whose
 * executor every method passes through AdRequestState.checkInitialized and then assertHeld before
 * touching data. Setters compare the new value with the stored one, using != for primitives and
 * Objects.equals for strings and lists, and OR the result into changed. Nothing in this class sets
 * changed back to false, so once true it stays true, and isChanged reports it. advanceIndexes is
 * the one mutator that sets changed without comparing, and it also logs and wraps the bundle and
 * delivery indexes when they pass Integer.MAX_VALUE.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Per-app state record; every setter marks the record as changed when the new value differs.
 */

public final class AppStateRecord {
    /**
     * Owning state object: every method runs its executor check, and advanceIndexes also logs
     * through its logger.
     */
    public final AdRequestState db;
    /**
     * Fixed key for the record; the constructor passes it to checkNotEmpty, and advanceIndexes
     * uses it to build the log tag.
     */
    public final String appId;

    /**
     * Dirty flag: any setter whose value differs sets it true, and so does every advanceIndexes
     * call.
     */
    public boolean changed;

    public long ttl;
    public long expiresAt;
    public long sequence;
    public long lastSync;
    public String token;
    public String url;
    public String hash;
    public long revision;

    public long startTime;
    public long endTime;
    public long fetchedAt;
    public long lastModified;
    public long lastAccess;
    public long modifiedAt;
    public long writeTime;
    public long readTime;
    /**
     * Boxed, so it can hold null as well as true or false; getSuccess returns it unchanged.
     */
    public Boolean success;
    public boolean locked;
    /**
     * setItems stores a fresh ArrayList copy of the caller's list here, or null.
     */
    public ArrayList items;
    public int count;
    public int retryCount;

    public long size;
    public boolean pending;
    public int status;
    public String path;

    public long bundleIndex;
    public long deliveryIndex;
    public long blockSize;
    public long offset;
    public long position;
    /**
     * Boxed Long, so unlike the primitive long fields these two can be null.
     */
    public Long sizeLimit;
    public Long expireTime;
    public String label;
    public String subtitle;
    public String title;
    public String description;

    public boolean active;
    public String message;
    public String name;
    public int errorCount;
    public long bytes;
    public long timestamp;
    public long sentBytes;
    public boolean visible;
    public byte[] payload;
    public boolean deleted;

    /**
     * Validates db and appId before storing them, then runs the same executor check that every
     * method below repeats; db is dereferenced only after checkNotNull has seen it.
     */
    public AppStateRecord(AdRequestState db, String appId) {
        BaseJsCallback.checkNotNull(db);
        BaseJsCallback.checkNotEmpty(appId);
        this.db = db;
        this.appId = appId;

        var guard = db.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();
    }

    /**
     * Pattern shared by the primitive setters: after the executor check, changed |= (old != new).
     * With lastAccess 100, setLastAccess(100) leaves changed as it was and setLastAccess(101)
     * makes it true.
     */
    public final void setLastAccess(long lastAccess) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.lastAccess != lastAccess);
        this.lastAccess = lastAccess;
    }

    public final void setLastModified(long lastModified) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.lastModified != lastModified);
        this.lastModified = lastModified;
    }

    /**
     * Empty text is stored as null, so "" and null count as the same value. With message null,
     * setMessage("") leaves changed untouched.
     */
    public final void setMessage(String message) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        if (TextUtils.isEmpty(message)) {
            message = null;
        }
        // Objects.equals treats two nulls as equal and a null beside a non-null as different.
        changed |= !Objects.equals(this.message, message);
        this.message = message;
    }

    public final void setSentBytes(long sentBytes) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.sentBytes != sentBytes);
        this.sentBytes = sentBytes;
    }

    public final void setFetchedAt(long fetchedAt) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.fetchedAt != fetchedAt);
        this.fetchedAt = fetchedAt;
    }

    /**
     * Reads go through the same executor check as writes.
     */
    public final boolean isActive() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.active;
    }

    public final void setSize(long size) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.size != size);
        this.size = size;
    }

    /**
     * No empty-string mapping here, unlike setMessage, so replacing null with "" does mark the
     * record changed.
     */
    public final void setTitle(String title) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.title, title);
        this.title = title;
    }

    public final void setOffset(long offset) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.offset != offset);
        this.offset = offset;
    }

    public final void setBytes(long bytes) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.bytes != bytes);
        this.bytes = bytes;
    }

    /**
     * Adds newBundleIndex to the bundle index and one to the delivery index. Each sum that exceeds
     * Integer.MAX_VALUE is logged and replaced, and both fields are then written.
     */
    public final void advanceIndexes(long newBundleIndex) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        var logger = ownerDb.logger;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        // Example: a stored 10 with newBundleIndex 5 gives 15.
        var bundleIndex = this.bundleIndex + newBundleIndex;
        // The delivery index moves by exactly one, whatever newBundleIndex is.
        var deliveryIndex = ((long) this.deliveryIndex) + 1L;

        var appId = this.appId;
        // Example: a stored 2147483600 plus 100 gives 2147483700, which is above 2147483647, so
        // this branch runs and bundleIndex becomes 100 - 1 = 99.
        if (bundleIndex > Integer.MAX_VALUE) {
            // The logger only goes through checkInitialized on these overflow branches, just
            // before a warning is written.
            AdRequestState.checkInitialized(logger);
            logger.warning.w(LoggerHolder.tagFor(appId), "Bundle index overflow. appId");
            bundleIndex = newBundleIndex - 1L;
        }
        // Example: a stored 2147483647 becomes 2147483648 here and is reset to 0.
        if (deliveryIndex > Integer.MAX_VALUE) {
            AdRequestState.checkInitialized(logger);
            logger.warning.w(LoggerHolder.tagFor(appId), "Delivery index overflow. appId");
            deliveryIndex = 0L;
        }

        // Set without comparing old and new values.
        changed = true;
        this.bundleIndex = bundleIndex;
        this.deliveryIndex = deliveryIndex;
    }

    // READ
    public final String getToken() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.token;
    }

    public final void setEndTime(long endTime) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.endTime != endTime);
        this.endTime = endTime;
    }

    public final void setSequence(long sequence) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.sequence != sequence);
        this.sequence = sequence;
    }

    public final void setName(String name) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.name, name);
        this.name = name;
    }

    /**
     * Accepts any long, including negatives; setBundleIndex is the only setter that checks its
     * argument.
     */
    public final void setDeliveryIndex(long deliveryIndex) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.deliveryIndex != deliveryIndex);
        this.deliveryIndex = deliveryIndex;
    }

    public final void setBundleIndex(long bundleIndex) {
        // This runs before the executor check; setBundleIndex(-1) hands false to checkArgument.
        BaseJsCallback.checkArgument(bundleIndex >= 0L);
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.bundleIndex != bundleIndex);
        this.bundleIndex = bundleIndex;
    }

    public final void setDeleted(boolean isDeleted) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.deleted != isDeleted);
        this.deleted = isDeleted;
    }

    public final void setErrorCount(int errorCount) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.errorCount != errorCount);
        this.errorCount = errorCount;
    }

    public final void setRevision(long revision) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.revision != revision);
        this.revision = revision;
    }

    /**
     * For values stored through setMessage this is never "", because empty text was mapped to
     * null.
     */
    public final String getMessage() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.message;
    }

    public final void setPath(String path) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.path, path);
        this.path = path;
    }

    public final void setBlockSize(long blockSize) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.blockSize != blockSize);
        this.blockSize = blockSize;
    }

    public final String getLabel() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.label;
    }

    public final void setRetryCount(int retryCount) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.retryCount != retryCount);
        this.retryCount = retryCount;
    }

    public final void setLastSync(long lastSync) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.lastSync != lastSync);
        this.lastSync = lastSync;
    }

    public final void setExpiresAt(long expiresAt) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.expiresAt != expiresAt);
        this.expiresAt = expiresAt;
    }

    public final void setUrl(String url) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.url, url);
        this.url = url;
    }

    /**
     * Copies only when the contents differ, so an equal list keeps the existing copy and leaves
     * changed alone.
     */
    public final void setItems(List items) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        // Objects.equals delegates to ArrayList.equals, which compares element by element in
        // order; a stored null differs from any non-null list, including an empty one.
        if (!Objects.equals(this.items, items)) {
            changed = true;
            // The copy means later changes to the caller's list do not reach this record.
            this.items = (items != null) ? new ArrayList<>(items) : null;
        }
    }

    public final long getLastSync() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.lastSync;
    }

    public final void setPosition(long position) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.position != position);
        this.position = position;
    }

    public final int getStatus() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.status;
    }

    public final void setWriteTime(long writeTime) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.writeTime != writeTime);
        this.writeTime = writeTime;
    }

    public final Boolean getSuccess() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.success;
    }

    public final void setModifiedAt(long modifiedAt) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.modifiedAt != modifiedAt);
        this.modifiedAt = modifiedAt;
    }

    public final void setHash(String hash) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.hash, hash);
        this.hash = hash;
    }

    /**
     * appId is final, but the read still goes through the executor check.
     */
    public final String getAppId() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.appId;
    }

    public final void setTtl(long ttl) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.ttl != ttl);
        this.ttl = ttl;
    }

    public final void setStartTime(long startTime) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.startTime != startTime);
        this.startTime = startTime;
    }

    public final String getName() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.name;
    }

    public final void setReadTime(long readTime) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.readTime != readTime);
        this.readTime = readTime;
    }

    public final void setSubtitle(String subtitle) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= !Objects.equals(this.subtitle, subtitle);
        this.subtitle = subtitle;
    }

    /**
     * Reading the flag does not reset it.
     */
    public final boolean isChanged() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.changed;
    }

    public final String getPath() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.path;
    }

    public final void setPending(boolean pending) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.pending != pending);
        this.pending = pending;
    }

    /**
     * Returns the title and clears it, which sets changed only if the title was non-null. The
     * executor check runs twice, here and again inside setTitle.
     */
    public final String consumeTitle() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        var s = this.title;
        // The value was captured in s first, so clearing the field does not affect what is
        // returned.
        setTitle(null);
        return s;
    }

    public final void setTimestamp(long timestamp) {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        changed |= (this.timestamp != timestamp);
        this.timestamp = timestamp;
    }

    public final long getTtl() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.ttl;
    }

    /**
     * setSubtitle does not map empty text to null, so "" can come back here, unlike getMessage.
     */
    public final String getSubtitle() {
        var ownerDb = this.db;
        var guard = ownerDb.executor;
        AdRequestState.checkInitialized(guard);
        guard.assertHeld();

        return this.subtitle;
    }
}
