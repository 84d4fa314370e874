/*
 * Describes one registrable component: the type keys it provides, its dependencies, a type code,
 * an eager flag, a factory and a set of registrations. Instances come from the constructor, from
 * the builders, or from createComponent for a ready-made instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;

    public final Set interfaces;

    public final Set dependencies;

    public final byte type;

    public final boolean eager;

    public final ResultProducer factory;

    public final Set registrations;

    public Component(
            String str,
            Set set,
            Set set2,
            int i,
            int i2,
            ResultProducer resultProducer,
            Set set3) {
        this.name = str;
        // The sets are wrapped as unmodifiable views, not copied, so later changes to the passed
        // sets would show through.
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        // The int is narrowed to a byte, and eager is true for any non-zero value, so 2 gives true
        // and 0 gives false.
        this.type = (byte) i;
        this.eager = i2 != 0;
        this.factory = resultProducer;
        this.registrations = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder builderForKey(TypeKey typeKey) {
        return new ComponentBuilder(typeKey);
    }

    public static ComponentBuilder builderForClass(Class cls) {
        return new ComponentBuilder(cls);
    }

    @Override
    public final String toString() {
        return "Component<"
                + Arrays.toString(this.interfaces.toArray())
                + ">{"
                + this.type
                + ", type="
                + (this.eager ? 1 : 0)
                + ", deps="
                + Arrays.toString(this.dependencies.toArray())
                + "}";
    }

    /**
     * Keys the component under cls and every extra class, rejecting null extras. It has no
     * dependencies, type 0, is not eager, and uses a factory that wraps obj.
     */
    public static Component createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(TypeKey.of(cls));
        for (Class cls2 : clsArr) {
            Collector2.checkNotNull(cls2, "Null interface");
            hashSet.add(TypeKey.of(cls2));
        }
        return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new InstanceFactory(obj, (byte) 1), hashSet3);
    }
}
