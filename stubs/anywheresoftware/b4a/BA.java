// Stand-in for the B4A runtime (not served by any registry): B4A's per-module context. It finds
// event subs by name, raises events on them, resumes resumable subs waiting for an event and keeps
// the values shared by the process.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static Exception lastException;
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    /** Null for a process BA, which is its own process BA. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    /** A class module that answers some subs itself. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can stop at Wait For and go on when the awaited event is raised. */
    public abstract static class ResumableSub {
        public int state;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean activityPaused;
    }

    private static class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object senderFilter;

        Waiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }
    }

    /** A process BA (processBA null) or the BA of an activity instance. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
        this.eventsTarget = null;
        this.className = className;
        applicationContext = context.getApplicationContext();
    }

    /** The BA of a class instance, whose subs are the instance's methods. */
    public BA(BA other, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = other.context;
        this.vg = other.vg;
        this.activity = other.activity;
        this.processBA = other.processBA == null ? other : other.processBA;
        this.sharedProcessBA = other.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = eventsTarget;
        this.className = className;
    }

    /** Maps each sub (a method named _name) to its lower-case name without the underscore. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes a sub waiting for this event, else asks the class's own dispatcher, else calls the
     * sub by name. A missing sub is ignored, and so is an event that does not allow the pause
     * while the activity is paused.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (!allowDuringPause && isActivityPaused())
            return null;
        event = event.toLowerCase(cul);
        senderHolder.set(sender);
        try {
            if (resumeWaiting(this, event, sender, params))
                return null;
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            // throwErrorIfMissingSub is never read, so a missing sub always gives null here. B4A
            // throws for a missing sub when that flag is true.
            if (m == null)
                return null;
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    private static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Raises the event later, from the main thread's message loop. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Wait For: the sub resumes when the event is raised on ba, or by the given sender. */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        waiters.add(new Waiter(event.toLowerCase(cul), ba, rs, senderFilter));
    }

    /** Resumes the first sub waiting for the event; false when none waits. */
    public static boolean resumeWaiting(BA raisedOn, String event, Object sender, Object[] params) throws Exception {
        for (int i = 0; i < waiters.size(); i++) {
            Waiter w = waiters.get(i);
            if (!w.event.equals(event))
                continue;
            Object filter = w.senderFilter instanceof ObjectWrapper
                    ? ((AbsObjectWrapper<?>) w.senderFilter).getObjectOrNull() : w.senderFilter;
            if (filter == null ? w.ba == raisedOn : filter == sender) {
                waiters.remove(i);
                w.rs.resume(w.ba, params);
                return true;
            }
        }
        return false;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        // Always false here, with no hook called. B4A runs the hook sub when the module has one.
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.activityPaused;
    }

    /**
     * Empty here, so the result reaches nothing. B4A passes it to the callback waiting for that
     * request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    public Object getSender() {
        return senderHolder.get();
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static boolean fastSubCompare(String sub, String name) {
        return sub.equalsIgnoreCase(name);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static String NumberToString(int n) {
        return String.valueOf(n);
    }

    public static String NumberToString(long n) {
        return String.valueOf(n);
    }

    public static String NumberToString(float n) {
        return NumberToString((double) n);
    }

    /** Whole numbers without a decimal point; others with up to 15 significant digits. */
    public static String NumberToString(double n) {
        if (n == Math.rint(n) && Math.abs(n) < 1e15)
            return String.valueOf((long) n);
        if (Double.isNaN(n) || Double.isInfinite(n))
            return String.valueOf(n);
        return new BigDecimal(n).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }

    /** The index of the first value equal to o (numbers by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : String.valueOf(o).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        double d = ObjectToNumber(o);
        if (cls == int.class || cls == Integer.class)
            return (T) (Object) (int) d;
        if (cls == long.class || cls == Long.class)
            return (T) (Object) (long) d;
        if (cls == float.class || cls == Float.class)
            return (T) (Object) (float) d;
        return (T) (Object) d;
    }

    /** A user type as text: its fields and values. */
    public static String TypeToString(Object o, boolean isObjectWrapper) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }
}
