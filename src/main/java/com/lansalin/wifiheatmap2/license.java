/*
 * Keeps a trial period and an offline unlock code in a small key-value file. initialize stores the
 * trial length and program number and, if the file is missing, creates it with a zero start time.
 * testlicense derives a 4-hex-digit device ID from the Android ID, stamps the start time on its
 * first run, and afterwards checks the stored code against the device ID or measures the elapsed
 * time. The device ID and the unlock check both rest on the same 16-bit CRC in crc_power, so
 * initialize must run before testlicense.
 */
package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class license extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lansalin.wifiheatmap2.license");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lansalin.wifiheatmap2.license.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _timetrial = 0L;
/**
 * Holds the program number, the file location and the device ID; an empty dir marks a file that
 * could not be created.
 */
public com.lansalin.wifiheatmap2.license._tlic _licdata = null;
/**
 * Map key for the trial start time; testlicense switches it to "timestart" for this instance when
 * the file holds that key.
 */
public String _timekey = "";
/**
 * Map key whose value is the 4-hex-digit unlock code; a missing key reads as "0000".
 */
public String _idkey = "";
public com.lansalin.wifiheatmap2.main _main = null;
public com.lansalin.wifiheatmap2.starter _starter = null;
public com.lansalin.wifiheatmap2.info _info = null;
public com.lansalin.wifiheatmap2.common _common = null;
public com.lansalin.wifiheatmap2.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap2.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap2.websupport _websupport = null;
public com.lansalin.wifiheatmap2.delaunay _delaunay = null;
public boolean  _checklicense(String _devid,String _lic) throws Exception{
boolean _result = false;
int[] _b = null;
_result = anywheresoftware.b4a.keywords.Common.False;
_b = new int[(int) (4)];
;
// both values are 4 hex digits; the last two are the low byte
try { 
// substring throws on strings shorter than 4 characters, and the catch turns any parse failure
// into false.
_b[(int) (0)] = __c.Bit.ParseInt(_devid.substring((int) (2),(int) (4)),(int) (16));
_b[(int) (1)] = __c.Bit.ParseInt(_devid.substring((int) (0),(int) (2)),(int) (16));
_b[(int) (2)] = __c.Bit.ParseInt(_lic.substring((int) (2),(int) (4)),(int) (16));
_b[(int) (3)] = __c.Bit.ParseInt(_lic.substring((int) (0),(int) (2)),(int) (16));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 };
// Adds the program number to the low device byte with a carry into the high byte, e.g. devid
// "12F0" with progNumber 32 gives 0xF0+32 = 272, which becomes 16 while the high byte 0x12 rises
// to 0x13; the license matches when the CRC of these two bytes equals its low and high bytes.
_b[(int) (0)] = (int) (_b[(int) (0)]+_licdata.progNumber);
if (_b[(int) (0)]>255) { 
_b[(int) (0)] = (int) (_b[(int) (0)]-256);
_b[(int) (1)] = (int) (_b[(int) (1)]+1);};
_result = _crc_power(_b,(int) (2));
return _result;
}
public String  _class_globals() throws Exception{
_timetrial = (long) (0);
_licdata = new com.lansalin.wifiheatmap2.license._tlic();
_timekey = "ts";
_idkey = "serial";
return "";
}
/** Computes a 16-bit CRC over a(0..e-1); compares it with a(e), a(e+1), stores it there and returns whether it matched. */
public boolean  _crc_power(int[] _a,int _e) throws Exception{
int _i = 0;
int _crcz = 0;
int _crccarry = 0;
int _ca = 0;
int _cz = 0;
int _t = 0;
int _x = 0;
boolean _result = false;
_i = 0;
// Both registers start at 0xff; each byte is folded in through shifts and XORs masked to 8 bits,
// the new crcz coming from the old carry register and the new carry from x alone.
_crcz = (int) (0xff);
_crccarry = (int) (0xff);
_ca = 0;
_cz = 0;
{
final int step6 = 1;
final int limit6 = (int) (_e-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_t = __c.Bit.Xor(_a[_i],_crcz);
_x = __c.Bit.Xor(__c.Bit.And(__c.Bit.ShiftLeft(_t,(int) (4)),(int) (0xff)),_t);
_ca = __c.Bit.Xor(__c.Bit.Xor(_crccarry,__c.Bit.And(__c.Bit.ShiftLeft(_x,(int) (3)),(int) (0xff))),__c.Bit.UnsignedShiftRight(_x,(int) (4)));
_cz = __c.Bit.Xor(_x,__c.Bit.UnsignedShiftRight(_x,(int) (5)));
_crcz = _ca;
_crccarry = _cz;
 }
};
// The stored bytes are the inverted registers, e.g. a register value of 0x12 becomes 0xED.
_crcz = __c.Bit.And(__c.Bit.Not(_crcz),(int) (255));
_crccarry = __c.Bit.And(__c.Bit.Not(_crccarry),(int) (255));
_result = __c.False;
// The comparison reads the array's old contents before they are overwritten, so one call both
// checks and stores the CRC.
if (_crcz==_a[_e] && _crccarry==_a[(int) (_e+1)]) { 
_result = __c.True;};
_a[_e] = _crcz;
_a[(int) (_e+1)] = _crccarry;
return _result;
}
public String  _get4hex(String _s) throws Exception{
byte[] _b = null;
int _i = 0;
int _e = 0;
int[] _a = null;
String _r2 = "";
String _r1 = "";
// UTF-8 bytes are masked to 0..255 because Java bytes are signed, e.g. byte -1 becomes 255.
_b = _s.getBytes("UTF8");
_i = 0;
_e = 0;
_e = _b.length;
// The two extra slots receive the CRC; their initial zeros only affect the match result, which is
// ignored here.
_a = new int[(int) (_e+2)];
;
{
final int step4 = 1;
final int limit4 = (int) (_e-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_a[_i] = __c.Bit.And(_b[_i],(int) (0xFF));
 }
};
_crc_power(_a,_e);
// Each byte is padded to two hex digits; the carry byte comes first, so the string reads high byte
// then low byte, the order checklicense parses back.
_r2 = __c.Bit.ToHexString(_a[(int) (_e+1)]);
if (_r2.length()==1) { 
_r2 = "0"+_r2;};
_r1 = __c.Bit.ToHexString(_a[_e]);
if (_r1.length()==1) { 
_r1 = "0"+_r1;};
return _r2+_r1;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _ndays,String _dir,String _progname,int _pn) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// DateTime ticks are milliseconds, so 30 days give 30 × 86,400,000 = 2,592,000,000.
_timetrial = (long) (__c.DateTime.TicksPerDay*_ndays);
_licdata.progNumber = _pn;
_licdata.fileName = _progname;
// An empty program name turns the file off, and testlicense then reports 2.
if ((_licdata.fileName).equals("") == false) { 
try { 
_licdata.dir = _dir;
// An existing file is kept as it is, with dir set; a failing check is only logged, and the file is
// then written anew.
if (__c.File.Exists(_licdata.dir,_licdata.fileName)) { 
return "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("License: "+__c.LastException(getActivityBA()).getMessage());
 };
// first start: create the file with an unset start time
_m.Initialize();
_m.Put((Object)("ts"),(Object)("0"));
try { 
_licdata.dir = _dir;
__c.File.WriteMap(_licdata.dir,_licdata.fileName,_m);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A cleared dir makes testlicense return 0.
_licdata.dir = "";
 };
 };
return "";
}
/** Returns 2 when licensed or no license file is used, 1 while the trial runs, 0 otherwise. */
public int  _testlicense() throws Exception{
int _result = 0;
int _status = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.phone.Phone _phone = null;
String _lics = "";
boolean _paid = false;
long _elapsed = 0L;
_result = (int) (0);
_status = (int) (1);
_m = new anywheresoftware.b4a.objects.collections.Map();
_phone = new anywheresoftware.b4a.phone.Phone();
// The device ID is computed on every call, even when no file is used.
_licdata.deviceID = _get4hex(_phone.GetSettings("android_id"));
if ((_licdata.fileName).equals("")) { 
_result = (int) (2);
 }else if((_licdata.dir).equals("") == false) { 
try { 
_m = __c.File.ReadMap(_licdata.dir,_licdata.fileName);
if (_m.ContainsKey((Object)("timestart"))) { 
_timekey = "timestart";};
// A missing or zero start time means the first test: the trial starts now, status stays 1, and the
// device string is stored with it.
if (BA.ObjectToLongNumber(_m.GetDefault((Object)(_timekey),(Object)("0"))) == 0) { 
// trial starts now
_m.Put((Object)(_timekey),(Object)(__c.DateTime.getNow()));
_m.Put((Object)("device"),(Object)(_phone.getManufacturer()+"/"+_phone.getModel()+"-"+_licdata.deviceID));
__c.File.WriteMap(_licdata.dir,_licdata.fileName,_m);
 }else {
_lics = BA.ObjectToString(_m.GetDefault((Object)(_idkey),(Object)("0000")));
_paid = _checklicense(_licdata.deviceID,_lics);
if (_paid) { 
_status = (int) (2);
 }else {
_elapsed = (long) (BA.ObjectToLongNumber(_m.GetDefault((Object)(_timekey),(Object)("0"))));
// Abs counts the gap whichever side of the stamp the clock is on; the trial ends only when the gap
// strictly exceeds timetrial.
_elapsed = (long) (__c.Abs((_elapsed-__c.DateTime.getNow())));
if (_elapsed>_timetrial) { 
_status = (int) (0);}
;
 };
 };
// On any exception result stays 0 and deviceID becomes "----".
_result = _status;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_licdata.deviceID = "----";
 };
 };
return _result;
}
/**
 * No sub is dispatched by name; the sender is stored and SubNotFound is always returned.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * initialize sets fileName, dir and progNumber, and testlicense sets deviceID.
 */
public static class _tlic{
public boolean IsInitialized;
public String deviceID;
public String dir;
public String fileName;
public int licenseSt;
public int progNumber;
public void Initialize() {
IsInitialized = true;
deviceID = "";
licenseSt = 0;
dir = "";
fileName = "";
progNumber = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
