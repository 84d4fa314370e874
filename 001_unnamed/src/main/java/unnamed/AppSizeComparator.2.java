package unnamed;

/**
 * Orders entries by looked-up size, largest first.
 */
public final class AppSizeComparator implements BinaryLambda {
    public final AdaptedFunctionReference sizeLookup;

    public AppSizeComparator(AdaptedFunctionReference sizeLookup) {
        this.sizeLookup = sizeLookup;
    }

    /**
     * Entries of equal size compare as 0, so their order comes from the sort.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppPackageEntry first = (AppPackageEntry) obj;
        AppPackageEntry second = (AppPackageEntry) obj2;
        String firstPackage = first.packageName;
        String secondPackage = second.packageName;
        UnaryFunction lookup = (UnaryFunction) this.sizeLookup;
        // Descending order by size
        return -BinaryOperators.compareLongs(((Number) lookup.invoke(firstPackage)).longValue(), ((Number) lookup.invoke(secondPackage)).longValue());
    }
}
