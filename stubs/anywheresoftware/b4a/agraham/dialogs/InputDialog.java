// Stand-in for the Dialogs library's InputDialog (not served by any registry): a dialog with one
// text field, shown modally (Show) or raising dialog_result(int) when closed (ShowAsync).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    private String input = "";
    private String hint = "";
    private int hintColor;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private EditText field;

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return field != null ? field.getText().toString() : input;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(int color) {
        hintColor = color;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    private EditText newField(BA ba) {
        field = new EditText(ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().context);
        field.setInputType(inputType);
        field.setText(input);
        field.setHint(hint);
        field.setHintTextColor(hintColor);
        return field;
    }

    /** Modal: returns the DialogResponse of the button that closed it. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        int[] result = new int[1];
        Msgbox.waitUntilClosed(Msgbox.show(ba, message, title, positive, cancel, negative, icon, newField(ba), result, null));
        return result[0];
    }

    /** Returns at once; dialog_result(response) is raised on ba when the dialog closes. */
    public void ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba,
            Bitmap icon, boolean cancelable) {
        final int[] result = new int[1];
        AlertDialog d = Msgbox.show(ba, message, title, positive, cancel, negative, icon, newField(ba), result, null);
        d.setCancelable(cancelable);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                ba.raiseEventFromUI(InputDialog.this, "dialog_result", result[0]);
            }
        });
    }
}
