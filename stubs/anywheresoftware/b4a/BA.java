// Stand-in for the B4A runtime's BA: a module's context. Subs are the module's static methods `_name`,
// raised by event name; an activity's BA hands its events to the module's process BA.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BA processBA;
    public final BALayout vg;
    public final String className;
    public SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> htSubs = new HashMap<>();
    private final ArrayList<Object[]> waits = new ArrayList<>();
    private final ArrayList<Runnable> afterPause = new ArrayList<>();
    private boolean paused;
    private Object sender;
    private Exception lastException;
    private IOnActivityResult onResult;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state, catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.vg = vg;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    private BA root() {
        return processBA == null ? this : processBA;
    }

    /** The module's current activity, or this BA's own context when it has none. */
    public Context uiContext() {
        if (activity != null) {
            return activity;
        }
        WeakReference<BA> current = root().sharedProcessBA.activityBA;
        return current != null && current.get() != null ? current.get().activity : context;
    }

    /** The process BA of a started module, read from its static field processBA. */
    public static BA moduleBA(Class<?> module) {
        try {
            Field field = module.getField("processBA");
            return (BA) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String name) {
        return root().htSubs.containsKey(name.toLowerCase(cul));
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public void setActivityPaused(boolean value) {
        BA r = root();
        r.paused = value;
        if (!value) {
            for (Runnable run : r.afterPause) {
                handler.post(run);
            }
            r.afterPause.clear();
        }
    }

    /** Runs now, or once the activity is resumed when it is paused. */
    public void runWhenResumed(Runnable run) {
        if (root().paused) {
            root().afterPause.add(run);
        } else {
            run.run();
        }
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void addWait(String event, Object senderFilter, ResumableSub rsub) {
        root().waits.add(new Object[]{event.toLowerCase(cul), senderFilter, rsub});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A pending WaitFor for the event takes it first; an event with no sub is ignored. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        // allowDuringPause and throwIfMissing are ignored here: an event reaches its sub even
        // while paused, and a missing sub gives null. B4A skips events raised during a pause
        // unless they are allowed, and throws for a missing sub when asked.
        BA r = root();
        String name = event.toLowerCase(cul);
        for (Object[] wait : r.waits) {
            if (wait[0].equals(name) && (wait[1] == null || wait[1] == sender)) {
                r.waits.remove(wait);
                resume((ResumableSub) wait[2], params);
                return null;
            }
        }
        Method sub = r.htSubs.get(name);
        if (sub == null) {
            return null;
        }
        Object previous = r.sender;
        r.sender = sender;
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            r.sender = previous;
        }
    }

    public void resume(ResumableSub rsub, Object[] result) {
        try {
            rsub.resume(this, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
        return null;
    }

    public Object getSender() {
        return root().sender;
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        root().onResult = callback;
        ((Activity) uiContext()).startActivityForResult(intent, 1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = root().onResult;
        root().onResult = null;
        if (callback != null) {
            callback.ResultArrived(resultCode, data);
        }
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
        return Enum.valueOf(type, name);
    }

    /** "[Name=a, Time=1]" from the public fields of a B4A type. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append(']').toString();
    }
}
