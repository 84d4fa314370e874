/*
 * Three-state tag for child-directed treatment. The int given to each constant is not stored.
 */
package unnamed;

public enum ChildDirectedTreatment {
    TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED(-1),
    TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE(0),
    TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE(1);


    ChildDirectedTreatment(int i) {
    }
}
