package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Caches per observer class the resolved type: 1 when no adapter constructors apply, 2 when
 * observerCache holds a constructor list for the class.
 */
public abstract class LifecycleAdapterRegistry {

	public static final HashMap adapterCache = new HashMap();
	public static final HashMap observerCache = new HashMap();

	public static void createAdapter(Constructor constructor, GeneratedObserver observer) {
		try {
			constructor.newInstance(observer);
			// The created instance never has the expected adapter type
			throw new ClassCastException();
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns 0 without caching when an adapter class exists but lacks a constructor taking the
	 * observer class, so that lookup is repeated on the next call.
	 */
	public static int resolveAdapterType(Class observerClass) {
		HashMap adapterCache = LifecycleAdapterRegistry.adapterCache;
		Integer cachedType = (Integer) adapterCache.get(observerClass);
		if(cachedType != null) {
			return cachedType;
		}
		// Classes with no canonical name, such as anonymous ones, resolve to 1.
		String canonicalName = observerClass.getCanonicalName();
		int type = 1;
		if(canonicalName != null) {
			List constructors = null;
			AccessibleObject declaredConstructor;
			try {
				Package classPackage = observerClass.getPackage();
				String className = observerClass.getCanonicalName();
				String packageName;
				if(classPackage != null) {
					packageName = classPackage.getName();
				} else {
					packageName = "";
				}

				// The +1 also drops the dot, e.g. "a.b.Outer.Inner" in package "a.b" leaves
				// "Outer.Inner".
				if(packageName.length() != 0) {
					className = className.substring(packageName.length() + 1);
				}

				String adapterName = StringUtils.replace(className, ".", "_").concat("_LifecycleAdapter");
				declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(observerClass);
				// Lets a non-public adapter constructor be called.
				if(!declaredConstructor.isAccessible()) {
					declaredConstructor.setAccessible(true);
				}
			} catch (ClassNotFoundException e) {
				// No adapter class: fall back to scanning for annotated methods.
				declaredConstructor = null;
			} catch (NoSuchMethodException e) {
				ErrorLogger.report(e);
				return 0;
			}

			HashMap observerCache = LifecycleAdapterRegistry.observerCache;
			if(declaredConstructor != null) {
				observerCache.put(observerClass, ColorUtils.listOf(declaredConstructor));
				type = 2;
			} else {
				ObserverInfoCache infoCache = ObserverInfoCache.instance;
				HashMap hasLifecycleMethods = infoCache.hasLifecycleMethods;
				Boolean cachedHasMethods = (Boolean) hasLifecycleMethods.get(observerClass);
				boolean hasMethods;
				// The scan result is cached; FALSE is stored here only when no declared method has
				// the annotation.
				if(cachedHasMethods == null) {
					Method[] declaredMethods;
					try {
						declaredMethods = observerClass.getDeclaredMethods();
					} catch (NoClassDefFoundError e) {
						// Listing methods fails when any signature names a class the running
						// system does not have.
						throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
					}

					int length = declaredMethods.length;
					int methodIndex = 0;

					while(true) {
						if(methodIndex >= length) {
							hasLifecycleMethods.put(observerClass, Boolean.FALSE);
							hasMethods = false;
							break;
						}

						if(declaredMethods[methodIndex].getAnnotation(LifecycleEventMethod.class) != null) {
							infoCache.createInfo(observerClass, declaredMethods);
							hasMethods = true;
							break;
						}

						++methodIndex;
					}
				} else {
					hasMethods = cachedHasMethods;
				}

				// Without an adapter or annotated methods, constructors are gathered from
				// supertypes that are GeneratedObserver; any such supertype resolving to 1 makes
				// this class 1 as well.
				if(!hasMethods) {
					Class superclass = observerClass.getSuperclass();
					if(superclass != null && GeneratedObserver.class.isAssignableFrom(superclass)) {
						if(resolveAdapterType(superclass) == 1) {
							adapterCache.put(observerClass, type);
							return type;
						}

						Object superConstructors = observerCache.get(superclass);
						// Copied so interface constructors added below do not change the
						// superclass's cached list.
						constructors = new ArrayList((Collection) superConstructors);
					}

					Class[] interfaces = observerClass.getInterfaces();
					int length = interfaces.length;
					for(int index = 0; index < length; index++) {
						Class observerInterface = interfaces[index];
						if(observerInterface != null && GeneratedObserver.class.isAssignableFrom(observerInterface)) {
							if(resolveAdapterType(observerInterface) == 1) {
								adapterCache.put(observerClass, type);
								return type;
							}

							if(constructors == null) {
								constructors = new ArrayList();
							}

							Object interfaceConstructors = observerCache.get(observerInterface);
							constructors.addAll((Collection) interfaceConstructors);
						}
					}

					// Stays null when no supertype qualifies, leaving type 1.
					if(constructors != null) {
						observerCache.put(observerClass, constructors);
						type = 2;
					}
				}
			}
		}

		adapterCache.put(observerClass, type);
		return type;
	}
}
