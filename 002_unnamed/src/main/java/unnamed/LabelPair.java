/*
 * Pairs a label with two Label objects built from it. For "Speed", the maximum Label gets "Speed
 * maximum", and toString returns "Speed".
 */
package unnamed;

public final class LabelPair implements LabelProvider {
    public final String label;
    public final Label maximum;
    public final Label minimum;

    public LabelPair(String str) {
        this.label = str;
        this.minimum = new Label(str);
        this.maximum = new Label(str.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
