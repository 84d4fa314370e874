/*
 * Creates, or updates, a ReturnSelfState that points at a fixed BiasAlignmentValue, with equality
 * and hashing based on that value.
 */
package unnamed;

final class WrappedBiasAlignment extends StateFactory {
        public final BiasAlignmentValue value;

        public WrappedBiasAlignment(BiasAlignmentValue value) {
            super();
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            WrappedBiasAlignment wrapped;
            if((other instanceof WrappedBiasAlignment)) {
                wrapped = ((WrappedBiasAlignment)other);
            }
            else {
                wrapped = null;
            }

            // Input that is not a WrappedBiasAlignment, including null, becomes null above and
            // compares unequal here.
            return wrapped != null && this.value.equals(wrapped.value);
        }

        @Override
        public final int hashCode() {
            // For example, a value hash of 2 gives 2 * 31 + 1237 = 1299.
            return this.value.hashCode() * 31 + 1237;
        }

        @Override
        public final BaseEvent createState() {
            ReturnSelfState state = new ReturnSelfState();
            state.delegate = this.value;
            return state;
        }

        /**
         * Reuses an existing state by repointing its delegate; the state passed in must be a
         * ReturnSelfState.
         */
        @Override
        public final void setState(BaseEvent state) {
            ((ReturnSelfState)state).delegate = this.value;
        }
    }
