/*
 * Immutable value holding three relative x/y offset pairs, with value-based equality, hashing and
 * a text form.
 */
package unnamed;

public final class RelativeCurveTo extends ComponentBase {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
        this.dx3 = f5;
        this.dy3 = f6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare differs from == in two cases: NaN equals NaN, and 0.0f differs from -0.0f.
        // For example, two curves whose dx1 is NaN compare equal.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    public final int hashCode() {
        // Folds the fields in declaration order. It starts from the hash of dx1 times 31, combines
        // each later field with 31 through HashUtils.combine, and adds the hash of dy3 last.
        return Float.hashCode(this.dy3) + HashUtils.combine(this.dx3, HashUtils.combine(this.dy2, HashUtils.combine(this.dx2, HashUtils.combine(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        float f = this.dx1;
        float f2 = this.dy1;
        float f3 = this.dx2;
        float f4 = this.dy2;
        float f5 = this.dx3;
        float f6 = this.dy3;
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(f);
        sb.append("");
        sb.append(f2);
        sb.append("");
        sb.append(f3);
        sb.append("");
        sb.append(f4);
        sb.append("");
        sb.append(f5);
        sb.append("");
        sb.append(f6);
        sb.append(")");
        return sb.toString();
    }
}
