/*
 * Element that carries a name string and is compared, hashed and printed by that name alone; every
 * instance is keyed by the one shared descriptor passed to the superclass.
 */
package unnamed;

public final class CoroutineName extends AbstractKeyElement {
        public static final WidgetHelper DESCRIPTOR;
        /**
         * Must be non-null, because equals and hashCode call methods on it.
         */
        public final String name;

        static {
            DESCRIPTOR = new WidgetHelper();
        }

        public CoroutineName(String name) {
            super(CoroutineName.DESCRIPTOR);
            this.name = name;
        }

        @Override
        public final boolean equals(Object other) {
            // The same reference is equal at once; otherwise the other object must be a
            // CoroutineName with an equal name, so null or another type gives false.
            boolean result = true;
            if(this != other) {
                if((other instanceof CoroutineName) && this.name.equals(((CoroutineName)other).name)) {
                }
                else {
                    result = false;
                }
            }

            return result;
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            // For example, the name io prints as CoroutineName(io).
            StringBuilder builder = new StringBuilder("CoroutineName(");
            builder.append(this.name);
            builder.append(')');
            return builder.toString();
        }
    }
