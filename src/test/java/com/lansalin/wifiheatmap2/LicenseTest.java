/*
 * Tests the licence check that runs when main starts, and info's REGISTER button. The first start
 * writes a licence file with a timestamp and a device string. The trial is still on two days later
 * and has expired four days later. Helpers read the file with Properties and backdate its
 * timestamp, then restart the app as a new process so main checks the file again.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The licence check from main's start and the REGISTER button of info. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    @Before
    public void newProcess() throws Exception {
        Modules.newProcess();
    }

    private static Properties licFile() throws Exception {
        Properties p = new Properties();
        // The file lives where info._licdata points, so it only exists after main has started
        // once.
        try (Reader r = Files.newBufferedReader(Paths.get(info._licdata.dir, info._licdata.fileName))) {
            p.load(r);
        }
        return p;
    }

    private static info openInfo() {
        // This mode shows the licence panel with its REGISTER and SUPPORT buttons.
        info._startmode = info._info_lic;
        return Modules.start(info.class, new Intent(RuntimeEnvironment.getApplication(), info.class));
    }

    private static void startAged(int days) throws Exception {
        Map m = File.ReadMap(info._licdata.dir, info._licdata.fileName);
        // Backdates "ts" by whole days of milliseconds, for example 2 * 86,400,000 = 172,800,000
        // for two days.
        m.Put("ts", DateTime.getNow() - days * DateTime.TicksPerDay);
        File.WriteMap(info._licdata.dir, info._licdata.fileName, m);
        // The statics are reset before main starts again, so the licence is evaluated from the
        // rewritten file and not from memory.
        Modules.newProcess();
        Modules.start(main.class, null);
    }

    @Test
    public void firstStartBeginsTheTrialInTheLicenceFile() throws Exception {
        long now = DateTime.getNow();
        Modules.start(main.class, null);
        assertEquals(info._lic_trial, info._licdata.licenseSt);
        Properties p = licFile();
        // The stored timestamp must lie within one minute of when the test began.
        assertTrue(Math.abs(Long.parseLong(p.getProperty("ts")) - now) < 60000);
        assertEquals(Build.MANUFACTURER + "/" + Build.MODEL + "-" + info._licdata.deviceID, p.getProperty("device"));
    }

    @Test
    public void trialRunsThreeDaysThenExpires() throws Exception {
        Modules.start(main.class, null);
        // Two days old is still a trial; four days old has expired, and info shows that state.
        startAged(2);
        assertEquals(info._lic_trial, info._licdata.licenseSt);
        startAged(4);
        assertEquals(info._lic_expired, info._licdata.licenseSt);
        assertEquals("License: EXPIRED", openInfo()._lablicenseid.getText());
    }

    @Test
    public void debugModeShowsRegisterWhichRefusesBadCodes() throws Exception {
        Modules.start(main.class, null);
        info i = openInfo();
        // Without debug mode the REGISTER button is never created; a long press on the icon turns
        // debug mode on, and a toast confirms it.
        assertFalse(i._btnregister.IsInitialized());
        i._pnlicon.getObject().performLongClick();
        assertEquals("Debug mode: true", ShadowToast.getTextOfLatestToast());
        // A rejected code finishes info, so each round opens a fresh one.
        for (String code : new String[] {"beef", "be", "wxyz"}) {
            i = openInfo();
            String[] said = new String[1];
            // The outer answer types the code and confirms. It registers the inner answer from
            // inside the dialog's nested loop, so the inner one catches the error message that
            // follows.
            Modules.answer(d -> {
                ((EditText) shadowOf(d).getView()).setText(code);
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Modules.answer(m -> {
                    said[0] = shadowOf(m).getMessage().toString();
                    m.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                });
            });
            i._btnregister.getObject().performClick();
            // The error message quotes the code and then appends the LicErr application string.
            assertEquals("'" + code + "' " + starter._ares.GetApplicationString("LicErr"), said[0]);
            assertTrue(i.isFinishing());
        }
        // After every refusal the state is still trial and no "serial" key has been written.
        assertEquals(info._lic_trial, info._licdata.licenseSt);
        assertFalse(licFile().containsKey("serial"));
    }

    @Test
    public void cancelLeavesTheScreenOpen() throws Exception {
        Modules.start(main.class, null);
        info._debugmode = true;
        info i = openInfo();
        String[] said = new String[1];
        Modules.answer(d -> {
            // The neutral button cancels. The inner answer then finds no new dialog and gives up
            // after its retry limit, so said[0] stays null.
            d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            Modules.answer(m -> {
                said[0] = "" + shadowOf(m).getMessage();
                m.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            });
        });
        i._btnregister.getObject().performClick();
        assertNull(said[0]);
        assertFalse(i.isFinishing());
        assertFalse(licFile().containsKey("serial"));
    }

    @Test
    public void noFileNameIsLicensedAndAnUnreadableFileIsNot() throws Exception {
        Modules.start(main.class, null);
        license l = new license();
        // With an empty file name, _testlicense is expected to return 2, the last value given to
        // _initialize.
        l._initialize(main.processBA, 3, File.getDirInternal(), "", 2);
        assertEquals(2, l._testlicense());
        // A directory in place of the licence file cannot be read, which gives 0 and the
        // placeholder device ID "----".
        new java.io.File(File.getDirInternal(), "dir.lic").mkdir();
        l = new license();
        l._initialize(main.processBA, 3, File.getDirInternal(), "dir.lic", 2);
        assertEquals(0, l._testlicense());
        assertEquals("----", l._licdata.deviceID);
    }
}
