// Stand-in for the RichString library (not served by any registry): styles text between marker pairs.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        public void Style2(int style, String marker) {
            SpannableStringBuilder s = getObject();
            int m = marker.length();
            for (int a; (a = TextUtils.indexOf(s, marker)) >= 0; ) {
                int b = TextUtils.indexOf(s, marker, a + m);
                if (b < 0)
                    break;
                s.delete(b, b + m);
                s.delete(a, a + m);
                s.setSpan(new StyleSpan(style), a, b - m, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
