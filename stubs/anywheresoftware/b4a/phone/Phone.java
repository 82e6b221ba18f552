// Stand-in for B4A's Phone library (not served by any registry): device settings, screen orientation, shell commands and vibration.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Offers a handful of members only, while the B4A Phone type has many more, such as
 * IsAirplaneModeOn.
 */
public class Phone {
    public String GetSettings(String name) {
        String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return value == null ? "" : value;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void SetScreenOrientation(BA ba, int orientation) {
        BA a = ba.activity != null || ba.sharedProcessBA.activityBA == null ? ba : ba.sharedProcessBA.activityBA.get();
        if (a != null && a.activity != null)
            a.activity.setRequestedOrientation(orientation);
    }

    public static int Shell(String command, String[] args, StringBuilder stdOut, final StringBuilder stdErr)
            throws IOException, InterruptedException {
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add(command);
        cmd.addAll(Arrays.asList(args));
        final Process p = new ProcessBuilder(cmd).start();
        Thread err = new Thread(() -> readInto(p.getErrorStream(), stdErr));
        err.start();
        readInto(p.getInputStream(), stdOut);
        err.join();
        return p.waitFor();
    }

    private static void readInto(InputStream in, StringBuilder sb) {
        try (Reader r = new InputStreamReader(in)) {
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) {
                if (sb != null)
                    sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class PhoneVibrate {
        @SuppressWarnings("deprecation")
        public void Vibrate(BA ba, long milliseconds) {
            ((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
        }
    }
}
