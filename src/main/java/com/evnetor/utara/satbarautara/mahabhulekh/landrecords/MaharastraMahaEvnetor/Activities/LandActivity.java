/*
 * Looks up land records by scripting a public records site inside three WebViews, while native
 * fragments collect the user's choices. webview1 loads the site's root page, webview the division
 * search page and webview2 the record or captcha page; popups from any of them are routed to one
 * of the three by URL. Each fragment callback writes a value into the page's form, fires its
 * Angular change handler and, after a fixed delay, has the page dump its HTML to HtmlBridge.
 * HtmlBridge parses it with Jsoup according to the static pageStage and shows the next fragment. A
 * loading dialog with restart controls covers every wait.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.captchaFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.nameFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.regionFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.searchFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.tahsilFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdHelperCacheListener;
import unnamed.AdHelperLoadListener;
import unnamed.AdHelperReloadListener;
import unnamed.AdLoaderCacheListener;
import unnamed.AdLoaderLoadListener;
import unnamed.AdLoaderReloadListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BannerAdHelper;
import unnamed.BannerAdLoader;
import unnamed.DistrictChangedTask;
import unnamed.EvaluateScriptTask;
import unnamed.HomePageReadyTask;
import unnamed.NameResult;
import unnamed.SavedDatabaseHelper;
import unnamed.SearchResultTask;
import unnamed.SelectOption;
import unnamed.ShowVillageListTask;
import unnamed.TahsilChangedTask;
import unnamed.ToastUtil;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class LandActivity extends AppCompatActivity implements com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.regionFragment.OnRegionSelectedListener,
        com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment.OnDistrictSelectedListener, com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.tahsilFragment.TahsilCallback, com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment.VillageCallback,
        com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.searchFragment.SearchCallback, com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.nameFragment.OnNameSelectedListener, com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.captchaFragment.CaptchaListener {

    /**
     * Static, so the fragments and tasks share one selection; saveRecordAndReturn rewrites
     * villageName and tahsilName in place with slashes turned into dashes.
     */
    public static String districtName = "";
    public static String villageName = "";
    public static String tahsilName = "";
    /**
     * Option lists parsed from the page's select elements by HtmlBridge. Each list is cleared
     * before it is refilled, and the index a fragment callback receives is looked up in it, so
     * that index must fall within the list last parsed.
     */
    public static ArrayList<SelectOption> districts = new ArrayList();
    public static ArrayList<SelectOption> tahsils = new ArrayList();
    public static ArrayList<SelectOption> villages = new ArrayList();
    public static String searchField = "";
    /**
     * Null until assigned; saveRecordAndReturn needs it non-null, otherwise its first replace
     * throws and the whole save is abandoned inside the outer catch.
     */
    public static String recordNumber = null;
    /**
     * Holds the fully qualified class name of the fragment last placed in fragment1.
     */
    public static String currentFragment = null;
    /**
     * Zero-based division chosen in onRegionSelected, or -1 before any choice; onCreate resets it
     * to -1 when the root page is loaded.
     */
    public static int divisionIndex = -1;

    /**
     * Name of the Angular scope property that pollLoadingState reads once loading ends;
     * onSearchSubmitted sets it to snos, knos, snames or knames according to the search type and
     * the portal form.
     */
    public String fieldKey = "";
    /**
     * Either rb712 or rb8a, set by onDistrictSelected. Every script choice between the two record
     * forms compares this with rb712 and treats any other value as the second form.
     */
    public String portalType = "rb712";
    @BindView(R.id.adView)
    public LinearLayout adView;
    @BindView(R.id.cadView)
    public LinearLayout cadView;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.fragment1)
    public FrameLayout fragment1;
    @BindView(R.id.fragment2)
    public FrameLayout fragment2;
    @BindView(R.id.jilha1)
    public TextView jilha1;
    @BindView(R.id.ladView)
    public LinearLayout ladView;
    @BindView(R.id.linearLayout)
    public ConstraintLayout linearLayout;
    @BindView(R.id.print)
    public ImageView print;
    @BindView(R.id.print2)
    public ImageView print2;
    @BindView(R.id.tahsil1)
    public TextView tahsil1;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar2)
    public Toolbar toolbar2;
    @BindView(R.id.village1)
    public TextView village1;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.webview1)
    public WebView webview1;
    @BindView(R.id.webview2)
    public WebView webview2;

    public Context context;
    public SavedDatabaseHelper db;
    /**
     * Checked only below Android 11, by checkPermissionsAndRun.
     */
    public String[] permissionList = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Remembers what to run once storage permission is settled: share runs shareLogoImage, and any
     * other value (the fab sets storage) runs saveRecordAndReturn.
     */
    public String pendingAction = "";
    /**
     * Non-cancelable dialog built and shown in onCreate; showLoadingDialog and hideLoadingDialog
     * touch it only on the UI thread.
     */
    public Dialog loadingDialog;
    /**
     * Division name from onRegionSelected. It is spliced into the page URLs that LandChromeClient
     * and LandWebViewClient compare against, and it is null after an unrecognised index.
     */
    public String divisionName;
    /**
     * Selects how HtmlBridge treats the next HTML dump. This class assigns 0, 5 and 6, and
     * HtmlBridge dispatches on 0, 2, 3, 4, 5 and 6; any other value only hides the dialog.
     */
    public static int pageStage = 0;
    /**
     * Index of the page's input-text element and name of the scope property that onNameSelected
     * writes the chosen name into. Both are set by onSearchSubmitted, so a name can be selected
     * only after a search has run.
     */
    public static String inputIndex = "";
    public static String scopeProperty = "";
    /**
     * Candidates that onNameSelected indexes into; the index must lie within this list.
     */
    public static List<NameResult> nameResults = new ArrayList();

    /**
     * Read from the AppConfig key Mediation, default 0. The value 0 picks the BannerAdHelper path
     * and any other value the BannerAdLoader path, both in onCreate and in show2ndIntertial.
     */
    public String mediationType;

    public TextView tv_restart;
    /**
     * 15-second countdown started in onCreate. When it finishes it reveals the dialog's restart
     * and cancel buttons; HtmlBridge cancels it when the first dump arrives at stage 0.
     */
    public CountDownTimer timer;
    public LinearLayout dialog_buttons;
    public TextView txtca;

    /**
     * Waits for the search page to finish loading results, then reads them. Every 50 ms it
     * evaluates the loading flag in the Angular scope of the sixth input-text element, and while
     * the flag reads true it schedules another poll, with no upper limit. When the flag stops
     * reading true, the scope property named by fieldKey is read and its JSON text is handed to
     * LandJsonCallback, so fieldKey must already be set, as onSearchSubmitted does.
     */
    public void pollLoadingState() {
        final Handler handler = new Handler();
        final int delayMs = 50; // Poll every 50ms

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript(
                        "angular.element(document.getElementsByClassName(\"input-text\")[5]).scope().loading;",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // evaluateJavascript returns the JSON form of the result, so a set
                                // flag arrives as the text true. Anything else, including the text
                                // null when the element or scope is missing, ends the polling and
                                // triggers the read.
                                if (value.equalsIgnoreCase("true")) {
                                    // Still loading, poll again
                                    pollLoadingState();
                                } else {
                                    // Loading done, now read the result list
                                    webview.evaluateJavascript(
                                            "angular.element(document.getElementsByClassName(\"input-text\")[5]).scope()."+fieldKey+";",
                                            new LandJsonCallback(LandActivity.this)
                                    );

                                }
                            }
                        }

                );
            }
        }, delayMs);
    }


    /**
     * Request code 10 ties this request to onRequestPermissionsResult, which runs the same
     * pendingAction once permission is granted. On Android 11 and later the missing list always
     * stays empty, so the action runs at once.
     */
    public void checkPermissionsAndRun() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : this.permissionList) {
            // From Android 11 these storage permissions are never granted, and none is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), 10);
        } else if (pendingAction.equalsIgnoreCase("share")) {
            shareLogoImage();
        } else {
            saveRecordAndReturn();
        }
    }

    /**
     * Captures webview2 as a PNG named after the record, then inserts or updates a row in the
     * saved table and opens SavedActivity. Example: record 12/3, village A/B and tahsil T produce
     * the name 12-3_A-B_T and the file 12-3_A-B_T.png.
     */
    public final void saveRecordAndReturn() {
        String message;
        try {
            // A slash would act as a path separator in the file name, so each becomes a dash. The
            // static fields keep the dashed form afterwards.
            recordNumber = recordNumber.replaceAll("/", "-");
            villageName = villageName.replaceAll("/", "-");
            tahsilName = tahsilName.replaceAll("/", "-");
            String fileName = recordNumber + "_" + villageName + "_" + tahsilName;
            getString(R.string.app_name);
            // Captures whatever webview2 is drawing, which is the record page once onPageFinished
            // has made it visible.
            Bitmap bitmap = AppUtils.getBitmapFromView(webview2);
            try {
                // On a write failure the error text is toasted and the method returns before any
                // database row is written.
                saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.PNG, "image/png", fileName + ".png");
            } catch (IOException e) {
                Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }

            // A result of N is treated as no row with this name. Any other result is spliced in as
            // the id to update, so saving the same record twice updates the row instead of
            // duplicating it.
            String savedId = db.findIdByName(fileName);
            if (savedId.equalsIgnoreCase("N")) {
                // Every value passes through escapeSql because the statement is built by
                // concatenation. The type column gets a fixed label, and photo repeats the file
                // name, which is the saved PNG's name without its extension.
                db.execSql("insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(fileName) + "','" + escapeSql(districtName) + "','" + escapeSql(tahsilName) + "','" + escapeSql(villageName) + "','७/१२','" + escapeSql(fileName) + "');");
                message = "Data saved...";
            } else {
                db.execSql("update saved set name='" + escapeSql(fileName) + "',dist='" + escapeSql(districtName) + "',tah='" + escapeSql(tahsilName) + "',vil='" + escapeSql(villageName) + "',type='७/१२',photo='" + escapeSql(fileName) +
                        "' where id=" + savedId + ";");
                message = "Data Updated...";
            }
            ToastUtil.show(getApplicationContext(), message);
            // Collapses the record view back to the fragment layout before SavedActivity opens, so
            // returning here shows fragment1 rather than the old record.
            fab.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            webview1.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
            webview2.setVisibility(View.GONE);
            fragment2.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
            fragment1.setVisibility(View.VISIBLE);
            startActivity(new Intent(this, SavedActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e2) {
            e2.printStackTrace();
            e2.toString();
        }
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("'", "''");
    }

    // Escapes text placed inside a quoted JavaScript string literal
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }

    /**
     * Posts to the UI thread because callers include WebView and JavaScript callbacks. It relies
     * on context having been set in onCreate and does nothing once the activity is finishing. The
     * restart views are hidden together with the dialog so they are not already visible the next
     * time it is shown.
     */
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    Dialog dialog = loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        tv_restart.setVisibility(View.GONE);
                        ll_restart.setVisibility(View.GONE);
                        tv_stuck_restart.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Uses webview's window token, which stands for the whole window. Any failure, such as a
     * missing input service, is ignored.
     */
    public void hideKeyboard() {
        try {
            ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(webview.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues a load on webview. With a javascript: URL this runs the script in the current page
     * instead of navigating away.
     */
    public void runOnWebView(String url) {
        runOnUiThread(new LoadWebViewUrl(LandActivity.this, url));
    }

    /**
     * Same as runOnWebView but for webview1, which holds the site's root page.
     */
    public void runOnWebView1(String url) {
        runOnUiThread(new LoadWebView1Url(LandActivity.this, url));
    }



    /**
     * On Android 10 and later the image goes through MediaStore into a subfolder of Pictures;
     * earlier versions write the file directly into the same public folder. Every failure surfaces
     * as an IOException for the caller to report.
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType, String displayName) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "Mahabhumi";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = null;

            try {
                // insert returns null when the row can't be created; the check turns that into an
                // IOException so the caller sees it.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                try (OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to open output stream.");
                    }
                    // compress returns false on failure. The quality of 95 has no effect for PNG,
                    // which is lossless.
                    if (!bitmap.compress(format, 95, stream)) {
                        throw new IOException("Failed to save bitmap.");
                    }
                }
            } catch (IOException e) {
                if (uri != null) {
                    // Don't leave an orphaned entry in the MediaStore
                    resolver.delete(uri, null, null);
                }
                // Rethrown after the cleanup, so the caller still toasts the failure.
                throw e;
            }
        } else {
            // In this branch the format and mimeType arguments are not used and the file is always
            // PNG. mkdir creates only the last folder level.
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "Mahabhumi";
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File imageFile = new File(dirPath, displayName);
            try (OutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                throw e;
            }
        }
    }
    /**
     * Writes the app logo into a subfolder of the public Documents folder, wraps it in a
     * FileProvider content URI and opens a share chooser with accompanying text. getUriForFile
     * throws if the file lies outside the provider's configured paths. A failed write is only
     * printed, and sharing still proceeds.
     */
    public void shareLogoImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Mahabhumi/" + "logo_app.png");
        file.getParentFile().mkdirs();
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Initialize URI
        Uri uri = FileProvider.getUriForFile(this, "com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.provider", file);

        //Share File
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setFlags replaces every flag set earlier, so the read grant is added afterwards with
        // addFlags to keep both.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT,"तुमचा ७/१२ व ८अ उतारा मोबाईल वर मिळविण्यासाठी क्लिक करा: https://play.google.com/store/apps/details?id="+getPackageName());
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "Share with"));
    }
    /**
     * Shows the dialog only when it is not already showing, so repeated calls from chained
     * callbacks do nothing extra.
     */
    public void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    Dialog dialog = loadingDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            }
        });
    }
    /**
     * Selects districts[index] on the page. Setting the select's value alone does not update
     * Angular's model, so its change handler is triggered next. DistrictChangedTask then runs two
     * seconds later, giving the page time to react.
     */
    @Override
    public void onDistrictCleared(int index) {
        showLoadingDialog();
        runOnWebView("javascript:(function() { document.getElementById(\"distSelect\").value= \"" + districts.get(index).value + "\";})()");
        runOnUiThread(new Runnable() {
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('distSelect')).triggerHandler('change');", null);
            }
        });
        new Handler().postDelayed(new DistrictChangedTask(LandActivity.this), 2000);
    }

    /**
     * Maps choice 1 to 4 onto khata, fname, mname and lname, and clicks the matching radio button,
     * whose id differs between the two portal forms. Any other choice returns with nothing
     * changed. Example: choice 3 on rb8a sets mname and clicks rb8amn.
     */
    @Override
    public void onSearchTypeSelected(int choice) {
        String selector;
        if (choice == 1) {
            searchField = "khata";
            selector = portalType.equalsIgnoreCase("rb712") ? "javascript:(function() { document.getElementById('rbsryno').click();;})()" : "javascript:(function() { document.getElementById('rbkn').click();;})()";
        } else if (choice == 2) {
            searchField = "fname";
            selector = portalType.equalsIgnoreCase("rb712") ? "javascript:(function() { document.getElementById('rb712fn').click();;})()" : "javascript:(function() { document.getElementById('rb8afn').click();;})()";
        } else if (choice == 3) {
            searchField = "mname";
            selector = portalType.equalsIgnoreCase("rb712") ? "javascript:(function() { document.getElementById('rb712mn').click();;})()" : "javascript:(function() { document.getElementById('rb8amn').click();;})()";
        } else if (choice != 4) {
            return;
        } else {
            searchField = "lname";
            selector = portalType.equalsIgnoreCase("rb712") ? "javascript:(function() { document.getElementById('rb712ln').click();;})()" : "javascript:(function() { document.getElementById('rb8aln').click();;})()";
        }
        runOnUiThread(new LoadWebViewUrl(LandActivity.this, selector));
    }

    /**
     * Puts the chosen candidate and the mobile number into the page and presses the view button.
     * It depends on inputIndex, scopeProperty and nameResults already set by the search step, and
     * on index being within nameResults.
     */
    @Override
    public void onNameSelected(int index, String mobileNumber) {
        hideKeyboard();
        showLoadingDialog();
        // $apply runs Angular's digest, so the assignment made from outside Angular reaches the
        // bound controls.
        webview.evaluateJavascript("angular.element(document.getElementsByClassName(\"input-text\")[" + inputIndex + "]).scope()." + scopeProperty + "=\"" + nameResults.get(index).value + "\";", null);
        webview.evaluateJavascript("angular.element(document.getElementsByClassName(\"input-text\")[" + inputIndex + "]).scope().$apply();", null);
        // The rb712 form uses the second field named mobile_number and the other form the third.
        // The submit button is found by its visible label, so a change to that label on the page
        // breaks the lookup.
        if (portalType.equalsIgnoreCase("rb712")) {
            webview.loadUrl("javascript:(function() { document.getElementsByName('mobile_number')[1].value= '" + escapeJs(mobileNumber) + "';})()");
            webview.evaluateJavascript("angular.element(document.getElementsByName('mobile_number')[1]).triggerHandler('change');", null);
            webview.loadUrl("javascript:document.querySelector('input[type=\"button\"][value=\"७/१२ पहा\"]').click();");
        } else {
            webview.loadUrl("javascript:(function() { document.getElementsByName('mobile_number')[2].value= '" + escapeJs(mobileNumber) + "';})()");
            webview.evaluateJavascript("angular.element(document.getElementsByName('mobile_number')[2]).triggerHandler('change');", null);
            webview.loadUrl("javascript:document.querySelector('input[type=\"button\"][value=\"८अ पहा\"]').click();");
        }
        hideKeyboard();
    }

    /**
     * Fills the search field for the chosen type and portal form, then schedules a click on the
     * form's submit input and the result polling. Example: type 2 on rb8a with Patil writes into
     * input-text 11, sets fieldKey to knames, inputIndex to 15 and scopeProperty to selectedKname.
     */
    @Override
    public void onSearchSubmitted(int searchType, String value) {
        showLoadingDialog();
        hideKeyboard();
        // Escaped because the value is placed inside a single-quoted script string.
        value = escapeJs(value);
        // Cleared first, so a searchType outside 1 to 4 leaves both empty; fieldKey keeps its
        // previous value in that case, and the submit and poll still run.
        inputIndex = "";
        scopeProperty = "";
        // Types 2, 3 and 4 differ only in searchField: the rb712 form uses input-text 3 with
        // snames, and the other form input-text 11 with knames.
        if (searchType != 1) {
            if (searchType == 2) {
                searchField = "fname";
                if (portalType.equalsIgnoreCase("rb712")) {
                    fieldKey = "snames";
                    inputIndex = "9";
                    scopeProperty = "selectedSname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');"));
                } else {
                    fieldKey = "knames";
                    inputIndex = "15";
                    scopeProperty = "selectedKname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');"));
                }

            } else if (searchType == 3) {
                searchField = "mname";
                if (portalType.equalsIgnoreCase("rb712")) {
                    fieldKey = "snames";
                    inputIndex = "9";
                    scopeProperty = "selectedSname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');"));
                } else {
                    fieldKey = "knames";
                    inputIndex = "15";
                    scopeProperty = "selectedKname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');"));
                }
            } else if (searchType == 4) {
                searchField = "lname";
                if (portalType.equalsIgnoreCase("rb712")) {
                    fieldKey = "snames";
                    inputIndex = "9";
                    scopeProperty = "selectedSname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');"));
                } else {
                    fieldKey = "knames";
                    inputIndex = "15";
                    scopeProperty = "selectedKname";
                    runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + value + "';})()");
                    runOnUiThread(new EvaluateScriptTask(this, "angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');"));
                }
            }
        } else {
            // Number search (type 1) uses input-text 2 with snos on the rb712 form, and input-text
            // 10 with knos on the other form.
            String selector;
            if (portalType.equalsIgnoreCase("rb712")) {
                fieldKey = "snos";
                inputIndex = "6";
                scopeProperty = "selectedSno";
                runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[2].value='" + value + "';})()");
                selector = "angular.element(document.getElementsByClassName('input-text')[2]).triggerHandler('change');";
            } else {
                fieldKey = "knos";
                inputIndex = "13";
                scopeProperty = "selectedKno";
                runOnWebView("javascript:(function() { document.getElementsByClassName('input-text')[10].value='" + value + "';})()");
                selector = "angular.element(document.getElementsByClassName('input-text')[10]).triggerHandler('change');";
            }
            runOnUiThread(new EvaluateScriptTask(this, selector));
        }
        // Timeline: one second after filling, the submit input is clicked by its position among
        // all inputs (26 or 33). Polling starts one second after that, so results are first read
        // about two seconds after submission.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (portalType.equalsIgnoreCase("rb712")) {
                    runOnUiThread(new LoadWebViewUrl(LandActivity.this, "javascript:(function() { document.getElementsByTagName('input')[26].click();})()"));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            pollLoadingState();
                        }
                    }, 1000);

                } else {
                    runOnUiThread(new LoadWebViewUrl(LandActivity.this, "javascript:(function() { document.getElementsByTagName('input')[33].click();})()"));

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            pollLoadingState();
                        }
                    }, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Types the captcha into webview2's form and submits it. The reload then reaches
     * LandWebViewClient.onPageFinished, which either reveals the record or fetches a new captcha
     * image.
     */
    @Override
    public void submitCaptcha(String captcha) {
        showLoadingDialog();
        hideKeyboard();
        webview2.evaluateJavascript("document.getElementById(\"txtCaptcha\").value=\"" + escapeJs(captcha) + "\";", null);
        webview2.evaluateJavascript("document.getElementById(\"Button1\").click();", null);
    }

    /**
     * The index is one-based: 1 to 6 name a division, and divisionIndex becomes index minus 1, so
     * 3 gives Konkan and 2. Because pageStage is 0, the dump of webview1 one second later makes
     * HtmlBridge post HomePageReadyTask.
     */
    @Override
    public void onRegionSelected(int index) {
        showLoadingDialog();
        divisionIndex = index - 1;
        String division;
        switch (index) {
            case 1:
                division = "Amravati";
                break;
            case 2:
                division = "Aurangabad";
                break;
            case 3:
                division = "Konkan";
                break;
            case 4:
                division = "Nagpur";
                break;
            case 5:
                division = "Nashik";
                break;
            case 6:
                division = "Pune";
                break;
            default:
                // An unknown index leaves divisionName null and schedules an extra dump of
                // webview1, in addition to the one below.
                pageStage = 0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new LoadWebView1Url(LandActivity.this, "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"));
                    }
                }, 1000);
                division = null;
                break;
        }
        divisionName = division;
        pageStage = 0;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new LoadWebView1Url(LandActivity.this, "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"));
            }
        }, 1000);
    }


    /**
     * Same sequence as onDistrictCleared but on talSelect; TahsilChangedTask runs after two
     * seconds.
     */
    @Override
    public void onTahsilSelected(int index) {
        showLoadingDialog();
        runOnWebView("javascript:(function() { document.getElementById(\"talSelect\").value = \""+ tahsils.get(index).value + "\";})()");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('talSelect')).triggerHandler('change');", null);
            }
        });
        new Handler().postDelayed(new TahsilChangedTask(LandActivity.this), 2000);
    }

    /**
     * Unlike the other selections, this shows no loading dialog. It moves straight to
     * searchFragment and sets pageStage to 5 for the next dump. The back stack entry lets back
     * return to the previous fragment.
     */
    @Override
    public void onVillageSelected(int index) {
        runOnWebView("javascript:(function() { document.getElementById(\"vilSelect\").value = \"" + villages.get(index).value + "\";})()");
        runOnUiThread(new Runnable() {
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('vilSelect')).triggerHandler('change');", null);
            }
        });
        pageStage = 5;
        searchFragment searchFragment = new searchFragment(this.context);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment1, searchFragment);
        transaction.addToBackStack("search");
        transaction.commit();
        currentFragment = searchFragment.class.getName();
    }

    /**
     * Chooses the record form: 1 selects rb712 and any other value rb8a. It then clicks the page's
     * radio button with that same id.
     */
    @Override
    public void onDistrictSelected(int recordType) {
        String script;
        if (recordType == 1) {
            portalType = "rb712";
            script = "javascript:(function() { document.getElementById('rb712').click();;})()";
        } else {
            portalType = "rb8a";
            script = "javascript:(function() { document.getElementById('rb8a').click();;})()";
        }
        runOnUiThread(new LoadWebViewUrl(this, script));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the record page or fragment2 is showing, back only closes them and shows fragment1
     * again. Otherwise it goes to the dispatcher, which pops the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        if (webview2.getVisibility() == View.VISIBLE || fragment2.getVisibility() == View.VISIBLE) {
            fab.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);

            webview2.setVisibility(View.GONE);
            fragment2.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        } else if (currentFragment.equalsIgnoreCase("regionFragment")) {
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }




    public LinearLayout adContainer;
    public TextView restartText;
    public LinearLayout ll_restart;
    public TextView tv_stuck_restart ;
    /**
     * Loads a fresh native ad into the loading dialog's container through the loader that
     * mediationType selects. Each call replaces that loader's listener with a new reload listener.
     */
    public static void show2ndIntertial(LandActivity landActivity) {
        if (landActivity.mediationType.equals("0")) {
            BannerAdHelper bannerAdHelper = Splash_Screen.admobNativeLoader;
            bannerAdHelper.loadAd(landActivity , landActivity.adContainer , "11");
            bannerAdHelper.listener = new AdHelperReloadListener(landActivity);
        }else {

            BannerAdLoader bannerAdLoader = Splash_Screen.nativeAdLoader;
            bannerAdLoader.loadAd(landActivity , landActivity.adContainer , "21");
            bannerAdLoader.listener = new AdLoaderReloadListener(landActivity);
        }
    }


    /**
     * Binds the views, configures the three WebViews and builds the loading dialog with its ad and
     * restart controls. It then starts the flow at pageStage 0 with regionFragment while webview1
     * loads the site's root page.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_land);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Read before the ad code below chooses between the two loaders.
        mediationType = AppConfig.getString("Mediation", "0");

        context = this;
        db = new SavedDatabaseHelper(this);

        // webview hosts the division search page and reports its HTML through HtmlBridge under the
        // name HTMLOUT, which the injected javascript: URLs call.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new LandWebViewClient());
        webview.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        toolbar.setVisibility(View.GONE);
        toolbar2.setVisibility(View.GONE);

        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(true);
        webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        webview.setWebChromeClient(new LandChromeClient());
        // With multiple windows enabled, links and scripts that open a new window reach
        // LandChromeClient.onCreateWindow instead of replacing this page.
        webview.getSettings().setSupportMultipleWindows(true);

        // webview2 shows the record and captcha pages. It gets EmptyHtmlBridge, so dumps requested
        // there are ignored, and it is the only view with zoom controls.
        webview2.getSettings().setJavaScriptEnabled(true);
        webview2.setWebViewClient(new LandWebViewClient());
        webview2.addJavascriptInterface(new EmptyHtmlBridge(), "HTMLOUT");
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setBuiltInZoomControls(true);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setDomStorageEnabled(true);
        webview2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview2.setScrollbarFadingEnabled(true);
        webview2.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webview2.setWebChromeClient(new LandChromeClient());
        webview2.getSettings().setSupportMultipleWindows(true);

        // webview1 loads the site's root page; its dumps go to HtmlBridge just as webview's do.
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.setWebViewClient(new LandWebViewClient());
        webview1.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings3 = webview1.getSettings();
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setUseWideViewPort(true);
        webSettings3.setSupportZoom(true);
        webSettings3.setBuiltInZoomControls(false);
        webSettings3.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings3.setDomStorageEnabled(true);
        webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webview1.setWebChromeClient(new LandChromeClient());
        webview1.getSettings().setSupportMultipleWindows(true);

        // Shown at once and kept until a stage of HtmlBridge, an error or the record display hides
        // it. setCancelable(false) keeps back presses and outside taps from closing it.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loding_landactivity);

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND; // Clear the blur-behind flag
        window.setAttributes(params);

        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.show();


        // These views live in the dialog's layout, so they are looked up on the dialog and not on
        // the activity.
        tv_restart = loadingDialog.findViewById(R.id.tv_restart);
        adContainer = loadingDialog.findViewById(R.id.hscrollContainer2);
        ll_restart = loadingDialog.findViewById(R.id.ll_restart);
        tv_stuck_restart = loadingDialog.findViewById(R.id.tv_stuck_restart);

       restartText = loadingDialog.findViewById(R.id.txt_activty_restart);
        txtca = loadingDialog.findViewById(R.id.txt_activty_cancel);
        dialog_buttons = loadingDialog.findViewById(R.id.ll_dialog_re_ca_layout);

        // Shows the ad already cached by Splash_Screen when one exists, otherwise starts a load.
        // Each path installs its own listener.
        if (mediationType.equals("0")) {
            if (Splash_Screen.admobNativeLoader.nativeAd == null) {
                BannerAdHelper bannerAdHelper = Splash_Screen.admobNativeLoader;
                bannerAdHelper.loadAd(LandActivity.this , adContainer , "11");
                bannerAdHelper.listener = new AdHelperLoadListener(LandActivity.this);
            } else {
                BannerAdHelper bannerAdHelper = Splash_Screen.admobNativeLoader;
                bannerAdHelper.showAd(LandActivity.this , adContainer , "11");
                bannerAdHelper.listener = new AdHelperCacheListener(LandActivity.this);
            }
        }else {
            if (Splash_Screen.nativeAdLoader.nativeAd == null) {
                BannerAdLoader bannerAdLoader = Splash_Screen.nativeAdLoader;
                bannerAdLoader.loadAd(this , adContainer , "21");
                bannerAdLoader.listener = new AdLoaderLoadListener(this);
            } else {
                BannerAdLoader bannerAdLoader = Splash_Screen.nativeAdLoader;
                bannerAdLoader.showAd( Splash_Screen.nativeAdLoader.nativeAd  , this , adContainer , "21");
                bannerAdLoader.listener = new AdLoaderCacheListener(this);
            }
        }



        // If nothing cancels it within 15 seconds, the restart and cancel buttons appear; the
        // ticks do nothing.
        timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dialog_buttons.setVisibility(View.VISIBLE);
            }
        };
        timer.start();

        // TextView click event setup


        restartText.setOnClickListener(v -> {
            // Restart opens a fresh LandActivity and finishes this one. The timer is cancelled
            // first, so it can no longer touch the dialog's buttons.
            timer.cancel();
            loadingDialog.dismiss();
            Intent intent = new Intent(LandActivity.this, LandActivity.class);
            startActivity(intent);
            finish();
            dialog_buttons.setVisibility(View.GONE);
        });
        txtca.setOnClickListener(v -> {
            // Cancel only closes the dialog and leaves the current page as it is.
            loadingDialog.dismiss();
            dialog_buttons.setVisibility(View.GONE);
        });


        tv_restart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // This control finishes the activity without starting a new one.
                finish();
                loadingDialog.dismiss();
                tv_restart.setVisibility(View.GONE);
                ll_restart.setVisibility(View.GONE);
                tv_stuck_restart.setVisibility(View.GONE);

            }
        });

        // The flow starts at stage 0. Two seconds after webview1 begins loading, its HTML is
        // dumped to HtmlBridge, which at stage 0 posts HomePageReadyTask and cancels the timer.
        pageStage = 0;
        regionFragment regionFragment = new regionFragment(this.context);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction fragmentTransactionAdd = fragmentManager.beginTransaction();
        fragmentTransactionAdd.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransactionAdd.replace(R.id.fragment1, regionFragment);
        fragmentTransactionAdd.addToBackStack("region");
        fragmentTransactionAdd.commit();
        currentFragment = regionFragment.class.getName();
        toolbar.setVisibility(View.VISIBLE);
        runOnUiThread(new Runnable() {
            public void run() {
                webview1.loadUrl("https://evnetor.mahabhumi.gov.in/");
                pageStage = 0;
                divisionIndex = -1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new LoadWebView1Url(LandActivity.this, "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"));
                    }
                }, 2000);
            }
        });
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The floating button saves the shown record through the permission check.
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pendingAction = "storage";
                checkPermissionsAndRun();
            }
        });

        AppUtils.init(this.context);
    }



    @Override
    public void onPause() {
        // Stores 0 here and 1 in onResume, so ad_check_resume shows whether this screen is in the
        // foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    /**
     * Only the first result is inspected. If it is granted, pendingAction runs. If it is denied
     * while the rationale still applies, the request repeats. After a permanent denial nothing
     * happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 10) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction.equalsIgnoreCase("share")) {
                shareLogoImage();
            } else {
                saveRecordAndReturn();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            // Asks again only while the system still shows the request.
            checkPermissionsAndRun();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
    }

    /**
     * The print buttons open SavedActivity directly; the share buttons go through the permission
     * check with pendingAction set to share.
     */
    @OnClick({R.id.print, R.id.print2, R.id.share, R.id.share2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print:
            case R.id.print2:
                startActivity(new Intent(this, SavedActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.share:
            case R.id.share2:
                pendingAction = "share";
                checkPermissionsAndRun();
                return;
            default:
                return;
        }
    }

    /**
     * Shared by all three WebViews, so every finished page in any of them triggers the captcha
     * check on webview2.
     */
    public class LandWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (url.equalsIgnoreCase("https://evnetor.mahabhumi.gov.in/" + divisionName + "/pg712_changes.aspx")) {

            }
            // The result is JSON-quoted style text. Hidden means the record is ready to show.
            // Visible means a captcha is pending, and its image source goes to CaptchaCallback. If
            // the element is missing, the script fails, the result is the text null, and neither
            // branch runs.
            webview2.evaluateJavascript("document.getElementById(\"captchaOTP_test\").style.cssText;", new ValueCallback<String>() {
                public void onReceiveValue(String cssText) {
                    if (cssText.contains("hidden")) {
                        fragment1.setVisibility(View.GONE);
                        fragment2.setVisibility(View.GONE);
                        webview.setVisibility(View.GONE);

                            adView.setVisibility(View.VISIBLE);
                        // An ad_banner_type of 0 chooses the standard banner and any other value
                        // the adaptive one. A cached banner is used before a reload is requested.
                        if (AppConfig.getString("ad_banner_type", "0").equals("0")) {

                            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                                Splash_Screen.bannerAd.loadNativeAdFromCache(LandActivity.this , ladView);
                            } else {
                                Splash_Screen.bannerAd.reload_admob_banner_Ad(LandActivity.this , ladView);
                            }
                        }else {
                            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(LandActivity.this , ladView);
                            } else {
                                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(LandActivity.this , ladView);
                            }
                        }
                        webview2.setVisibility(View.VISIBLE);
                        fab.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                    } else if (cssText.contains("visible")) {
                        webview2.evaluateJavascript("document.getElementById(\"Image3\").src;", new CaptchaCallback(LandActivity.this));
                    }
                }
            });
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Any load error, including a failed subresource, hides the loading dialog so the user
            // is not left waiting.
            String charSequence = webResourceError.getDescription().toString();
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            hideLoadingDialog();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * Turns new-window requests from the pages into loads on the three main views, and replaces
     * the page's alerts with toasts.
     */
    public class LandChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
            // The child WebView exists only to capture the popup's first URL. Its
            // shouldOverrideUrlLoading routes that URL to webview1 for the site root, to webview
            // for the division's own page, and to webview2 for anything else, such as a record
            // page. It returns true so the child itself loads nothing.
            WebView webView = new WebView(LandActivity.this);
            view.addView(webView);
            ((WebView.WebViewTransport) message.obj).setWebView(webView);
            // sendToTarget hands the child to the requesting page, so it must follow setWebView.
            message.sendToTarget();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    WebView target;
                    if (url.equalsIgnoreCase("https://evnetor.mahabhumi.gov.in/")) {
                        target = webview1;
                    } else if (url.equalsIgnoreCase("https://evnetor.mahabhumi.gov.in/" + divisionName + "/" + divisionName + ".html")) {
                        target = webview;
                    } else {
                        target = webview2;
                    }
                    target.loadUrl(url);
                    return true;
                }
            });
            return true;
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Every alert is cancelled and true is returned, so the page never shows a dialog.
            // When the message has the first phrase, the toast asks to check the number if the
            // longer number phrase is present, otherwise the name. A null-dataset message also
            // steps back once.
            hideLoadingDialog();
            if (message.contains("तपासुन पहा")) {
                if (message.contains("सर्वे नंबर / गट नंबर तपासुन")) {
                    ToastUtil.show(getApplicationContext(), "Check the number...");
                } else {
                    ToastUtil.show(getApplicationContext(), "Check the name...");
                }
                jsResult.cancel();
            } else if (message.contains("No Connection Could be made because the target machine actively refused it")) {
                jsResult.cancel();
            } else if (message.contains("Invalid ")) {
                getApplicationContext();
                jsResult.cancel();
            } else if (message.contains("Connection timeout")) {
                jsResult.cancel();
            } else if (message.contains("500")) {
                jsResult.cancel();
            } else if (message.contains("Dataset gets Null Reference")) {
                ToastUtil.show(getApplicationContext(), "Database problem. Please try again...");
                onBackPressed();
                jsResult.cancel();
            } else {
                jsResult.cancel();
            }
            return true;
        }
    }

    /**
     * Attached to webview2 as HTMLOUT, so scripts there can call processHTML with no effect.
     */
    public class EmptyHtmlBridge {

        @JavascriptInterface
        public void processHTML(String html) {
        }
    }
    /**
     * Receives the HTML dumps from webview and webview1 and advances the selection flow according
     * to pageStage.
     */
    public class HtmlBridge {

        @JavascriptInterface
        public void processHTML(final String html) {
            // The page calls in on its own thread; the steps below change views, so they run on the UI thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(() -> processHTML(html));
                return;
            }
            // Any failure, such as a select missing from the dump, lands in the catch and is only
            // printed. The dialog then stays until the timer's buttons or an error handler closes
            // it.
            try {
                // Option parsing starts at index 2, skipping the first two options of each select.
                // Example: five children give three entries, taken from indexes 2, 3 and 4.
                int i = 2;
                int stage = LandActivity.pageStage;
                // Stage 2 parses districts, 3 tahsils, 4 villages, 5 schedules the search page
                // dump, 6 hands the search page on, and 0 means the root page is ready.
                if (stage != 0) {
                    if (stage != 2) {
                        if (stage == 3) {
                            tahsils.clear();
                            Document document = Jsoup.parse(html);
                            ArrayList options = document.getElementById("talSelect").children();

                            // Two or fewer children leave nothing after the skipped pair. The
                            // app's launch activity is then started, clearing the activities above
                            // it, and this one finishes.
                            if (options.size() <= 2) {
                                PackageManager pm = LandActivity.this.getBaseContext().getPackageManager();
                                Intent launchIntent = pm.getLaunchIntentForPackage(LandActivity.this.getBaseContext().getPackageName());
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                LandActivity.this.startActivity(launchIntent);
                                LandActivity.this.finish();
                                return;
                            }

                            for (; i < options.size(); i++) {
                                String text = ((Element) options.get(i)).text();
                                String optionValue = ((Element) options.get(i)).val();
                                tahsils.add(new SelectOption(text, optionValue));
                            }

                            tahsilFragment fragment = new tahsilFragment();
                            FragmentManager fragmentManager = LandActivity.this.getSupportFragmentManager();
                            Objects.requireNonNull(fragmentManager);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.replace(R.id.fragment1, fragment);
                            transaction.addToBackStack("tahsil");
                            transaction.commit();
                            LandActivity.currentFragment = tahsilFragment.class.getName();
                            LandActivity.this.hideLoadingDialog();
                            // The restart and cancel buttons are made visible again after each
                            // parsed stage.
                            LandActivity.this.dialog_buttons.setVisibility(View.VISIBLE);
                        } else if (stage == 4) {
                            villages.clear();

                            Document document = Jsoup.parse(html);
                            ArrayList options = document.getElementById("vilSelect").children();

                            if (options.size() <= 2) {
                                PackageManager pm = LandActivity.this.getBaseContext().getPackageManager();
                                Intent launchIntent = pm.getLaunchIntentForPackage(LandActivity.this.getBaseContext().getPackageName());
                                LandActivity.this.startActivity(launchIntent);
                                LandActivity.this.finish();
                                return;
                            }

                            for (; i < options.size(); i++) {
                                String text = ((Element) options.get(i)).text();
                                String optionValue = ((Element) options.get(i)).val();
                                villages.add(new SelectOption(text, optionValue));
                            }

                            // The village list is shown through ShowVillageListTask instead of a
                            // fragment transaction here.
                            runOnUiThread(new ShowVillageListTask(LandActivity.this));
                            LandActivity.this.hideLoadingDialog();
                            LandActivity.this.dialog_buttons.setVisibility(View.VISIBLE);
                        } else if (stage == 5) {
                            // After one second the stage becomes 6 and webview dumps its HTML, so
                            // the next call parses the search page.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LandActivity.pageStage = 6;
                                    LandActivity.this.runOnUiThread(new LoadWebViewUrl(LandActivity.this, "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"));
                                }
                            }, 1000);
                            LandActivity.this.hideLoadingDialog();
                            LandActivity.this.dialog_buttons.setVisibility(View.VISIBLE);
                        } else if (stage == 6) {
                            Document document = Jsoup.parse(html);
                            // The parsed search page is handed to SearchResultTask after two
                            // seconds.
                            new Handler().postDelayed(new SearchResultTask(LandActivity.this, document), 2000);
                            LandActivity.this.hideLoadingDialog();
                            LandActivity.this.dialog_buttons.setVisibility(View.VISIBLE);
                        } else {
                            LandActivity.this.hideLoadingDialog();
                        }
                    } else {
                        // Districts come from distSelect, and districtFragment replaces fragment1.
                        // The toolbar then switches to toolbar2, whose navigation button runs
                        // onBackPressed.
                        districts.clear();
                        Document document = Jsoup.parse(html);
                        ArrayList options = document.getElementById("distSelect").children();

                        if (options.size() <= 2) {
                            PackageManager pm = LandActivity.this.getBaseContext().getPackageManager();
                            Intent launchIntent = pm.getLaunchIntentForPackage(LandActivity.this.getBaseContext().getPackageName());
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LandActivity.this.startActivity(launchIntent);
                            LandActivity.this.finish();
                            return;
                        }

                        for (; i < options.size(); i++) {
                            String text = ((Element) options.get(i)).text();
                            String optionValue = ((Element) options.get(i)).val();
                            districts.add(new SelectOption(text, optionValue));
                        }

                        districtFragment fragment = new districtFragment(LandActivity.this.context);
                        FragmentManager fragmentManager = LandActivity.this.getSupportFragmentManager();
                        Objects.requireNonNull(fragmentManager);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, fragment);
                        transaction.addToBackStack("district");
                        transaction.commit();
                        currentFragment = districtFragment.class.getName();
                        LandActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                LandActivity.this.toolbar.setVisibility(View.GONE);
                                LandActivity.this.toolbar2.setVisibility(View.VISIBLE);
                            }
                        });
                        LandActivity.this.hideLoadingDialog();
                        LandActivity.this.dialog_buttons.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The root page has arrived: HomePageReadyTask runs two seconds later, and the
                    // timer is cancelled so it no longer fires.
                    new Handler().postDelayed(new HomePageReadyTask(LandActivity.this), 2000);
                    timer.cancel();
                    dialog_buttons.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
            }
        }
    }
}
