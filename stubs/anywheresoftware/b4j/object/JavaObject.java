// Stand-in for the B4A JavaObject library: calls Java members by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The module's current activity (its context otherwise). */
    public void InitializeContext(BA ba) {
        setObject(ba.uiContext());
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Constructor<?> constructor = (Constructor<?>) find(classFor(className).getConstructors(), null, args);
        setObject(constructor.newInstance(args == null ? new Object[0] : args));
    }

    /** Resolves nested classes written with dots, such as android.os.Build.VERSION. */
    static Class<?> classFor(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) {
                throw e;
            }
            return classFor(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    private static boolean fits(Class<?> type, Object arg) {
        if (arg == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            String boxed = arg.getClass().getSimpleName().toLowerCase(BA.cul);
            return boxed.startsWith(type.getName().substring(0, 3));
        }
        return type.isInstance(arg);
    }

    private static Executable find(Executable[] candidates, String name, Object[] args) {
        int count = args == null ? 0 : args.length;
        for (Executable e : candidates) {
            if ((name == null || e.getName().equals(name)) && e.getParameterCount() == count) {
                boolean ok = true;
                for (int i = 0; i < count; i++) {
                    ok &= fits(e.getParameterTypes()[i], args[i]);
                }
                if (ok) {
                    return e;
                }
            }
        }
        throw new RuntimeException("Method not found: " + name);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        boolean isStatic = getObject() instanceof Class;
        Class<?> type = isStatic ? (Class<?>) getObject() : getObject().getClass();
        Method method = (Method) find(type.getMethods(), name, args);
        if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
            method.setAccessible(true);
        }
        return method.invoke(isStatic ? null : getObject(), args == null ? new Object[0] : args);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(name, args));
        return result;
    }

    public Object GetField(String name) throws Exception {
        boolean isStatic = getObject() instanceof Class;
        Class<?> type = isStatic ? (Class<?>) getObject() : getObject().getClass();
        return type.getField(name).get(isStatic ? null : getObject());
    }

    /** An implementation of the interface whose calls raise <eventPrefix>_event(method, args) on the main thread. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventPrefix, Object defaultReturn) throws ClassNotFoundException {
        Class<?> type = classFor(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            }
            ba.raiseEventFromUI(proxy, eventPrefix + "_event", new Object[]{method.getName(), args});
            return defaultReturn;
        });
    }
}
