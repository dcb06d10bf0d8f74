/*
 * Stands in for the land-record portal under Robolectric and drives LandActivity through its
 * lookup steps. RecordingWebView logs every URL and script each WebView is sent, so the helpers
 * first assert on what went out (sent, last, sentContaining) and then reply as the page would:
 * bridge pushes HTML through the HTMLOUT interface, and answer completes the last
 * evaluateJavascript callback. start, toSearch, search, toCaptcha and toRecord build on one
 * another, each beginning where the previous one left the activity. Between steps they advance the
 * main looper by the delays the activity waits before its next script. start keeps the
 * ActivityController in a static field that tests later use to recreate.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.HomePageReadyTask;

/** Plays the portal's part for LandActivity's WebViews and drives the lookup steps. */
public class PortalHelper {
    /**
     * The first URL webview1 loads; division pages are HOST + name + "/" + name + ".html".
     */
    static final String HOST = "https://evnetor.mahabhumi.gov.in/";
    /**
     * The script injected to read a page's HTML; a page's turn begins when the last thing sent
     * equals it.
     */
    static final String JS = HomePageReadyTask.PROCESS_HTML;
    /**
     * DIVISIONS and CARDS are parallel and 1-based in use: toSearch(2, …) clicks card2 and expects
     * DIVISIONS[1], "Aurangabad".
     */
    static final String[] DIVISIONS = {"Amravati", "Aurangabad", "Konkan", "Nagpur", "Nashik", "Pune"};
    static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6};

    /** ShadowWebView that also keeps every URL and script sent, in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * One list per WebView shadow, in send order and never cleared, so last() is the newest
         * entry and sentContaining searches the whole history.
         */
        public final List<String> sent = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            sent.add(url);
            super.loadUrl(url);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recorded before delegating, so ShadowWebView still stores the callback that answer()
            // completes.
            sent.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Written by each start(); tests call recreate on it.
     */
    static ActivityController<LandActivity> controller;

    static void idle(long ms) {
        // Runs the tasks due within ms on the paused clock; idle(0) runs only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<String> sent(WebView w) {
        // The cast only holds when the test's @Config installs RecordingWebView.
        return ((RecordingWebView) Shadow.extract(w)).sent;
    }

    static String last(WebView w) {
        List<String> s = sent(w);
        // Throws if nothing has been sent yet.
        return s.get(s.size() - 1);
    }

    static boolean sentContaining(WebView w, String part) {
        for (String s : sent(w)) if (s.contains(part)) return true;
        return false;
    }

    /** The page's HTML coming back through window.HTMLOUT.processHTML, on the page's own thread. */
    static void bridge(WebView w, String html) {
        LandActivity.HtmlBridge bridge = (LandActivity.HtmlBridge) shadowOf(w).getJavascriptInterface("HTMLOUT");
        // The interface is called from a separate thread and joined, as a page would call it. The
        // idle(0) then runs whatever the bridge posted to the main thread.
        Thread page = new Thread(() -> bridge.processHTML(html));
        page.start();
        try {
            page.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(0);
    }

    /** The value of the last evaluateJavascript, as the page returns it. */
    static void answer(WebView w, String value) {
        // Only the most recent callback can be reached, so each reply must come before the
        // activity sends its next script.
        shadowOf(w).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        idle(0);
    }

    /** A portal select: two placeholders, then label/value pairs. */
    static String select(String id, String... labelValue) {
        // select("talSelect", "A", "7") gives the two placeholder options followed by an option
        // with value 7 and label A. labelValue must have even length, or labelValue[i + 1] is out
        // of bounds. toSearch's clickRow(a, 1) takes the second real option, so the placeholders
        // are not rows.
        StringBuilder b = new StringBuilder("<head><select id=\"" + id + "\"><option>--</option><option value=\"\">निवडा</option>");
        for (int i = 0; i < labelValue.length; i += 2)
            b.append("<option value=\"").append(labelValue[i + 1]).append("\">").append(labelValue[i]).append("</option>");
        return b.append("</select></head>").toString();
    }

    static void click(View v) {
        // idle(0) runs what the click posted before the next assertion.
        v.performClick();
        idle(0);
    }

    static void click(LandActivity a, int id) {
        click(a.findViewById(id));
    }

    static RecyclerView list(LandActivity a) {
        RecyclerView rv = a.fragment1.findViewById(R.id.category_list);
        // An exact 480×800 measure and layout make the RecyclerView bind its rows; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    static void clickRow(LandActivity a, int position) {
        // Only rows laid out within the 800 px have holders; any other position gives null and the
        // click throws.
        click(list(a).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The media store's part: the next inserted images are written to this file. */
    static void mediaStore(LandActivity a, File file) {
        file.getParentFile().mkdirs();
        // Ids 1 to 3 under the external images URI all open the same file, so any of the first
        // three inserts writes there, each open starting the file afresh.
        for (int id = 1; id <= 3; id++)
            shadowOf(a.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
    }

    /** The record page at the size a real WebView takes (Robolectric's WebView sets no frame). */
    static void sized(WebView w) {
        // A 320×400 frame placed at the view's current left and top.
        w.setRight(w.getLeft() + 320);
        w.setBottom(w.getTop() + 400);
    }

    /** LandActivity as the home screen starts it, its portal home page in and reported. */
    static LandActivity start() {
        // As on a device, the public Pictures and Documents folders sit in the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        try { // FileProvider keeps the roots of an earlier test's storage in a static cache
            // The field is looked up by name, so if it is absent the test fails with an
            // AssertionError instead of reusing stale roots.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup() runs create, start and resume, and webview1 must have loaded HOST first.
        controller = Robolectric.buildActivity(LandActivity.class).setup();
        LandActivity a = controller.get();
        assertEquals(HOST, sent(a.webview1).get(0));
        // Two seconds on, the activity injects JS; the reported home page and another two seconds
        // must close the loading dialog.
        idle(2000);
        assertEquals(JS, last(a.webview1));
        bridge(a.webview1, "<head><title>home</title></head>");
        idle(2000);
        assertTrue(!a.loadingDialog.isShowing());
        return a;
    }

    /** From the division card to the search screen: the district, tahsil and village rows. */
    static LandActivity toSearch(int card, boolean rb712) {
        LandActivity a = start();
        // card outside 1 to 6 throws ArrayIndexOutOfBoundsException.
        String div = DIVISIONS[card - 1];
        click(a, CARDS[card - 1]);
        idle(1000);
        assertEquals(JS, last(a.webview1));
        // The division link's href is resolved against HOST and loaded into the second WebView,
        // webview, which then gets JS after another two seconds.
        bridge(a.webview1, "<head><a href=\"" + div + "/" + div + ".html\">" + div + "</a></head>");
        idle(2000);
        assertEquals(HOST + div + "/" + div + ".html", last(a.webview));
        idle(2000);
        assertEquals(JS, last(a.webview));
        // The activity's district list must be showing once the select arrives, which is why
        // toolbar2 is visible.
        bridge(a.webview, select("distSelect", "पुणे", "24", "सातारा", "25"));
        assertEquals(View.VISIBLE, a.toolbar2.getVisibility());
        // The chosen radio is clicked on the page by script before the district is picked.
        click(a, rb712 ? R.id.radio_712 : R.id.radio_8a);
        assertTrue(last(a.webview).contains(rb712 ? "'rb712').click()" : "'rb8a').click()"));
        clickRow(a, 1);
        assertEquals("सातारा", LandActivity.districtName);
        // The spacing around "=" differs between the distSelect and talSelect scripts, and these
        // substrings must match the activity's scripts exactly.
        assertTrue(sentContaining(a.webview, "distSelect\").value= \"25\""));
        idle(2000);
        assertEquals(JS, last(a.webview));
        bridge(a.webview, select("talSelect", "वाई", "7", "कराड", "8"));
        clickRow(a, 0);
        assertTrue(sentContaining(a.webview, "talSelect\").value = \"7\""));
        idle(2000);
        // The village select is sent after the two-second wait alone, without first checking that
        // JS went out.
        bridge(a.webview, select("vilSelect", "ओझर्डे", "301", "बावधन", "302"));
        clickRow(a, 1);
        assertTrue(sentContaining(a.webview, "vilSelect\").value = \"302\""));
        idle(0);
        // The picked village's label must appear on the search screen.
        assertEquals("बावधन", ((android.widget.TextView) a.fragment1.findViewById(R.id.village)).getText().toString());
        return a;
    }

    /** The search: type, text, the portal's loading flag, then its result list as JSON. */
    static void search(LandActivity a, int radio, String query, String json, String key) {
        // radio 1 to 4 picks radio_1 to radio_4; index 0 holds a 0 id that finds no view, so the
        // click would throw.
        click(a, new int[]{0, R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4}[radio]);
        ((EditText) a.findViewById(R.id.edt_txt)).setText(query);
        click(a, R.id.btn_search);
        assertTrue(sentContaining(a.webview, ".value='" + query + "'"));
        // The first two seconds let the query script run; 50 ms more brings the first poll of the
        // page's loading flag.
        idle(2000);
        idle(50);
        assertTrue(last(a.webview).endsWith("scope().loading;"));
        // "true" keeps the activity polling, and after another 50 ms it asks again. "false" makes
        // it read scope().key, and json is the reply taken as the result list.
        answer(a.webview, "true");
        idle(50);
        answer(a.webview, "false");
        assertTrue(last(a.webview).endsWith("scope()." + key + ";"));
        answer(a.webview, json);
    }

    /** A result row, the mobile number, the record popup, then the page's captcha image (or "null"). */
    static void toCaptcha(LandActivity a, int row, String button, String image) {
        clickRow(a, row);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_mobile)).setText("9876543210");
        click(d.findViewById(R.id.btn_ok));
        assertTrue(sentContaining(a.webview, "'9876543210'"));
        // After the mobile number the activity clicks the page button whose value equals the
        // button label.
        assertEquals("javascript:document.querySelector('input[type=\"button\"][value=\"" + button + "\"]').click();", last(a.webview));
        // Plays the page opening a new window: onCreateWindow gets a message carrying a
        // WebViewTransport, and the activity must fill it with a popup WebView.
        WebView.WebViewTransport transport = a.webview.new WebViewTransport();
        Message m = Message.obtain(new Handler(Looper.getMainLooper()));
        m.obj = transport;
        shadowOf(a.webview).getWebChromeClient().onCreateWindow(a.webview, false, true, m);
        WebView popup = transport.getWebView();
        String page = HOST + a.divisionName + "/pg712_changes.aspx";
        // The popup's first navigation is handed over to webview2 instead of loading in the popup.
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, page);
        assertEquals(page, last(a.webview2));
        shadowOf(a.webview2).getWebViewClient().onPageFinished(a.webview2, page);
        // When the page finishes, the activity asks for a style, gets "visible", and then asks for
        // the captcha image, which image answers.
        answer(a.webview2, "\"visibility: visible;\"");
        answer(a.webview2, image);
    }

    /** Through the captcha to the record. */
    static void toRecord(LandActivity a, int row, String button) {
        toCaptcha(a, row, button, "\"data:image/png;base64,iVBORw0KGgo=\"");
        assertEquals(View.VISIBLE, a.fragment2.getVisibility());
        assertEquals(View.GONE, a.fragment1.getVisibility());
        // The image reply comes as a quoted JSON string, and the captcha fragment must load it
        // unquoted into an img tag.
        assertTrue(shadowOf((WebView) a.fragment2.findViewById(R.id.webView2)).getLastLoadData().data.contains("<img src=\"data:image/png;base64,iVBORw0KGgo=\">"));
        ((EditText) a.findViewById(R.id.edt_captcha)).setText("x7k2");
        click(a, R.id.btn_ok);
        // The typed captcha goes into txtCaptcha, and Button1 is clicked last.
        assertTrue(sentContaining(a.webview2, "txtCaptcha\").value=\"x7k2\""));
        assertEquals("document.getElementById(\"Button1\").click();", last(a.webview2));
        shadowOf(a.webview2).getWebViewClient().onPageFinished(a.webview2, HOST + a.divisionName + "/pg712_changes.aspx");
        // After the submit reload a "hidden" style makes the activity show the record: webview2
        // and fab visible, both fragments hidden.
        answer(a.webview2, "\"visibility: hidden;\"");
        assertEquals(View.VISIBLE, a.webview2.getVisibility());
        assertEquals(View.VISIBLE, a.fab.getVisibility());
        assertEquals(View.GONE, a.fragment1.getVisibility());
        assertEquals(View.GONE, a.fragment2.getVisibility());
    }
}
