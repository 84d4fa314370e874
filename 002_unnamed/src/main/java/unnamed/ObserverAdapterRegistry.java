/*
 * Works out, for each LifecycleObserver class, how its callbacks are delivered and caches the
 * answer: type 2 when adapter constructors exist for it, and type 1 otherwise. resolveCallbackType
 * first looks for a class named after the observer with _LifecycleAdapter appended. It then looks
 * for methods annotated with LifecycleEventMethod, and finally combines the adapters of the
 * superclass and observer interfaces, recursing into each. The adapter constructors it finds are
 * stored in adaptersByClass, and invokeAdapter calls them with the observer.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverAdapterRegistry {
    /**
     * Callback type for each class, written on every return path except the missing-constructor
     * case, which returns 0 uncached.
     */
    public static final HashMap callbackTypeCache = new HashMap<>();
    /**
     * Adapter constructor lists per class; only classes resolved to type 2 get an entry.
     */
    public static final HashMap adaptersByClass = new HashMap<>();

    /**
     * Builds one adapter around the observer through its single-argument constructor; reflective
     * failures are handed to Assertions.fail.
     */
    public static void invokeAdapter(Constructor ctor, LifecycleObserver observer) {
        try {
            // a null instance is rejected as the wrong type
            if (ctor.newInstance(observer) == null) {
                throw new ClassCastException();
            }
        } catch (IllegalAccessException e) {
            Assertions.fail(e);
        } catch (InstantiationException e) {
            Assertions.fail(e);
        } catch (InvocationTargetException e) {
            Assertions.fail(e);
        }
    }

    public static int resolveCallbackType(Class klass) {
        HashMap cache = callbackTypeCache;
        Integer cachedCallbackType = (Integer) cache.get(klass);
        if (cachedCallbackType != null) {
            return cachedCallbackType;
        }
        // Classes without a canonical name, such as anonymous ones, skip every lookup and are
        // cached as type 1.
        String canonicalName = klass.getCanonicalName();
        int callbackType = 1;
        if (canonicalName != null) {
            List adapters = null;
            AccessibleObject ctor;
            try {
                Package classPackage = klass.getPackage();
                String fullName = klass.getCanonicalName();
                String packageName;
                if (classPackage != null) {
                    packageName = classPackage.getName();
                } else {
                    packageName = "";
                }
                // Example: for com.example.Outer.Inner in package com.example, the package length
                // 11 plus the dot gives substring(12), "Outer.Inner", which goes to
                // IntParser.replace with "." and "_" before _LifecycleAdapter is appended.
                String adapterName = IntParser.replace(packageName.length() != 0 ? fullName.substring(packageName.length() + 1) : fullName,
                        ".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor taking exactly the observer class; in the
                // default package no prefix is added.
                ctor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(klass);
                if (!ctor.isAccessible()) {
                    ctor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                ctor = null;
            } catch (NoSuchMethodException e) {
                Assertions.fail(e);
                return 0;
            }

            HashMap adapterCache = adaptersByClass;
            if (ctor != null) {
                adapterCache.put(klass, Collections.singletonList(ctor));
                callbackType = 2;
            } else {
                ClassInfoCache infoCache = ClassInfoCache.instance;
                HashMap lifecycleMethodCache = infoCache.hasLifecycleMethods;
                Boolean cached = (Boolean) lifecycleMethodCache.get(klass);
                boolean found;
                // On a cache miss the declared methods are scanned; the first annotated one
                // triggers createInfo with the whole array, and a class with none is cached as
                // FALSE.
                if (cached == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int methodCount = declaredMethods.length;
                    int methodIndex = 0;
                    while (true) {
                        if (methodIndex >= methodCount) {
                            lifecycleMethodCache.put(klass, Boolean.FALSE);
                            found = false;
                            break;
                        }
                        if (declaredMethods[methodIndex].getAnnotation(LifecycleEventMethod.class) != null) {
                            infoCache.createInfo(klass, declaredMethods);
                            found = true;
                            break;
                        }
                        methodIndex++;
                    }
                } else {
                    found = cached;
                }

                // Only unannotated classes draw on their observer superclass and interfaces;
                // annotated ones stay type 1.
                if (!found) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        // If any observer parent resolves to type 1, this class is also cached as
                        // type 1 at once.
                        if (resolveCallbackType(superclass) == 1) {
                            cache.put(klass, callbackType);
                            return callbackType;
                        }
                        // The superclass list is copied, so adding interface adapters never
                        // changes the cached list, which may be a singletonList.
                        adapters = new ArrayList<>((Collection) adapterCache.get(superclass));
                    }

                    Class[] interfaces = klass.getInterfaces();
                    int interfaceCount = interfaces.length;
                    for (int index = 0; index < interfaceCount; index++) {
                        Class anInterface = interfaces[index];
                        if (anInterface != null && LifecycleObserver.class.isAssignableFrom(anInterface)) {
                            if (resolveCallbackType(anInterface) == 1) {
                                cache.put(klass, callbackType);
                                return callbackType;
                            }
                            if (adapters == null) {
                                adapters = new ArrayList<>();
                            }
                            adapters.addAll((Collection) adapterCache.get(anInterface));
                        }
                    }

                    if (adapters != null) {
                        adapterCache.put(klass, adapters);
                        callbackType = 2;
                    }
                }
            }
        }
        cache.put(klass, callbackType);
        return callbackType;
    }
}
