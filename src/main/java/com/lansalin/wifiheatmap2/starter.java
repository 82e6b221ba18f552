/*
 * Holds the values that other modules share: _process_globals sets the program name, its release
 * and a shared folder under the internal directory, and _service_create makes that folder. main
 * names the license file after _nameprogstr.
 */
package com.lansalin.wifiheatmap2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service module that runs first: the program's name and release, its resources, and the folder
 * whose files are shared with other apps.
 */
public class starter extends Service {
    public static anywheresoftware.b4a.objects.AndroidResources _ares = null;
    public static String _nameprogstr = "";
    public static String _releasestr = "";
    public static String _shared = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String _process_globals() throws Exception{
_ares = new anywheresoftware.b4a.objects.AndroidResources();
_nameprogstr = "WifiHeatmap2";
_releasestr = "2.0";
_shared = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/shared";
return "";
}
/**
 * Creates the shared folder that the file provider serves.
 */
public static String _service_create() throws Exception{
// mkdirs also creates missing parent folders and only returns false if the folder already exists,
// so the service can start again without harm.
new java.io.File(_shared).mkdirs();
return "";
}
}
