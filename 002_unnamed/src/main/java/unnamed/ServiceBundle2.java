/*
 * Groups three values passed in together, keeping them in final fields named first, second and
 * third.
 */
package unnamed;

public final class ServiceBundle2 {

    public final eml first;
    public final Density2 second;
    public final ReferenceCache third;

    public ServiceBundle2(eml first, Density2 density2, ReferenceCache referenceCache) {
        this.first = first;
        this.second = density2;
        this.third = referenceCache;
    }
}
