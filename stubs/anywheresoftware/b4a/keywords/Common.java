// Stand-in for the B4A runtime (not served by any registry): B4A's core keywords, as static members.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Starts at 1 in this stub and changes only when assigned, so DipToCurrent returns lengths
     * unchanged until then; B4A's Density is the device's display scale.
     */
    public static float Density = 1;
    public static Bit Bit;
    public static DateTime DateTime;
    public static File File;
    public static B4AApplication Application;
    public static Colors Colors;
    public static Gravity Gravity;
    public static DialogResponse DialogResponse;
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, LightGray = 0xFFCDCDCD,
                DarkGray = 0xFF444444;

        public static int RGB(int r, int g, int b) {
            return ARGB(255, r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    /** What a resumable sub returns to its caller: the caller waits for its Complete event. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() {
            return getObject().completed;
        }
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.addWaiter(event, ba, rs, senderFilter);
    }

    /** Ends the sub and, from the message loop, resumes the caller waiting for its Complete event. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        rs.completed = true;
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA.resumeWaiting(null, "complete", rs, new Object[] {value});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /** A percentage of the width of the activity that the BA belongs to. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activityBA(ba).vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activityBA(ba).vg.getHeight());
    }

    private static BA activityBA(BA ba) {
        return ba.vg != null ? ba : ba.sharedProcessBA.activityBA.get();
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Logarithm(double n, double base) {
        return Math.log(n) / Math.log(base);
    }

    public static double ATan2D(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String CharsToString(char[] chars, int start, int length) {
        return new String(chars, start, length);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            char last = s.charAt(s.length() - 1);
            return Character.isDigit(last) || last == '.';
        } catch (Exception e) {
            return false;
        }
    }

    public static String NumberFormat(double n, int minInt, int maxFrac) {
        return NumberFormat2(n, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double n, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(n);
    }

    public static String SmartStringFormatter(String format, Object o) {
        // This stub ignores format and only converts o to a string; B4A's smart strings apply a
        // number, date, time or xml format first.
        return BA.ObjectToString(o);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setObject(BA.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** The BA that runs the subs of a class instance or of a module (given as its class). */
    private static BA targetBA(Object component) throws Exception {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        try {
            return (BA) c.getField("processBA").get(null);
        } catch (NoSuchFieldException e) {
            return null; // not a module: it has no subs
        }
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        BA target = component == null ? null : targetBA(component);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return targetBA(component).raiseEvent2(null, true, sub, false);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return targetBA(component).raiseEvent2(null, true, sub, false, arg);
    }

    /** Starts a module (given as its class) or an Intent, from the activity now shown if any. */
    public static void StartActivity(BA ba, Object activity) {
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context c = current != null ? current.context : ba.context;
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.context, "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Runs the messages of the main loop that are already due. */
    public static void DoEvents() {
        MessageQueue q = Looper.myQueue();
        while (!q.isIdle())
            Msgbox.dispatchNext(q);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal message box: returns one of DialogResponse once it is closed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        int[] result = new int[1];
        Msgbox.waitUntilClosed(Msgbox.show(ba, message, title, positive, cancel, negative, icon, null, result, null));
        return result[0];
    }
}
