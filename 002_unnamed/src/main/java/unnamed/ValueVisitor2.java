/*
 * Visitor with one wrap overload per value type plus a boolean, and build and complete methods;
 * every callback returns an Object.
 */
package unnamed;

import dramerex.a53;
import dramerex.h63;
import dramerex.ma3;

public interface ValueVisitor2 {

    Object wrap(a53 value);

    Object wrap(dramerex.cc value);

    Object wrap(dramerex.fg1 value);

    Object wrap(h63 value);

    Object wrap(ma3 value);

    Object wrap(dramerex.uq1 value);

    Object wrap(cjy value);

    Object wrap(boolean value);

    Object build();

    Object complete(boolean value);
}
