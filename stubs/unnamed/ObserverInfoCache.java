// Stands in for lifecycle's ClassesInfoCache: which observer classes have annotated methods, and those methods.
package unnamed;

public final class ObserverInfoCache {
    public static final ObserverInfoCache instance = new ObserverInfoCache();
    public final java.util.HashMap hasLifecycleMethods = new java.util.HashMap();
    public final java.util.HashMap callbackMap = new java.util.HashMap();

    /**
     * Unlike lifecycle's ClassesInfoCache, this reads no superclass or interface and checks no
     * parameter.
     */
    public java.util.List createInfo(Class klass, java.lang.reflect.Method[] declaredMethods) {
        java.util.ArrayList methods = new java.util.ArrayList();
        for (java.lang.reflect.Method method : declaredMethods) {
            if (method.getAnnotation(LifecycleEventMethod.class) != null) {
                methods.add(method);
            }
        }
        callbackMap.put(klass, methods);
        hasLifecycleMethods.put(klass, !methods.isEmpty());
        return methods;
    }
}
