/*
 * Tests the pages that info opens: SUPPORT, FAQ and device details in the websupport activity, and
 * Google Translate for the guide text. Before each test the statics are reset and main is started.
 * openInfo sets the start mode and clears the launches queued so far, so that opened and
 * assertTranslates only see what the clicked button started. opened also starts websupport and
 * checks that its web view loaded the static URL.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common.Colors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SUPPORT, FAQ, device details and Translate, from a started info. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startMain() throws Exception {
        Modules.newProcess();
        Modules.start(main.class, null);
    }

    private info openInfo(int mode) {
        info._startmode = mode;
        info i = Modules.start(info.class, new Intent(app, info.class));
        // Removes the launches made by main and info, so the next started activity is the one the
        // click caused.
        shadowOf(app).clearNextStartedActivities();
        return i;
    }

    private String opened() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(websupport.class.getName(), next.getComponent().getClassName());
        // The URL is read before websupport starts, so the check compares it with what the page
        // actually loads.
        String url = websupport._url;
        websupport w = Modules.start(websupport.class, next);
        assertEquals(url, shadowOf(w._webview1.getObject()).getLastLoadedUrl());
        return url;
    }

    private static String support(String lang) {
        // The support page address is built from a language code and the licence device ID.
        return "http://www.vendor.example/app_" + lang + "/wifiheatmap2.htm?id=" + info._licdata.deviceID;
    }

    private void assertTranslates(CharSequence... texts) {
        Intent t = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, t.getAction());
        assertEquals("com.google.android.apps.translate", t.getPackage());
        // The Translate intent goes to the Translate app. Its q parameter holds the text, and the
        // source and target languages come from _defaultlang (en) and _devicelang (it).
        assertTrue(t.getDataString().startsWith("http://translate.google.com/m/translate?q="));
        assertTrue(t.getDataString().endsWith("&sl=en&tl=it"));
        for (CharSequence s : texts)
            assertTrue(t.getData().getQueryParameter("q").contains(s));
    }

    private static int background(View v) {
        // Returns 0 when a view has no background, so it can be compared and summed with colours.
        return v.getBackground() == null ? 0 : ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void supportOpensTheVendorPageAndBuzzes() {
        info._debugmode = true;
        openInfo(info._info_lic)._btndonate.getObject().performClick();
        assertEquals(support("en"), opened());
        // SUPPORT also vibrates the device for 100 ms.
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void supportTakesTheListedLanguageElseTheFirst() {
        info._debugmode = true;
        // The English page is used when en is listed in _supplangsite, otherwise the first listed
        // language: "it,en" gives en and "de,it" gives de.
        for (String[] c : new String[][] {{"it,en", "en"}, {"de,it", "de"}}) {
            info._supplangsite = c[0];
            openInfo(info._info_lic)._btndonate.getObject().performClick();
            assertEquals(support(c[1]), opened());
        }
    }

    @Test
    public void faqOpensItsPage() {
        info._faqurl = "http://www.vendor.example/faq.htm";
        openInfo(info._info_lic_ug)._btnfaq.getObject().performClick();
        assertEquals(info._faqurl, opened());
    }

    @Test
    public void deviceDetailsOpenTheirPageElseSupport() {
        info._deviceurl = "http://www.vendor.example/device.htm";
        // Adding 128 to the mode opens the device overlay, which holds the details button.
        View details = Modules.view(openInfo(128 + info._info_lic), "btndevice");
        details.performClick();
        assertEquals(info._deviceurl, opened());
        // With no device URL, the same button falls back to the support page.
        info._deviceurl = "";
        details.performClick();
        assertEquals(support("en"), opened());
    }

    @Test
    public void guideLabelsSelectAndGoToGoogleTranslate() {
        info._devicelang = "it";
        info._defaultlang = "en";
        info i = openInfo(info._userguide);
        TextView title = i._labtitle[1].getObject(), body = i._labbody[1].getObject();
        View send = i._btnbot2.getObject(), other = i._labbody[2].getObject();
        // Clicking another body, then a title, then this body leaves only this body highlighted in
        // RGB(250, 200, 0), and the send button appears.
        other.performClick();
        title.performClick();
        body.performClick();
        assertEquals(Colors.RGB(250, 200, 0), background(body));
        assertEquals(0, background(title) + background(other));
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertTranslates(body.getText());
        // A second click on the selected body clears its highlight and hides the send button.
        body.performClick();
        assertEquals(0, background(body));
        assertEquals(View.INVISIBLE, send.getVisibility());
        // The bottom label sends the whole guide, titles and bodies together, in one Translate
        // request.
        i._labbot.getObject().performClick();
        assertTranslates(title.getText(), body.getText(), i._labtitle[2].getText());
    }

    @Test
    public void guideSectionsWithoutALabelSelectAndTranslate() throws Exception {
        info._devicelang = "it";
        info._defaultlang = "en";
        // Preset sections, marked ready, are used instead of the built-in guide, so the one body
        // has no label of its own.
        info._usersect = info._getsections("{_ Title_}\r\nBody");
        info._usersect_ready = true;
        info i = openInfo(info._userguide);
        TextView body = i._labbody[1].getObject();
        body.performClick();
        assertEquals(Colors.RGB(250, 200, 0), background(body));
        i._labbot.getObject().performClick();
        // In the sent text the title sits between newlines, followed by the body with its leading
        // line break and a closing newline.
        assertTranslates("\nTitle\n\r\nBody\n");
    }

    @Test
    public void missingTranslateAppShowsTheError() {
        info._devicelang = "it";
        info._defaultlang = "en";
        info i = openInfo(info._userguide);
        i._labbody[1].getObject().performClick();
        // With activity checking on, the Translate launch has nothing to resolve to and fails,
        // which must bring up the error dialog.
        shadowOf(app).checkActivities(true);
        String[] said = new String[1];
        Modules.answer(d -> {
            said[0] = shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        i._btnbot2.getObject().performClick();
        // The dialog title is the Error application string and the message is GoogTrans.
        assertEquals(starter._ares.GetApplicationString("Error") + ": "
                + starter._ares.GetApplicationString("GoogTrans"), said[0]);
    }
}
