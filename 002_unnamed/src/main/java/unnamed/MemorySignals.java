/*
 * Holds four optional readings, free, max and total runtime memory plus a webview count, each
 * annotated with @FieldName and null until assigned. Equality, hashing and the text form all read
 * the same four fields, so a new field has to be added to all three methods.
 */
package unnamed;

public final class MemorySignals {
    @FieldName("runtime_free")
    public Long runtimeFreeMemory;
    @FieldName("runtime_max")
    public Long runtimeMaxMemory;
    @FieldName("runtime_total")
    public Long runtimeTotalMemory;
    @FieldName("web_view_count")
    public Integer webviewCount;

    /**
     * Delegates to the int constructor, which never reads its argument, so both constructors give
     * an instance with every field null.
     */
    public MemorySignals() {
        this(0);
    }

    public MemorySignals(int i) {
        this.runtimeFreeMemory = null;
        this.runtimeMaxMemory = null;
        this.runtimeTotalMemory = null;
        this.webviewCount = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemorySignals)) {
            return false;
        }
        MemorySignals memorySignals = (MemorySignals) obj;
        // Compares field by field with CommonUtils.equalsNullSafe, so two fresh instances with all
        // fields null are equal, and both hash to 0 as hashCode requires.
        return CommonUtils.equalsNullSafe(this.runtimeFreeMemory, memorySignals.runtimeFreeMemory) && CommonUtils.equalsNullSafe(this.runtimeMaxMemory, memorySignals.runtimeMaxMemory) && CommonUtils.equalsNullSafe(this.runtimeTotalMemory, memorySignals.runtimeTotalMemory) && CommonUtils.equalsNullSafe(this.webviewCount, memorySignals.webviewCount);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null field counting as 0; with
     * only runtimeFreeMemory set to 1L the running value is 31, then 961, then 29791, which is
     * returned.
     */
    public final int hashCode() {
        Long freeMemory = this.runtimeFreeMemory;
        int hash = (freeMemory == null ? 0 : freeMemory.hashCode()) * 31;
        Long maxMemory = this.runtimeMaxMemory;
        int hash2 = (hash + (maxMemory == null ? 0 : maxMemory.hashCode())) * 31;
        Long totalMemory = this.runtimeTotalMemory;
        int hash3 = (hash2 + (totalMemory == null ? 0 : totalMemory.hashCode())) * 31;
        Integer webviews = this.webviewCount;
        return hash3 + (webviews != null ? webviews.hashCode() : 0);
    }

    public final String toString() {
        Long freeMemory = this.runtimeFreeMemory;
        Long maxMemory = this.runtimeMaxMemory;
        Long totalMemory = this.runtimeTotalMemory;
        Integer webviews = this.webviewCount;
        StringBuilder builder = new StringBuilder("MemorySignals(runtimeFreeMemory=");
        builder.append(freeMemory);
        builder.append(", runtimeMaxMemory=");
        builder.append(maxMemory);
        builder.append(", runtimeTotalMemory=");
        builder.append(totalMemory);
        builder.append(", webviewCount=");
        builder.append(webviews);
        builder.append(")");
        return builder.toString();
    }
}
