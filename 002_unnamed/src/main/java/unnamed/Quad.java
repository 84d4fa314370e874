package unnamed;

public final class Quad {

    /** The first element in the quadruplet. May be null.*/
    public final QuadItem _1;
    /** The second element in the quadruplet. May be null.*/
    public final QuadItem _2;
    /** The third element in the quadruplet. May be null.*/
    public final QuadItem _3;
    /** The fourth element in the quadruplet. May be null.*/
    public final QuadItem _4;

    public Quad(QuadItem _1, QuadItem _2, QuadItem _3, QuadItem _4) {
        super();
        this._1 = _1;
        this._2 = _2;
        this._3 = _3;
        this._4 = _4;
    }

    /** Checks the two objects for equality by comparing their elements pairwise.
     * @param o the {@link Quad} to which we are comparing
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        final Quad p;

        // The class is final, so instanceof is an exact type check here.
        if (o == null || !(o instanceof Quad)) return false;
        p = (Quad) o;

        // Elements are compared null-safely, matching the null handling in hashCode.
        if (!AppUtils4.equalsNullable(this._1, p._1)) return false;
        if (!AppUtils4.equalsNullable(this._2, p._2)) return false;
        if (!AppUtils4.equalsNullable(this._3, p._3)) return false;
        if (!AppUtils4.equalsNullable(this._4, p._4)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        // Order matters and null counts as 0. Example: element hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        hash = (31 * hash) + (null == _1 ? 0 : _1.hashCode());
        hash = (31 * hash) + (null == _2 ? 0 : _2.hashCode());
        hash = (31 * hash) + (null == _3 ? 0 : _3.hashCode());
        hash = (31 * hash) + (null == _4 ? 0 : _4.hashCode());

        return hash;
    }

}
