// Stand-in for the B4A runtime: makes sure the starter service module has run before an activity
// goes on, once per application.
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static Context startedFor;

        /** Runs the process globals and the starter's Service_Create; true: the caller goes on. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean always) {
            if (startedFor != BA.applicationContext) {
                startedFor = BA.applicationContext;
                try {
                    String pkg = BA.applicationContext.getPackageName();
                    Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                    Class.forName(pkg + ".starter").getMethod("_service_create").invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Always true here, and waitForLayout is ignored; B4A can return false and run
            // waitForLayout once the starter is ready.
            return true;
        }
    }
}
