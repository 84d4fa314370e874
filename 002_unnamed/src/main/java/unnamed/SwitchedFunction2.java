/*
 * Applies a stored argument list to a receiver through either a read DAO or a write DAO on its
 * owner, chosen by a kind byte.
 */
package unnamed;

import java.util.ArrayList;

public final class SwitchedFunction2 implements ObjectFunction {
        public final byte kind;
        public final SizeDao owner;
        public final ArrayList arguments;

        public SwitchedFunction2(SizeDao owner, ArrayList arguments, byte kind) {
            super();
            this.kind = kind;
            this.owner = owner;
            this.arguments = arguments;
        }

        @Override
        public final Object invoke(Object value) {
            ActionReceiver2 receiver = (ActionReceiver2)value;
            // Kind 0 queries through readDao, and any other kind updates through writeDao; the
            // input must be ActionReceiver2.
            switch(this.kind) {
                case 0: {
                    return this.owner.readDao.query(receiver, this.arguments);
                }
                default: {
                    return this.owner.writeDao.update(receiver, this.arguments);
                }
            }
        }
    }
