/*
 * Declares four int lookups, for top, bottom, start and end values.
 */
package unnamed;

public interface IntMapper {
    int getBottom(int i);

    int getEnd(int i);

    int getStart(int i);

    int getTop(int i);
}
