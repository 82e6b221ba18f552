/*
 * Tests the first launch of the app: main's panels are placed for a 720 by 1280 px screen, main
 * starts info in splash mode, and a licence file is created. The splash shows the trial licence, a
 * four-hex-digit device ID and the program name with its version. Its bottom bar is hidden, and it
 * finishes on its own after more than 2.5 s but no more than 3.1 s.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, as Android launches it; README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Before
    public void newProcess() throws Exception {
        Modules.newProcess();
    }

    @Test
    public void firstStartPlacesMainAndShowsTheSplash() throws Exception {
        main m = Modules.start(main.class, null);
        View title = Modules.view(m, "pnltitle"), cmd = Modules.view(m, "pnlcmd");
        assertEquals(0, title.getTop());
        assertEquals(86, title.getHeight());
        // The command panel starts at 1086 px, which leaves 194 px at the bottom of the 1280 px
        // screen.
        assertEquals(1086, cmd.getTop());
        Modules.screenshot(m, "main");

        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(info.class.getName(), next.getComponent().getClassName());
        assertEquals(info._splashscreen, info._startmode);
        assertTrue(new File(info._licdata.dir, info._licdata.fileName).exists());
        info i = Modules.start(info.class, next);
        assertEquals("License: TRIAL", i._lablicenseid.getText());
        assertTrue(i._labdeviceid.getText().matches("Device ID: [0-9a-f]{4}"));
        assertTrue(i._labinfo.getText().startsWith(starter._nameprogstr + " v"));
        assertEquals(View.INVISIBLE, i._pnlbot.getObject().getVisibility());
        Modules.screenshot(i, "splash");
        // The splash must still be open after 2.5 s and must finish within the next 600 ms.
        Modules.run(2500);
        assertTrue(!i.isFinishing());
        Modules.run(600);
        assertTrue(i.isFinishing());
    }
}
