// Stand-in for B4A's StringUtils library (not served by any registry): measures wrapped text with StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int width = tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
    }
}
