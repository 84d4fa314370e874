/*
 * Maps each of the four inset sides to an adjusted int value.
 */
package unnamed;

public interface InsetsAdjuster {
    int adjustBottom(int i);

    int adjustLeft(int i);

    int adjustRight(int i);

    int adjustTop(int i);
}
