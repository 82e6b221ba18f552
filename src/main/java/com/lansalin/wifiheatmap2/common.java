/*
 * Gathers static helpers that each take the caller's BA context: map persistence with
 * B4XSerializator, storage probing (recursive image search and delete, writable mount discovery,
 * df parsing, image header dimensions), number, hex and time-stamp formatting, bitmap scaling and
 * rotation, Uri creation for sharing, and label text fitting. Most methods stand alone. The calls
 * between them are _getfsysinfo to _getspace, _limitbitmap to _createscaledbitmap, _geturi to
 * _createfileprovideruri with starter._shared as the shared folder, and _settextsize to
 * _getlinesnumber. Several file helpers catch their errors, store them as the process's last
 * exception and return a fallback value instead of throwing. The state they touch lives outside
 * the class: preference entries, a label's text size, and the global DateTime formats, which
 * _gettimetick swaps and restores.
 */
package com.lansalin.wifiheatmap2;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import java.util.Arrays;

import us.updprefer.objects.preferenceactivity;

public class common {
    private static common mostCurrent = new common();
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public info _info = null;
    public fileviewer _fileviewer = null;
    public fsysviewer _fsysviewer = null;
    public websupport _websupport = null;
    public delaunay _delaunay = null;

    /**
     * Code modules have no instance object, so this always throws; callers use the static methods
     * directly.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Result of _getimgdim: width and height in pixels, with valid set only when a JPEG frame
     * header or PNG header was actually parsed. Initialize zeroes both sizes and clears valid.
     */
    public static class _timgdim {
        public boolean IsInitialized;
        public int height;
        public boolean valid;
        public int width;

        public void Initialize() {
            IsInitialized = true;
            height = 0;
            width = 0;
            valid = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Names a file by folder and file name, the input of _getimgdim. Initialize empties both
     * strings and zeroes quality.
     */
    public static class _tdirfile {
        public boolean IsInitialized;
        public String dir;
        public String filename;
        public int quality;

        public void Initialize() {
            IsInitialized = true;
            dir = "";
            filename = "";
            quality = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Output of _getdoublenormalized: value is the scaled, formatted number, and prefix is a
     * one-letter SI multiplier (G, M, k, m, u, n) or a single space when no scaling was applied.
     */
    public static class _tnorm {
        public boolean IsInitialized;
        public String prefix;
        public String value;

        public void Initialize() {
            IsInitialized = true;
            value = "";
            prefix = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Loads a map saved by _b4xwritemap. Only the first two bytes are probed; when they match, the
     * whole file is reread from offset 0 so the deserializer gets the complete buffer, including
     * that header. If the file is missing, shorter than two bytes, has another header or cannot be
     * deserialized, the returned Map is never initialized, so callers should test IsInitialized.
     * Any exception is stored and logged rather than thrown.
     */
    public static Map _b4xreadmap(BA ba, String _dir, String _filename) throws Exception {
        RandomAccessFile _in = new RandomAccessFile();
        B4XSerializator _s = new B4XSerializator();
        Map _m = new Map();
        try {
            _in.Initialize(_dir, _filename, true);
            byte[] _data = new byte[2];
            // serialized data is compressed and starts with 0x78 0x9C
            if ((_in.ReadBytes(_data, 0, _data.length, 0) >= 2) && (_data[0] == 120 && _data[1] == (byte) 156)) {
                _data = new byte[(int) (_in.getSize())];
                _in.ReadBytes(_data, 0, _data.length, 0);
                _in.Close();
                _m.setObject((Map.MyMap) _s.ConvertBytesToObject(_data));
            } else {
                _in.Close();
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.Log(Common.LastException(ba).getMessage());
        }
        return _m;
    }

    /**
     * Serializes the map and writes the bytes from offset 0 of the file opened for writing.
     * Returns true only when serialization, write and close all succeed; otherwise the error is
     * stored and logged and false is returned. The map must be initialized and hold values
     * B4XSerializator can convert.
     */
    public static boolean _b4xwritemap(BA ba, String _dir, String _filename, Map _m) throws Exception {

        boolean _ok = false;
        RandomAccessFile _out = new RandomAccessFile();
        B4XSerializator _s = new B4XSerializator();
        try {
            _out.Initialize(_dir, _filename, false);
            byte[] _data = _s.ConvertObjectToBytes(_m.getObject());
            _out.WriteBytes(_data, 0, _data.length, 0);

            _out.Close();
            _ok = true;
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.Log(Common.LastException(ba).getMessage());
            _ok = false;
        }
        return _ok;
    }

    /**
     * _mode is a bit mask: bit 0 (value 1) vibrates for 100 ms and bit 1 (value 2) beeps, so 3
     * does both and 0 does nothing. _try picks the tone: 0 gives a short 30 ms beep at 2000 Hz, 1
     * gives 100 ms at 800 Hz, and any other value 200 ms at 800 Hz. The caller's Beeper is
     * reinitialized on every beep, and the method always returns an empty string.
     */
    public static String _buzz(BA ba, Beeper _beeper, int _mode, int _try) throws Exception {
        Phone.PhoneVibrate _vibr = new Phone.PhoneVibrate();
        if (Common.Bit.And(_mode, 0x1) == 1) {
            _vibr.Vibrate((ba.processBA == null ? ba : ba.processBA), 100);
        }
        if (Common.Bit.And(_mode, 0x2) == 2) {
            switch (_try) {
                case 0: {
                    _beeper.Initialize(30, 2000);
                    break;
                }
                case 1: {
                    _beeper.Initialize(100, 800);
                    break;
                }
                default: {
                    _beeper.Initialize(200, 800);
                    break;
                }
            }
            _beeper.Beep();
        }
        return "";
    }

    /**
     * Returns true when the named entry is a .png or .jpg file, or a folder containing one at any
     * depth. The extension test is case-sensitive, so .PNG or .jpeg files do not count.
     */
    public static boolean _checkimg(BA ba, String _dirfiles, String _filename) throws Exception {
        if (File.IsDirectory(_dirfiles, _filename)) {
            // Recursion descends into every subfolder, and the first matching file ends the whole
            // search. A folder whose listing comes back uninitialized is treated as holding no
            // images.
            List _lst = File.ListFiles(_dirfiles + "/" + _filename);
            if (_lst.IsInitialized()) {
                for (int _k = 0; _k < _lst.getSize(); _k++) {
                    if (_checkimg(ba, _dirfiles + "/" + _filename, BA.ObjectToString(_lst.Get(_k)))) {
                        return true;
                    }
                }
            }
        } else {
            if (_filename.endsWith(".png") || _filename.endsWith(".jpg")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a two-byte checksum over _data[0] through _data[_start - 1]. Both 8-bit registers start
     * at 0xff, each byte is mixed into them with shifts and xors, and at the end both are inverted
     * and masked to one byte. _data must hold at least _start + 2 bytes. With _start = 0 no bytes
     * are processed and the check bytes become 0x00, 0x00. The return value tells whether the two
     * bytes at _start matched before they are overwritten.
     */
    public static boolean _crc_powerone(BA ba, byte[] _data, int _start) throws Exception {
        boolean _match = false;
        int _crc1 = 0xff;
        int _crc2 = 0xff;
        for (int _i = 0; _i <= _start - 1; _i++) {
            // Masking with 0xff makes negative Java bytes enter as 0..255, and the masks after
            // each left shift keep every register within one byte.
            int _x = Common.Bit.Xor(Common.Bit.And(_data[_i], 0xff), _crc1);
            _x = Common.Bit.Xor(Common.Bit.And(Common.Bit.ShiftLeft(_x, 4), 0xff), _x);
            int _next2 = Common.Bit.Xor(_x, Common.Bit.UnsignedShiftRight(_x, 5));
            _crc1 = Common.Bit.Xor(Common.Bit.Xor(_crc2, Common.Bit.And(Common.Bit.ShiftLeft(_x, 3), 0xff)),
                    Common.Bit.UnsignedShiftRight(_x, 4));
            _crc2 = _next2;
        }
        _crc1 = Common.Bit.And(Common.Bit.Not(_crc1), 0xff);
        _crc2 = Common.Bit.And(Common.Bit.Not(_crc2), 0xff);
        if (_crc1 == Common.Bit.And(_data[_start], 0xff) && _crc2 == Common.Bit.And(_data[_start + 1], 0xff)) {
            _match = true;
        }
        // the computed checksum is always stored after the data
        _data[_start] = (byte) _crc1;
        _data[_start + 1] = (byte) _crc2;
        return _match;
    }

    /**
     * Builds a content Uri for _fdir/_ffilename through the support-library FileProvider, called
     * by reflection. The authority is the package name plus ".provider", so a provider with that
     * authority must be declared in the manifest, and its paths must cover _fdir, or getUriForFile
     * throws. That exception is not caught here.
     */
    public static Object _createfileprovideruri(BA ba, String _fdir, String _ffilename) throws Exception {
        JavaObject _jo1 = new JavaObject();
        JavaObject _context = new JavaObject();
        JavaObject _jo = new JavaObject();
        _context.InitializeContext((ba.processBA == null ? ba : ba.processBA));
        _jo1.InitializeStatic("android.support.v4.content.FileProvider");
        _jo.InitializeNewInstance("java.io.File", new Object[]{_fdir, _ffilename});
        return _jo1.RunMethod("getUriForFile", new Object[]{_context.getObject(),
                B4AApplication.getPackageName() + ".provider",
                _jo.getObject()});
    }

    /**
     * Wraps Bitmap.createScaledBitmap; _filter requests bilinear filtering. Width and height must
     * be positive or the platform call throws.
     */
    public static CanvasWrapper.BitmapWrapper _createscaledbitmap(BA ba, CanvasWrapper.BitmapWrapper _bit,
            int _width, int _height, boolean _filter) throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeStatic("android.graphics.Bitmap");
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _jo.RunMethod("createScaledBitmap", new Object[]{_bit.getObject(),
                        _width, _height, _filter}));
    }

    /**
     * Deletes a file or folder tree, children first, because a non-empty folder cannot be deleted.
     * Returns true only when this entry is deleted and no child deletion failed; after a child
     * failure the loop keeps going, so as much as possible is removed. An exception anywhere
     * yields false after being stored as the last exception.
     */
    public static boolean _delitem(BA ba, String _direlim, String _fileelim) throws Exception {
        boolean _childfailed = false;
        boolean _failed = true;
        String _fullpath = _direlim + "/" + _fileelim;
        try {
            if (File.IsDirectory(_direlim, _fileelim)) {
                List _lst = File.ListFiles(_fullpath);
                for (int _i = 0; _i < _lst.getSize(); _i++) {
                    if (!_delitem(ba, _fullpath, BA.ObjectToString(_lst.Get(_i)))) {
                        _childfailed = true;
                    }
                }
            }
            if (File.Delete(_direlim, _fileelim)) {
                _failed = _childfailed;
            }
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return !_failed;
    }

    /**
     * Scales a magnitude into the range 1..1000 with an SI prefix and formats it to roughly
     * _numberofchars characters. The sign is stripped first and restored only for formatting, so
     * the prefix depends on the magnitude alone. Decimals are what is left after the integer
     * digits and two more characters. Example: 12345.6 with 8 chars becomes 12.3456 with prefix k;
     * the integer part "12" leaves 8 - 2 - 2 = 4 decimals, giving "12.3456".
     */
    public static _tnorm _getdoublenormalized(BA ba, double _num, int _numberofchars) throws Exception {
        _tnorm _r = new _tnorm();
        boolean _neg;
        if (_num < 0.0) {
            _neg = true;
            _num = -_num;
        } else {
            _neg = false;
        }
        if (_num >= 1E09) {
            _num /= 1E09;
            _r.prefix = "G";
        } else if (_num >= 1E06) {
            _num /= 1E06;
            _r.prefix = "M";
        } else if (_num >= 1000.0) {
            _num /= 1000.0;
            _r.prefix = "k";
        } else if (_num >= 1.0) {
            _r.prefix = " ";
        } else if (_num >= 0.001) {
            _num *= 1000.0;
            _r.prefix = "m";
        } else if (_num >= 1e-06) {
            _num *= 1E06;
            _r.prefix = "u";
        } else if (_num >= 1e-09) {
            _num *= 1E09;
            _r.prefix = "n";
        } else {
            _r.prefix = " ";
        }
        int _decimals = _numberofchars - BA.NumberToString((int) _num).length() - 2;
        _r.value = Common.NumberFormat2(_neg ? -_num : _num, 1, _decimals, _decimals, false);
        return _r;
    }

    /**
     * Lists writable storage roots. The primary external directory comes first, followed by mount
     * points from /proc/mounts whose line mentions vfat, /mnt or /storage and none of the excluded
     * system or tmpfs mounts. The second space-separated field of a mount line is its mount point,
     * and duplicates are skipped. If /proc/mounts cannot be read, only the primary directory goes
     * on to the write test.
     */
    public static String[] _getextfsys(BA ba) throws Exception {
        List _paths = new List();
        File.TextReaderWrapper _tr = new File.TextReaderWrapper();
        String _appdir = "/Android/data/" + B4AApplication.getPackageName();
        _paths.Initialize();
        _paths.Add(File.getDirRootExternal());
        try {
            _tr.Initialize(File.OpenInput("/proc/", "mounts").getObject());
            for (String _line = _tr.ReadLine(); _line != null; _line = _tr.ReadLine()) {
                if ((_line.contains("vfat") || _line.contains("/mnt") || _line.contains("/storage"))
                        && !_line.contains("/mnt/secure") && !_line.contains("/mnt/asec") && !_line.contains("/mnt/obb")
                        && !_line.contains("/dev/mapper") && !_line.contains("tmpfs")) {
                    String[] _parts = Regex.Split(" ", _line);
                    if (_parts[1] != null && _paths.IndexOf(_parts[1]) == -1) {
                        _paths.Add(_parts[1]);
                    }
                }
            }
            _tr.Close();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.Log("GetExtFsys: " + Common.LastException(ba).getMessage());
        }
        // keep writable folders; otherwise try the app's own folder on that volume, else drop it
        int _i = 0;
        while (_i < _paths.getSize()) {
            try {
                File.WriteString(BA.ObjectToString(_paths.Get(_i)), "Write_test", "Test");
                File.Delete(BA.ObjectToString(_paths.Get(_i)), "Write_test");
                _i++;
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                try {
                    String _alt = BA.ObjectToString(_paths.Get(_i)) + _appdir;
                    // The entry is removed before the test. If the app folder also fails, the
                    // entry stays removed and _i is not advanced, so the path that moved into
                    // index _i is tested next. When the test passes, the entry is replaced by its
                    // app-specific folder, e.g. /storage/X becomes
                    // /storage/X/Android/data/<package>.
                    _paths.RemoveAt(_i);
                    File.WriteString(_alt, "Write_test", "Test");
                    File.Delete(_alt, "Write_test");
                    _paths.InsertAt(_i, _alt);
                    _i++;
                } catch (Exception e1) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
                    Common.Log("GetExtFsys2: " + Common.LastException(ba).getMessage());
                }
            }
        }
        // Copies the surviving paths into a plain array; an empty list yields a zero-length array.
        String[] _result = new String[_paths.getSize()];
        Arrays.fill(_result, "");
        int _last = _paths.getSize() - 1;
        for (int _k = 0; _k <= _last; _k++) {
            _result[_k] = BA.ObjectToString(_paths.Get(_k));
        }
        return _result;
    }

    /**
     * Reads a numeric preference that is kept as a string. A missing or non-numeric entry is
     * replaced by _value formatted with _decimals decimals, and _value is returned. A stored
     * number outside _min.._max is clamped, and the clamped text is written back. Example: with
     * min 0, max 10 and 2 decimals, a stored "12.5" is rewritten as "10.00" and 10 is returned.
     */
    public static float _getfloatfrommanager(BA ba, preferenceactivity.PreferenceManager _pm, String _key,
            int _decimals, float _value, float _min, float _max) throws Exception {
        if (!Common.IsNumber(_pm.GetString(_key))) {
            _pm.SetString(_key, Common.NumberFormat2(_value, 1, _decimals, _decimals, false));
        } else {
            _value = (float) Double.parseDouble(_pm.GetString(_key));
            if (_value < _min) {
                _pm.SetString(_key, Common.NumberFormat2(_min, 1, _decimals, _decimals, false));
                _value = _min;
            } else if (_value > _max) {
                _pm.SetString(_key, Common.NumberFormat2(_max, 1, _decimals, _decimals, false));
                _value = _max;
            }
        }
        return _value;
    }

    /**
     * Runs the shell command df on _path and returns {size, used, free} as text. A zero-length
     * array comes back when df cannot run, the path is not found in its output, or the columns
     * cannot be read. The backward scan from the last '%' handles output that has a Use% column;
     * when there is no '%', the columns are read right after the path itself.
     */
    public static String[] _getfsysinfo(BA ba, String _path) throws Exception {
        StringBuilderWrapper _out = new StringBuilderWrapper();
        String[] _info = new String[3];
        Arrays.fill(_info, "");
        _out.Initialize();
        try {
            Phone.Shell("df", new String[]{_path}, _out.getObject(), (StringBuilder) Common.Null);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            _info = new String[0];
            return _info;
        }
        int _pos = _out.ToString().indexOf(_path);
        // shorten the path until it appears in the df output
        while (_path.lastIndexOf("/") > 0) {
            // Each pass drops the last path segment when the current path is absent, so
            // /storage/emulated/0/Download can match as /storage/emulated/0 or /storage/emulated.
            // The loop also stops once only a single leading segment remains.
            _pos = _out.ToString().indexOf(_path);
            if (_pos < 0) {
                _path = _path.substring(0, _path.lastIndexOf("/"));
                _pos = _out.ToString().indexOf(_path);
            }
            if (_pos > 0) {
                break;
            }
        }
        if (_pos < 0) {
            _info = new String[0];
        } else {
            int _percent = _out.ToString().lastIndexOf("%");
            if (_percent > 0) {
                // walk back from the last '%' to the space before the size column
                int _state = 0;
                _pos = _percent;
                for (; _percent >= 0; _percent--) {
                    int _ch = Common.Asc(_out.ToString().charAt(_percent));
                    switch (_state) {
                        case 0:
                            if (_ch == ' ') {
                                _state = 1;
                            }
                            break;
                        case 1:
                            if (_ch != ' ') {
                                _state = 2;
                            }
                            break;
                        case 2:
                            if (_ch == ' ') {
                                _state = 3;
                            }
                            break;
                        case 3:
                            if (_ch != ' ') {
                                _state = 4;
                            }
                            break;
                        case 4:
                            if (_ch == ' ') {
                                _state = 5;
                            }
                            break;
                        case 5:
                            if (_ch != ' ') {
                                _state = 6;
                            }
                            break;
                        case 6:
                            if (_ch == ' ') {
                                _state = 7;
                                _pos = _percent;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // read the size, used and free columns
            int _state = 0;
            int _last = _out.ToString().length() - 1;
            int _begin = 0;
            // State 0 skips to the first space, which is the end of the path when no '%' was
            // found. State 1 keeps moving _begin up to the first token character, and each column
            // ends at the next space, so the last column must be followed by a space for state 7
            // to be reached. A bare number is taken as kilobytes and rewritten as whole megabytes:
            // "1048576" becomes "1048576K", then 1024 MB, then "1024M". Values that already carry
            // a unit, such as "1.5G", are kept as text.
            for (; _pos <= _last; _pos++) {
                int _ch = Common.Asc(_out.ToString().charAt(_pos));
                switch (_state) {
                    case 0:
                        if (_ch == ' ') {
                            _state = 1;
                        }
                        break;
                    case 1:
                        if (_ch != ' ') {
                            _state = 2;
                        }
                        _begin = _pos;
                        break;
                    case 2:
                        if (_ch == ' ') {
                            _state = 3;
                            _info[0] = _out.ToString().substring(_begin, _pos);
                            if (Common.IsNumber(_info[0])) {
                                _info[0] = _info[0] + "K";
                                _info[0] = BA.NumberToString(Common.Round(_getspace(ba, _info[0]))) + "M";
                            }
                        }
                        break;
                    case 3:
                        if (_ch != ' ') {
                            _state = 4;
                        }
                        _begin = _pos;
                        break;
                    case 4:
                        if (_ch == ' ') {
                            _state = 5;
                            _info[1] = _out.ToString().substring(_begin, _pos);
                            if (Common.IsNumber(_info[1])) {
                                _info[1] = _info[1] + "K";
                                _info[1] = BA.NumberToString(Common.Round(_getspace(ba, _info[1]))) + "M";
                            }
                        }
                        break;
                    case 5:
                        if (_ch != ' ') {
                            _state = 6;
                        }
                        _begin = _pos;
                        break;
                    case 6:
                        if (_ch == ' ') {
                            _state = 7;
                            _info[2] = _out.ToString().substring(_begin, _pos);
                            if (Common.IsNumber(_info[2])) {
                                _info[2] = _info[2] + "K";
                                _info[2] = BA.NumberToString(Common.Round(_getspace(ba, _info[2]))) + "M";
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            if (_state != 7) {
                _info = new String[0];
            }
        }
        return _info;
    }

    /**
     * Measures how tall _text renders on _lbl at _size, using the label's current width for
     * wrapping. The label's text size is switched only for the measurement and then restored.
     */
    public static int _getheighttxt(BA ba, float _size, LabelWrapper _lbl, String _text) throws Exception {
        StringUtils _su = new StringUtils();
        float _oldsize = _lbl.getTextSize();
        _lbl.setTextSize(_size);
        int _height = _su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_text));
        _lbl.setTextSize(_oldsize);
        return _height;
    }

    /**
     * Reads pixel dimensions from the file header without decoding the image. Files in the assets
     * folder and files under 11 bytes are skipped; in those cases, and for unknown formats, valid
     * stays false.
     */
    public static _timgdim _getimgdim(BA ba, _tdirfile _df) throws Exception {
        _timgdim _dim = new _timgdim();
        // JPEG start-of-frame markers
        byte[] _sofmarkers = new byte[]{(byte) 0xC0, (byte) 0xC1, (byte) 0xC2, (byte) 0xC3, (byte) 0xC5,
                (byte) 0xC6, (byte) 0xC7, (byte) 0xC9, (byte) 0xCA, (byte) 0xCB, (byte) 0xCD, (byte) 0xCE,
                (byte) 0xCF};
        byte[] _header = new byte[24];
        RandomAccessFile _raf = new RandomAccessFile();
        _dim.Initialize();
        if (!File.getDirAssets().equals(_df.dir) && File.Exists(_df.dir, _df.filename)
                && File.Size(_df.dir, _df.filename) >= 11L) {
            _raf.Initialize(_df.dir, _df.filename, true);
            _raf.ReadBytes(_header, 0, 24, 0L);
            // Bytes FF D8 open a JPEG. From offset 2, each position holding 0xFF is checked
            // against the start-of-frame list, where height is the big-endian pair at offsets 5-6
            // of the segment and width the pair at 7-8. Example: FF C0 00 11 08 01 E0 02 80 gives
            // height 0x01E0 = 480 and width 0x0280 = 640.
            if (_header[0] == -1 && _header[1] == -40) {
                // A byte other than 0xFF just moves the scan forward by one position.
                for (int _pos = 2; _pos < _raf.getSize() - 2L; _pos++) {
                    _raf.ReadBytes(_header, 0, _header.length, _pos);
                    if (_header[0] == -1) {
                        for (int _m = 0; _m <= 12; _m++) {
                            if (_header[1] == _sofmarkers[_m]) {
                                _dim.height = Bit.And(_header[5], 255) * 256 + Bit.And(_header[6], 255);
                                _dim.width = Bit.And(_header[7], 255) * 256 + Bit.And(_header[8], 255);
                                _dim.valid = true;
                                _raf.Close();
                                return _dim;
                            }
                        }
                        // jump to the next segment; the loop adds the last byte
                        _pos = Bit.And(_header[2], 255) * 256 + Bit.And(_header[3], 255) + _pos + 1;
                    }
                }
            } else if (_header[0] == -119 && _header[1] == 80 && _header[2] == 78 && _header[3] == 71
                    && _header[4] == 13 && _header[5] == 10 && _header[6] == 26 && _header[7] == 10) {
                // This eight-byte signature marks a PNG, whose IHDR chunk sits at a fixed place:
                // width is the big-endian 32-bit value at bytes 16-19 and height the one at 20-23.
                // Example: bytes 00 00 03 20 give 800.
                _dim.width = Bit.And(_header[16], 255) * 16777216 + Bit.And(_header[17], 255) * 65536
                        + Bit.And(_header[18], 255) * 256 + Bit.And(_header[19], 255);
                _dim.height = Bit.And(_header[20], 255) * 16777216 + Bit.And(_header[21], 255) * 65536
                        + Bit.And(_header[22], 255) * 256 + Bit.And(_header[23], 255);
                _dim.valid = true;
                _raf.Close();
                return _dim;
            }
            _raf.Close();
        }
        return _dim;
    }

    /**
     * Takes the first two characters of the default locale's string form and lowercases them, e.g.
     * "en_US" gives "en"; a shorter string yields "".
     */
    public static String _getlanguage(BA ba) throws Exception {
        String _locale = BA.ObjectToString(new JavaObject().InitializeStatic("java.util.Locale")
                .RunMethod("getDefault", (Object[]) Common.Null));
        return _locale.length() >= 2 ? _locale.substring(0, 2).toLowerCase() : "";
    }

    /**
     * Estimates how many wrapped lines _text takes on _lbl at _size. Ten sample lines give the
     * average line height, and the text's measured height is divided by it and rounded. Example:
     * if the sample measures 200 px, the line height is 20 px, and a 61 px text counts as 3 lines.
     * The label's original text size is restored before returning.
     */
    public static int _getlinesnumber(BA ba, float _size, LabelWrapper _lbl, String _text) throws Exception {
        StringUtils _su = new StringUtils();
        float _oldsize = _lbl.getTextSize();
        _lbl.setTextSize(_size);
        float _lineheight = (float) (_su.MeasureMultilineTextHeight(_lbl.getObject(),
                BA.ObjectToCharSequence("X1\nX2\nX3\nX4\nX5\nX6\nX7\nX8\nX9\nX0\n")) / 10.0);
        int _lines = (int) Common.Round((double) _su.MeasureMultilineTextHeight(_lbl.getObject(),
                BA.ObjectToCharSequence(_text)) / _lineheight);
        _lbl.setTextSize(_oldsize);
        return _lines;
    }

    /**
     * _orientation must be the exact name of a GradientDrawable.Orientation constant such as
     * TOP_BOTTOM; _colors lists the gradient stops in order.
     */
    public static GradientDrawable _getmultiplegradient(BA ba, int[] _colors, String _orientation, float _radius)
            throws Exception {
        GradientDrawable _gd = new GradientDrawable();
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, _orientation),
                _colors);
        _gd.setCornerRadius(_radius);
        return _gd;
    }

    /**
     * Returns the longest leading part of _text that reads as a number: an optional '-' at index
     * 0, digits, and at most one '.' that must follow a digit. The first other character ends the
     * scan. The prefix is kept only if it ends in a digit; otherwise _default is returned.
     * Examples: "-12.5kg" gives "-12.5", while "12.", "-", "" and "abc" give _default.
     */
    public static String _getnumberfromstr(BA ba, String _default, String _text) throws Exception {
        char[] _chars = new char[_text.length()];
        int _last = _text.length() - 1;
        int _i = 0;
        int _digit = 0;
        int _dot = 0;
        for (; _i <= _last; _i++) {
            if (_text.charAt(_i) == BA.ObjectToChar("-") && _i == 0) {
                _chars[_i] = _text.charAt(_i);
                _digit = 0;
            } else if (_text.charAt(_i) == BA.ObjectToChar(".") && _i > 0 && _dot == 0 && _digit == 1) {
                _chars[_i] = _text.charAt(_i);
                _digit = 0;
                _dot = 1;
            } else {
                if (!Common.IsNumber(BA.ObjectToString(_text.charAt(_i)))) {
                    break;
                }
                _chars[_i] = _text.charAt(_i);
                _digit = 1;
            }
        }
        return _i != 0 && _digit != 0 ? Common.CharsToString(_chars, 0, _i) : _default;
    }

    /**
     * Converts a size with a one-letter unit suffix to megabytes. G or g multiplies by 1024, K or
     * k divides by 1024, and any other suffix, M included, leaves the number unchanged. Examples:
     * "2.5G" gives 2560 and "512K" gives 0.5. Strings shorter than two characters, or whose
     * numeric part fails IsNumber, give 0.
     */
    public static float _getspace(BA ba, String _size) throws Exception {
        float _mb = 0.0F;
        if (_size.length() >= 2) {
            int _unit = Common.Asc(_size.charAt(_size.length() - 1));
            String _number = _size.substring(0, _size.length() - 1);
            if (Common.IsNumber(_number)) {
                _mb = (float) Double.parseDouble(_number);
                if (_unit != 'G' && _unit != 'g') {
                    if (_unit != 'M' && _unit != 'm' && (_unit == 'K' || _unit == 'k')) {
                        _mb = (float) (_mb / 1024.0);
                    }
                } else {
                    _mb *= 1024.0F;
                }
            }
        }
        return _mb;
    }

    /**
     * Returns the stored preference when it is non-empty. Otherwise it writes _default under _key,
     * so later reads find it, and returns _default.
     */
    public static String _getstringfrommanager(BA ba, preferenceactivity.PreferenceManager _pm, String _key,
            String _default) throws Exception {
        String _stored = _pm.GetString(_key);
        if (_stored != null && !_stored.equals("")) {
            _default = _stored;
        } else {
            _pm.SetString(_key, _default);
        }
        return _default;
    }

    /**
     * Formats _value to fit about _length characters. In plain mode the decimals are capped by the
     * room left after the integer digits, the point and any sign. The 5e-06 nudge guards against a
     * logarithm landing just below a whole number for exact powers of ten such as 1000. Example:
     * 123.456 with _length 6 and 3 decimals has 3 integer digits, leaving 6 - 3 - 1 = 2 decimals,
     * so the result is "123.46".
     */
    public static String _getstringfromnumber(BA ba, boolean _compact, float _value, int _decimals, int _length)
            throws Exception {
        int _maxlen;
        String _sign;
        if (_value < 0.0F) {
            _value = -_value;
            _maxlen = (int) Common.Max(5, _length);
            _sign = "-";
        } else {
            _maxlen = (int) Common.Max(4, _length);
            _sign = "";
        }
        String _result;
        if (!_compact) {
            int _free = _length
                    - (_value >= 1.0F ? (int) (1 + Common.Floor(Common.Logarithm(_value, 10.0) + 5e-06)) : 1) - 1
                    - _sign.length();
            if (_free < 0) {
                _free = 0;
            }
            _result = _sign + Common.NumberFormat2(_value, 1, (int) Common.Min(_free, _decimals),
                    (int) Common.Min(_free, _decimals), false);
        } else {
            // Compact mode scales by 1e6 or 1e3 and adds 6 or 3 decimals so no digits are lost. It
            // then writes M, k or '.' in place of the decimal point and cuts the text to _maxlen,
            // which is at least 4, or 5 with a sign. Example: 12345 with 0 decimals and _length 4
            // becomes 12.345, then "12k345", then "12k3". A cut that ends on '.' drops the point,
            // so 123.4 gives "123".
            double _d = _value;
            String _mark;
            if (_d >= 1E06) {
                _d /= 1E06;
                _decimals += 6;
                _mark = "M";
            } else if (_d >= 1000.0) {
                _d /= 1000.0;
                _decimals += 3;
                _mark = "k";
            } else {
                _mark = ".";
            }
            _result = _sign + Common.NumberFormat2(_d, 1, _decimals, _decimals, false).replace(".", _mark);
            if (_result.length() > _maxlen) {
                _result = _result.substring(0, _maxlen);
                if (_result.endsWith(".")) {
                    _result = _result.substring(0, _result.length() - 1);
                }
            }
        }
        return _result;
    }

    /**
     * With _ticks > 0 the stamp is built from that time as yyyyMMddHHmmss; otherwise _stamp is
     * used as given. Underscores are removed, and a 14-digit form loses its century, leaving
     * yyMMddHHmmss. Format 0 gives dd/MM/yy HH:mm:ss, format 1 MM/dd/yy HH:mm:ss, format 3
     * yyMMdd_HHmmss, and any other format the bare digits. Formats 0 and 1 need at least 12
     * characters after that step, and an empty stamp returns "".
     */
    public static String _gettimesig(BA ba, int _format, long _ticks, String _stamp) throws Exception {
        String _result = "";
        if (_ticks > 0L) {
            String _month = Common.NumberFormat(DateTime.GetMonth(_ticks), 2, 0);
            String _day = Common.NumberFormat(DateTime.GetDayOfMonth(_ticks), 2, 0);
            String _hour = Common.NumberFormat(DateTime.GetHour(_ticks), 2, 0);
            String _minute = Common.NumberFormat(DateTime.GetMinute(_ticks), 2, 0);
            String _second = Common.NumberFormat(DateTime.GetSecond(_ticks), 2, 0);
            _stamp = BA.NumberToString(DateTime.GetYear(_ticks)) + _month + _day + _hour + _minute + _second;
        }
        if (!_stamp.equals("")) {
            _result = _stamp.replace("_", "");
            if (_result.length() == 14) {
                _result = _result.substring(2);
            }
            if (_format == 0) {
                _result = _result.substring(4, 6) + "/" + _result.substring(2, 4) + "/" + _result.substring(0, 2)
                        + " " + _result.substring(6, 8) + ":" + _result.substring(8, 10) + ":"
                        + _result.substring(10, 12);
            } else if (_format == 1) {
                _result = _result.substring(2, 4) + "/" + _result.substring(4, 6) + "/" + _result.substring(0, 2)
                        + " " + _result.substring(6, 8) + ":" + _result.substring(8, 10) + ":"
                        + _result.substring(10, 12);
            } else if (_format == 3) {
                _result = _result.substring(0, 6) + "_" + _result.substring(6);
            }
        }
        return _result;
    }

    /**
     * Parses a stamp made by _gettimesig back to ticks. Underscores are dropped, a 14-digit form
     * loses its century, and anything not exactly 12 characters returns 0. The global DateTime
     * formats are switched to yyMMdd and HHmmss for the parse and restored in finally, so a parse
     * exception leaves them as they were and still propagates.
     */
    public static long _gettimetick(BA ba, String _stamp) throws Exception {
        String _s = _stamp.replace("_", "");
        if (_s.length() == 14) {
            _s = _s.substring(2);
        }
        long _ticks;
        if (_s.length() != 12) {
            _ticks = 0L;
        } else {
            String _dateformat = DateTime.getDateFormat();
            String _timeformat = DateTime.getTimeFormat();
            DateTime.setDateFormat("yyMMdd");
            DateTime.setTimeFormat("HHmmss");
            try {
                _ticks = DateTime.DateTimeParse(_s.substring(0, 6), _s.substring(6));
            } finally {
                DateTime.setDateFormat(_dateformat);
                DateTime.setTimeFormat(_timeformat);
            }
        }
        return _ticks;
    }

    /**
     * On API 24 and later the result is a FileProvider content Uri for the file's copy in
     * starter._shared, since file Uris handed to other apps are rejected there; with _copy false,
     * the file must already be in that folder. Earlier versions get a plain file Uri to
     * _dir/_filename.
     */
    public static ContentResolverWrapper.UriWrapper _geturi(BA ba, String _dir, String _filename, boolean _copy)
            throws Exception {
        ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
        if (Phone.getSdkVersion() >= 24) {
            if (_copy) {
                File.Copy(_dir, _filename, starter._shared, _filename);
            }
            _uri.setObject((Uri) _createfileprovideruri(ba, starter._shared, _filename));
        } else {
            _uri.Parse("file://" + _dir + "/" + _filename);
        }
        return _uri;
    }

    /**
     * Downscales so the longer side equals _maxsize, keeping the aspect ratio; a bitmap already
     * within the limit is returned as the same object. Example: 4000 x 3000 with _maxsize 1000 has
     * ratio 1.333, giving width 1000 and height round(1000 / 1.333) = 750. Square images take the
     * first branch.
     */
    public static CanvasWrapper.BitmapWrapper _limitbitmap(BA ba, CanvasWrapper.BitmapWrapper _bit, int _maxsize,
            boolean _filter) throws Exception {
        int _w;
        int _h;
        float _mult;
        if (_bit.getWidth() >= _bit.getHeight()) {
            if (_bit.getWidth() <= _maxsize) {
                return _bit;
            }
            _mult = (float) (_bit.getWidth() / (double) _bit.getHeight());
            _w = _maxsize;
            _h = (int) Common.Round(_w / (double) _mult);
        } else if (_bit.getHeight() > _bit.getWidth()) {
            if (_bit.getHeight() <= _maxsize) {
                return _bit;
            }
            _mult = (float) (_bit.getHeight() / (double) _bit.getWidth());
            _h = _maxsize;
            _w = (int) Common.Round(_h / (double) _mult);
        } else {
            _w = 0;
            _h = 0;
        }
        return _createscaledbitmap(ba, _bit, _w, _h, _filter);
    }

    /**
     * Right-aligns _num in _length characters with leading spaces; when the digits do not fit,
     * "OVF" is padded instead. Examples: 42 with length 5 gives "   42", and 123456 with length 4
     * gives " OVF". A minus sign counts toward the length.
     */
    public static String _numberformat3(BA ba, int _num, int _length) throws Exception {
        String _n = BA.NumberToString(_num);
        int _d = _length - _n.length();
        if (_d < 0) {
            _d = _length - "OVF".length();
            _n = "OVF";
        }
        if (_d > 0) {
            for (int _i = 1; _i <= _d; _i++) {
                _n = " " + _n;
            }
        }
        return _n;
    }

    /**
     * Produces _length uppercase hex digits: shorter values are zero-padded, and values needing
     * more digits saturate to all F. Examples: 255 with length 4 gives "00FF", and 0x12345 gives
     * "FFFF". Negative numbers use the 8-digit two's-complement form, so they saturate unless
     * _length is at least 8.
     */
    public static String _numtohexstring(BA ba, int _num, int _length) throws Exception {
        String _s = Common.Bit.ToHexString(_num);
        if (_s.length() > _length) {
            _s = "";
            for (int _i = 0; _i < _length; _i++) {
                _s = _s + "F";
            }
        } else if (_s.length() < _length) {
            int _d = _length - _s.length();
            for (int _i = 1; _i <= _d; _i++) {
                _s = "0" + _s;
            }
        }
        return _s.toUpperCase();
    }

    /**
     * Fits _text on one line of _target's text view, with one line measured as the height of a
     * single "?". Characters are added one at a time, from the start or, with _rev, from the end,
     * until the height exceeds one line. If everything fits, the text is returned whole. Otherwise
     * the last three kept characters give way to "...", placed at the end or, with _rev, at the
     * start. Example: if 10 characters fit, the result is the first 7 plus "...". Fewer than 3
     * fitting characters give ".".
     */
    public static String _printtxt(BA ba, ConcreteViewWrapper _target, String _text, boolean _rev) throws Exception {
        StringUtils _su = new StringUtils();
        StringBuilderWrapper _b = new StringBuilderWrapper();
        float _height = _su.MeasureMultilineTextHeight((TextView) _target.getObject(),
                BA.ObjectToCharSequence("?"));
        int _i;
        _b.Initialize();
        for (_i = 0; _i < _text.length(); _i++) {
            if (_rev) {
                _b.Insert(0, _text.substring(_text.length() - _i - 1, _text.length() - _i));
                if (_su.MeasureMultilineTextHeight((TextView) _target.getObject(),
                        BA.ObjectToCharSequence(_b.ToString())) > _height) {
                    break;
                }
            } else {
                _b.Append(_text.substring(_i, _i + 1));
                if (_su.MeasureMultilineTextHeight((TextView) _target.getObject(),
                        BA.ObjectToCharSequence(_b.ToString())) > _height) {
                    break;
                }
            }
        }
        if (_i < _text.length()) {
            if (_i < 3) {
                return ".";
            }
            if (_rev) {
                return "..." + _text.substring(_text.length() - _i + 3, _text.length());
            } else {
                return _text.substring(0, _i - 3) + "...";
            }
        } else {
            return _text;
        }
    }

    /**
     * No process globals are declared here, so there is nothing to initialize.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Rotates by _angle degrees through a Matrix and Bitmap.createBitmap with filtering on. The
     * new bitmap is sized to the rotated bounds, so a 90 degree turn swaps width and height. The
     * source bitmap is not changed.
     */
    public static CanvasWrapper.BitmapWrapper _rotateimage(BA ba, CanvasWrapper.BitmapWrapper _bit, float _angle)
            throws Exception {
        JavaObject _jom = new JavaObject();
        JavaObject _jo = new JavaObject();
        _jom.InitializeNewInstance("android.graphics.Matrix", (Object[]) Common.Null);
        _jom.RunMethod("postRotate", new Object[]{_angle});
        _jo.InitializeStatic("android.graphics.Bitmap");
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _jo.RunMethod("createBitmap", new Object[]{_bit.getObject(), 0,
                        0, _bit.getWidth(), _bit.getHeight(),
                        _jom.getObject(), true}));
    }

    /**
     * Maps the four display names to the matching ActivityInfo constants. The names must match
     * exactly; any other string, including an empty one, sets SCREEN_ORIENTATION_UNSPECIFIED and
     * leaves the choice to the system.
     */
    public static String _setscreenorientation(BA ba, String _orientation) throws Exception {
        switch (BA.switchObjectToInt(_orientation, "Landscape", "Landscape 180", "Portrait", "Portrait 180")) {
            case 0:
                Phone.SetScreenOrientation(ba.processBA != null ? ba.processBA : ba, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
                Phone.SetScreenOrientation(ba.processBA != null ? ba.processBA : ba, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 2:
                Phone.SetScreenOrientation(ba.processBA != null ? ba.processBA : ba, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 3:
                Phone.SetScreenOrientation(ba.processBA != null ? ba.processBA : ba, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            default:
                Phone.SetScreenOrientation(ba.processBA != null ? ba.processBA : ba, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
        return "";
    }

    /**
     * Starts at _size and lowers the label's text size one unit at a time while the text is taller
     * than the label or wraps into more than _maxlines lines. The loop stops once _size is no
     * longer above _minsize. When the gap is not a whole number the final size can land below
     * _minsize by less than one unit; e.g. 14.5 with a minimum of 12 stops at 11.5. Always returns
     * an empty string.
     */
    public static String _settextsize(BA ba, LabelWrapper _lbl, String _text, float _size, float _minsize,
            int _maxlines) throws Exception {
        StringUtils _su = new StringUtils();
        _lbl.setTextSize(_size);
        // shrink the text until it fits the label height and line limit
        for (int _height = _su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_text));
                (_height > _lbl.getHeight() || _getlinesnumber(ba, _size, _lbl, _text) > _maxlines) && _size > _minsize;
                _height = _su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_text))) {
            _size -= 1.0F;
            _lbl.setTextSize(_size);
        }
        return "";
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when only zeros follow
     * it. Scanning from the right, _keep becomes 2 at the first non-zero digit and grows by one
     * for each further character, so the cut made on reaching '.' keeps exactly the significant
     * fraction. Examples: "12.500" gives "12.5" and "12.000" gives "12", while a string without
     * '.' is returned unchanged. When the only '.' is the first character, the loop ends without
     * finding it and "0" is returned.
     */
    public static String _skiplastzeros(BA ba, String _s) throws Exception {
        if (_s.contains(".")) {
            int _i = _s.length() - 1;
            int _keep = 0;
            for (; _i >= 1; _i--) {
                if (_s.substring(_i, _i + 1).equals(".")) {
                    _s = _s.substring(0, _keep + _i);
                    return _s;
                }
                if (_keep == 0 && !_s.substring(_i, _i + 1).equals("0")) {
                    _keep = 2;
                } else if (_keep > 0) {
                    _keep++;
                }
            }
            _s = "0";
            return _s;
        }
        return _s;
    }

    /**
     * Opens the translation service's mobile page for _readtext in its app. The text is
     * URL-encoded, the language codes are inserted as given, and setPackage limits the intent to
     * that one app. When starting fails, for example because no activity in that package handles
     * the intent, the error is logged and false is returned.
     */
    public static boolean _translate(BA ba, String _readtext, String _srclang, String _destlang) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize(_in.ACTION_VIEW, "http://translate.google.com/m/translate?q="
                + Uri.encode(_readtext) + "&sl="
                + Common.SmartStringFormatter("", _srclang) + "&tl="
                + Common.SmartStringFormatter("", _destlang));
        JavaObject _jo = new JavaObject();
        _jo.setObject(_in.getObject());
        _jo.RunMethod("setPackage", new Object[]{"com.google.android.apps.translate"});
        try {
            Common.StartActivity((ba.processBA == null ? ba : ba.processBA),
                    _in.getObject());
            return true;
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
            return false;
        }
    }
}
