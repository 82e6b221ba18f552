// Stand-in for the B4A runtime: modal dialogs. The caller waits in a nested loop over the main
// thread's messages until the dialog is closed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog shown;
    private static Method next;

    /**
     * Shows a dialog with the buttons whose text is not empty and, when given, a view. A click
     * sets result[0] to the button's DialogResponse, then tells listener (may be null).
     */
    public static AlertDialog show(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, View view, final int[] result, final DialogInterface.OnClickListener listener) {
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        result[0] = Common.DialogResponse.CANCEL;
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
                if (listener != null)
                    listener.onClick(d, which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : current.context)
                .setTitle(title).setMessage(message).setView(view);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));
        AlertDialog d = b.create();
        shown = d;
        d.show();
        return d;
    }

    /** Waits, running the main thread's messages, until the dialog is closed. */
    public static void waitUntilClosed(AlertDialog d) {
        final boolean[] closed = {false};
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                closed[0] = true;
            }
        });
        MessageQueue q = Looper.myQueue();
        while (!closed[0] && !isDismissing)
            dispatchNext(q);
    }

    /** Takes the next message of the queue, waiting for it if needed, and handles it. */
    public static void dispatchNext(MessageQueue q) {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            Message m = (Message) next.invoke(q);
            m.getTarget().dispatchMessage(m);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Closes the dialog now shown, as when its activity pauses. */
    public static void dismiss(boolean wait) {
        if (shown != null && shown.isShowing()) {
            isDismissing = true;
            shown.dismiss();
        }
        shown = null;
    }
}
