/*
 * Tests the common module's static helpers under Robolectric with native graphics. Before each
 * test, Modules starts a fresh process and a main activity, so processBA, an activity BA and real
 * views exist. Each test calls helpers with that BA and the internal directory, then compares
 * results with exact expected strings, sizes or stored values. Files are written to disk, bitmaps
 * are encoded for real, and preferences go through the default SharedPreferences. The private
 * helpers fits, save, dim and size reduce results to comparable forms.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.*;
import static com.lansalin.wifiheatmap2.common.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.net.Uri;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;

import us.updprefer.objects.preferenceactivity.PreferenceManager;

/** The common module's helpers, called as its caller would, on real data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonTest {
    main m;
    BA ba;
    String dir;

    @Before
    public void start() throws Exception {
        // A new process for every test, so module statics such as main.processBA do not carry over
        // between tests.
        Modules.newProcess();
        m = Modules.start(main.class, null);
        ba = main.processBA;
        dir = File.getDirInternal();
    }

    @Test
    public void mapsOnDisk() throws Exception {
        Map w = new Map();
        w.Initialize();
        w.Put("ssid", "home");
        w.Put("rssi", -67);
        // The map must round-trip unchanged.
        assertTrue(_b4xwritemap(ba, dir, "m.dat", w));
        assertEquals(w.getObject(), _b4xreadmap(ba, dir, "m.dat").getObject());
        File.WriteString(dir, "plain.dat", "ssid=home");
        // A plain text file, a missing file, and a write into a folder that does not exist all
        // give an uninitialized map or false.
        assertFalse(_b4xreadmap(ba, dir, "plain.dat").IsInitialized());
        assertFalse(_b4xreadmap(ba, dir, "none.dat").IsInitialized());
        assertFalse(_b4xwritemap(ba, dir + "/none", "m.dat", w));
    }

    @Test
    public void filesAndStorage() throws Exception {
        new java.io.File(dir, "a/b/c").mkdirs();
        new java.io.File(dir, "a/e").mkdirs();
        File.WriteString(dir + "/a/b/c", "p.jpg", "x");
        // A folder counts when an image sits anywhere below it (a/b/c/p.jpg). A name counts by its
        // lower-case extension even when no such file exists. The upper-case name P.JPG and the
        // empty folder a/e do not count.
        assertTrue(_checkimg(ba, dir, "a"));
        assertTrue(_checkimg(ba, dir, "q.png"));
        assertFalse(_checkimg(ba, dir, "P.JPG"));
        assertFalse(_checkimg(ba, dir + "/a", "e"));
        // Deletes the non-empty folder a with its contents; a second call finds nothing and
        // returns false.
        assertTrue(_delitem(ba, dir, "a"));
        assertFalse(_delitem(ba, dir, "a"));

        var roots = Arrays.asList(_getextfsys(ba));
        // The external root comes first; every root listed must be distinct and writable.
        assertEquals(File.getDirRootExternal(), roots.get(0));
        for (String r : roots)
            assertTrue(roots.indexOf(r) == roots.lastIndexOf(r) && new java.io.File(r).canWrite());

        String[] df = _getfsysinfo(ba, "/");
        // Three sizes in whole megabytes, joined as "nM,nM,nM". The first must match the total
        // space of "/" within 1 MB; a path that does not exist gives an empty array.
        assertTrue(String.join(",", df).matches("\\d+M,\\d+M,\\d+M"));
        assertEquals(new java.io.File("/").getTotalSpace() / 1048576.0, Double.parseDouble(df[0].replace("M", "")), 1);
        assertEquals(0, _getfsysinfo(ba, "/no/such/dir").length);
        // Size text is converted to megabytes: 2G is 2 × 1024 = 2048, and 512K is 512 / 1024 =
        // 0.5.
        assertEquals(2048, _getspace(ba, "2G"), 0);
        assertEquals(0.5, _getspace(ba, "512K"), 0);
    }

    @Test
    public void numbersAndText() throws Exception {
        // 1500 becomes value 1.500 with prefix k, and -0.0025 becomes -2.500 with prefix m. Zero
        // keeps the prefix as a blank: "0.0 ".
        _tnorm k = _getdoublenormalized(ba, 1500, 6), mi = _getdoublenormalized(ba, -0.0025, 6);
        _tnorm z = _getdoublenormalized(ba, 0, 4);
        // Worked examples for each formatter. 123.456 in width 6 is "123.46". With prefixes, the
        // prefix takes the place of the decimal point: 12345 is "12k3", 2.5e6 is "2M50", and
        // 123.45 stays "123". 42 is padded to "   42", while 123456 does not fit in 5 and gives "
        // OVF". In hex, 255 is "00FF", 0x12345 is capped at "FFFF" in four digits, and -2 is
        // "FFFFFFFE". Trailing zeros are dropped, along with a bare point. A number is read from
        // the front of the text, so "1.2.3" gives "1.2".
        assertArrayEquals(new String[]{"1.500k", "-2.500m", "0.0 ", "123.46", "1000.0", "12k3", "-12k3", "2M50", "123",
                "   42", "  OVF", "00FF", "FFFF", "FFFFFFFE", "12.5", "12", "12.55", "-3.5", "1.2"}, new String[]{
                k.value + k.prefix, mi.value + mi.prefix, z.value + z.prefix,
                _getstringfromnumber(ba, false, 123.456f, 3, 6), _getstringfromnumber(ba, false, 1000f, 2, 6),
                _getstringfromnumber(ba, true, 12345f, 0, 4), _getstringfromnumber(ba, true, -12345f, 0, 4),
                _getstringfromnumber(ba, true, 2.5e6f, 0, 4), _getstringfromnumber(ba, true, 123.45f, 2, 4),
                _numberformat3(ba, 42, 5), _numberformat3(ba, 123456, 5), _numtohexstring(ba, 255, 4),
                _numtohexstring(ba, 0x12345, 4), _numtohexstring(ba, -2, 8),
                _skiplastzeros(ba, "12.500"), _skiplastzeros(ba, "12.000"), _skiplastzeros(ba, "12.550"),
                _getnumberfromstr(ba, "", "-3.5dBm"), _getnumberfromstr(ba, "", "1.2.3")});
        // Text without a usable leading number returns the given default.
        for (String bad : new String[]{"7.x", "-", "x1", ""})
            assertEquals("d", _getnumberfromstr(ba, "d", bad));
    }

    @Test
    public void timeStamps() throws Exception {
        DateTime.setDateFormat("dd.MM.yyyy");
        DateTime.setTimeFormat("HH:mm");
        // The Calendar month index is zero-based.
        long t = new GregorianCalendar(2024, 2, 5, 9, 4, 7).getTimeInMillis();
        // The 13-character yyMMdd_HHmmss stamp and the 14-digit yyyyMMddHHmmss stamp give the same
        // tick; a 10-digit stamp gives 0.
        assertEquals(t, _gettimetick(ba, "240305_090407"));
        assertEquals(t, _gettimetick(ba, "20240305090407"));
        assertEquals(0, _gettimetick(ba, "2403050904"));
        // The helpers must restore the global date and time formats they change.
        assertEquals("dd.MM.yyyy HH:mm", DateTime.getDateFormat() + " " + DateTime.getTimeFormat());
        // Mode 0 gives dd/MM/yy HH:mm:ss and mode 1 gives MM/dd/yy; mode 2 is yyMMddHHmmss and
        // mode 3 is yyMMdd_HHmmss. A tick of 0 makes the helper use the stamp text instead. A 0
        // tick with an empty stamp gives "".
        assertArrayEquals(new String[]{"05/03/24 09:04:07", "03/05/24 09:04:07", "240305_090407", "240305090407", ""},
                new String[]{_gettimesig(ba, 0, t, ""), _gettimesig(ba, 1, 0, "240305_090407"),
                        _gettimesig(ba, 3, 0, "20240305090407"), _gettimesig(ba, 2, t, ""), _gettimesig(ba, 0, 0, "")});
    }

    @Test
    public void images() throws Exception {
        save("p.png", 400, 300, Bitmap.CompressFormat.PNG);
        save("j.jpg", 64, 48, Bitmap.CompressFormat.JPEG);
        File.WriteString(dir, "s.png", "\u0089PNG\r\n");
        File.WriteString(dir, "t.png", "plain text!");
        // Only files that fully decode are valid. A bare PNG signature, text saved as .png, a
        // missing file and the asset opti_logo.png all give 0x0 false.
        assertEquals("400x300 true", dim(dir, "p.png"));
        assertEquals("64x48 true", dim(dir, "j.jpg"));
        for (String f : new String[]{"s.png", "t.png", "none.png"})
            assertEquals("0x0 false", dim(dir, f));
        assertEquals("0x0 false", dim(File.getDirAssets(), "opti_logo.png"));

        BitmapWrapper b = new BitmapWrapper(), sq = new BitmapWrapper();
        b.Initialize(dir, "p.png");
        // The longer side is scaled to the limit with the ratio kept: 400x300 at 100 gives 100x75.
        // A limit of at least the longer side returns the same object.
        assertEquals("100x75", size(_limitbitmap(ba, b, 100, true)));
        assertSame(b, _limitbitmap(ba, b, 400, true));
        // A 90-degree rotation swaps the sides to 300x400, which the limit then scales to 75x100.
        var r = _rotateimage(ba, b, 90);
        assertEquals("300x400", size(r));
        assertEquals("75x100", size(_limitbitmap(ba, r, 100, true)));
        sq.InitializeMutable(300, 300);
        assertEquals("100x100", size(_limitbitmap(ba, sq, 100, true)));
        assertSame(sq, _limitbitmap(ba, sq, 300, true));

        int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff};
        // The gradient keeps its orientation, all three colors in order, and a corner radius of 6.
        var g = _getmultiplegradient(ba, colors, "LEFT_RIGHT", 6).getObject();
        assertEquals(Orientation.LEFT_RIGHT, g.getOrientation());
        assertArrayEquals(colors, g.getColors());
        assertEquals(6, g.getCornerRadius(), 0);
    }

    @Test
    public void settings() throws Exception {
        PreferenceManager pm = new PreferenceManager();
        var sp = android.preference.PreferenceManager.getDefaultSharedPreferences(m);
        // Arguments 2, 5, 0 and 10 go with these cases. Missing text and "abc" fall back to 5.00;
        // 12.5 is clamped to 10.00 and -1 to 0.00. Each corrected value is written back. The valid
        // "7.125" is left as stored, still with three decimals.
        String[] stored = {null, "12.5", "-1", "7.125", "abc"}, after = {"5.00", "10.00", "0.00", "7.125", "5.00"};
        for (int i = 0; i < stored.length; i++) {
            sp.edit().putString("f", stored[i]).commit();
            assertEquals(Float.parseFloat(after[i]), _getfloatfrommanager(ba, pm, "f", 2, 5, 0, 10), 0);
            assertEquals(after[i], sp.getString("f", null));
        }
        // Null and empty strings are replaced by the default and stored; other text is kept.
        for (String st : new String[]{null, "", "kept"}) {
            sp.edit().putString("s", st).commit();
            String want = st == null || st.isEmpty() ? "dflt" : st;
            assertEquals(want, _getstringfrommanager(ba, pm, "s", "dflt"));
            assertEquals(want, sp.getString("s", null));
        }
    }

    @Test
    public void textFitting() throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba.sharedProcessBA.activityBA.get(), "lbl");
        // Gives the label a real width of 300 and height of 100, so text measuring works.
        m._activity.AddView(l.getObject(), 0, 0, 300, 100);
        l.setTextSize(12);
        String t = "Signal strength of the whole floor, measured room by room";
        // Three lines from the newlines; measuring at size 12 must leave the label's own size at
        // 12.
        assertEquals(3, _getlinesnumber(ba, 12, l, "a\nb\nc"));
        assertEquals(12, l.getTextSize(), 0.01);
        _settextsize(ba, l, t, 40, 6, 2);
        float s = l.getTextSize();
        // Searching down from 40, the chosen size is the largest that fits in at most 2 lines: one
        // size larger must fail.
        assertTrue(s < 40 && fits(l, s, t) && !fits(l, s + 1, t));
        _settextsize(ba, l, t, 40, 6, 0);
        // With a limit of 0 lines nothing fits, so the size ends at the minimum of 6.
        assertEquals(6, l.getTextSize(), 0.01);
        l.setTextSize(12);
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(l.getObject());
        // n is the length of the end-cut text and r the number of characters removed from the
        // front by the start-cut text.
        int n = _printtxt(ba, v, t, false).length(), r = t.length() - _printtxt(ba, v, t, true).length();
        assertEquals(t.substring(0, n - 3) + "...", _printtxt(ba, v, t, false));
        assertEquals("..." + t.substring(r + 3), _printtxt(ba, v, t, true));
        // The kept text takes one line, and one more character makes it wrap to two. This holds
        // from both ends, which shows the cut keeps as much text as fits.
        assertEquals("1212", "" + _getlinesnumber(ba, 12, l, t.substring(0, n)) + _getlinesnumber(ba, 12, l, t.substring(0, n + 1))
                + _getlinesnumber(ba, 12, l, t.substring(r)) + _getlinesnumber(ba, 12, l, t.substring(r - 1)));
        assertEquals("Signal", _printtxt(ba, v, "Signal", false));
        l.setWidth(4);
        // When even "..." does not fit in a width of 4, a single point remains.
        assertEquals(".", _printtxt(ba, v, t, false));
    }

    @Test
    public void checkBytes() throws Exception {
        byte[] d = Arrays.copyOf("123456789".getBytes(), 11);
        // The first call writes the check bytes at offsets 9 and 10, low byte first, and returns
        // false. Checking the same bytes again returns true.
        assertFalse(_crc_powerone(ba, d, 9));
        assertEquals(0x906E, (d[9] & 0xff) | (d[10] & 0xff) << 8);
        assertTrue(_crc_powerone(ba, d, 9));
        byte[] e = {5, 5};
        // With zero data bytes the check bytes are set to 0, which then verifies.
        assertFalse(_crc_powerone(ba, e, 0));
        assertArrayEquals(new byte[2], e);
        assertTrue(_crc_powerone(ba, e, 0));
    }

    @Test
    public void share() throws Exception {
        File.WriteString(dir, "scan.txt", "rssi");
        // The file is copied into starter's shared folder and served under the package's provider
        // authority; the resolver derives text/plain from the .txt name.
        Uri u = _geturi(ba, dir, "scan.txt", true).getObject();
        assertEquals("content://com.lansalin.wifiheatmap2.provider/shared/scan.txt", u.toString());
        assertEquals("rssi", File.GetText(starter._shared, "scan.txt"));
        assertEquals("text/plain", m.getContentResolver().getType(u));
    }

    @Test
    public void feedbackAndSystem() throws Exception {
        var v = shadowOf(m.getSystemService(Vibrator.class));
        List<Integer> beeps = new ArrayList<>();
        // The listener records the length of each audio buffer, in the order written.
        ShadowAudioTrack.addAudioDataListener((t, data, f) -> beeps.add(data.length));
        Beeper b = new Beeper();
        _buzz(ba, b, 2, 0);
        assertFalse(v.isVibrating());
        _buzz(ba, b, 1, 0);
        // Only mode 1 vibrates, for 100 ms; mode 2 with 0 gives no vibration.
        assertEquals(100, v.getMilliseconds());
        _buzz(ba, b, 3, 1);
        _buzz(ba, b, 2, 5);
        // The two beep calls together write three buffers, with lengths 1322, 4410 and 8820.
        assertEquals(Arrays.asList(1322, 4410, 8820), beeps);

        String[] names = {"Portrait", "Landscape", "Landscape 180", "Portrait 180", "portrait"};
        // Android's codes: Portrait 1, Landscape 0, reverse landscape 8, reverse portrait 9. The
        // lower-case "portrait" does not match and gives -1, unspecified.
        int[] codes = {1, 0, 8, 9, -1};
        for (int i = 0; i < names.length; i++) {
            _setscreenorientation(ba, names[i]);
            assertEquals(codes[i], m.getRequestedOrientation());
        }
        Locale.setDefault(Locale.GERMANY);
        assertEquals("de", _getlanguage(ba));
    }

    private boolean fits(LabelWrapper l, float size, String text) throws Exception {
        // Text fits when its height is within the label and it takes at most 2 lines, the same
        // limit passed to _settextsize.
        return _getheighttxt(ba, size, l, text) <= l.getHeight() && _getlinesnumber(ba, size, l, text) <= 2;
    }

    private void save(String name, int w, int h, Bitmap.CompressFormat f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            // A blank ARGB bitmap encoded at quality 90, so the file has the given size in a real
            // format.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(f, 90, out);
        }
    }

    private String dim(String d, String f) throws Exception {
        var df = new _tdirfile();
        df.dir = d;
        df.filename = f;
        var r = _getimgdim(ba, df);
        return r.width + "x" + r.height + " " + r.valid;
    }

    private static String size(BitmapWrapper b) {
        return b.getWidth() + "x" + b.getHeight();
    }
}
