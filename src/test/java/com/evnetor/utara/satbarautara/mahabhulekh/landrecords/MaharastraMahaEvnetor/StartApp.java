/*
 * Drives the app as the launcher would, then replays user steps read from a system property. The
 * field stack holds one ActivityController per open activity, newest last. open pushes onto it,
 * settle pushes activities the app started and pops finished ones, and top is always the screen in
 * front. roots gives tap, type and show the views to search: the latest showing dialog first, then
 * the front activity's decor view. Every step is followed by settle, so the next lookup sees the
 * screen that step produced.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import webstub.WebServiceStub;

/**
 * The start: the host's part of starting the app as Android does, under Robolectric. The application, then the launcher
 * activity, with the web-service stand-in running; each activity the app starts is started in turn. When the screen has
 * settled it prints the activity shown with its visible texts and writes a PNG of it. -Dsteps="tap:TEXT|type:TEXT|back"
 * makes a user's steps in order, then prints and saves the screen reached. Run: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Activities in the order they were opened. Only the last one is resumed; the others were
     * paused when a newer one opened.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Started before any activity is built, because open runs the full create-to-resume cycle
        // in one call.
        WebServiceStub.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        settle();
        show("start");
        // With no property, split yields one empty element, which is skipped, so n stays 0 and
        // only the start screen is shown. An unrecognised step is printed and counted but does
        // nothing. Example: -Dsteps="tap:OK|back" gives two steps, each followed by settle.
        String steps = System.getProperty("steps", "");
        int n = 0;
        // The bar is escaped because a bare | is alternation in a regular expression.
        for (String step : steps.split("\\|")) {
            if (step.isEmpty()) continue;
            System.out.println("STEP " + step);
            if (step.equals("back")) back();
            else if (step.startsWith("tap:")) tap(step.substring(4));
            else if (step.startsWith("type:")) type(step.substring(5));
            settle();
            n++;
        }
        if (n > 0) show("steps");
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // An intent with an explicit component is used as it is. An implicit one is resolved
        // through the package manager and its first match taken, or null when nothing resolves.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : found.isEmpty() ? null : found.get(0).activityInfo.name;
        // Only classes under this test's package are built. Any other intent, such as a browser or
        // share intent, is logged and dropped, so it never lands on the stack.
        if (name == null || !name.startsWith(getClass().getPackage().getName())) {
            System.out.println("INTENT for another app: " + intent);
            return;
        }
        // The current front activity is paused before the new one resumes, in the order Android
        // uses.
        if (!stack.isEmpty()) top().pause();
        ActivityController<? extends Activity> c =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup();
        stack.add(c);
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void settle() throws Exception {
        // end caps the whole wait: the settle property in milliseconds, default 20000. quietSince
        // marks the last change. The loop ends once 2500 ms pass with no activity started or
        // finished. Example: a screen that starts another after 1 s resets quietSince, so settling
        // ends about 2.5 s after that start, unless 20 s have passed first.
        long quietSince = System.currentTimeMillis(), end = quietSince + Long.getLong("settle", 20000);
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 2500) {
            // Runs the main-looper tasks that are due, so callbacks posted from other threads take
            // effect before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            // Each startActivity the app made is recorded on the application's shadow and consumed
            // once here. Opening it pauses the current top.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("STARTED " + next);
                open(next);
                changed = true;
            }
            // Scanning from the top down keeps the lower indices valid after a removal. The one
            // beneath is resumed only when the removed activity was on top, that is when i equals
            // the new size. Example: with size 3, finishing index 2 leaves size 2, so the new top
            // resumes; finishing index 0 resumes nothing.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.remove(i);
                    done.pause().stop().destroy();
                    if (!stack.isEmpty() && i == stack.size()) top().resume();
                    changed = true;
                }
            }
            if (changed) quietSince = System.currentTimeMillis();
            // A real sleep lets work on other threads progress between drains.
            Thread.sleep(50);
        }
    }

    /**
     * The dialog comes first, so tap and type prefer a showing dialog over the activity behind it.
     * Only the latest dialog is considered.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().get().getWindow().getDecorView());
        return roots;
    }

    private void show(String label) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("SCREEN (" + label + "): the app has closed");
            return;
        }
        // Texts are printed for every root, but the image is drawn from the front activity at its
        // laid-out size.
        Activity activity = top().get();
        System.out.println("SCREEN (" + label + "): " + activity.getClass().getName());
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            for (String t : texts) System.out.println("  " + t);
        }
        View decor = activity.getWindow().getDecorView();
        // Each side has a floor of 1, so createBitmap never gets a zero dimension before the first
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            // Centres the dialog on the shot, with each offset clamped at 0. Example: a 1080×1920
            // decor and a 900×600 dialog give a shift of (90, 660).
            canvas.translate(Math.max(0, (decor.getWidth() - d.getWidth()) / 2f), Math.max(0, (decor.getHeight() - d.getHeight()) / 2f));
            d.draw(canvas);
        }
        // When shot is set, both labels write to that one path, so the steps shot replaces the
        // start shot.
        String file = System.getProperty("shot", "target/screen-" + label + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + file);
    }

    private void collect(View view, List<String> texts) {
        // A view that is invisible or gone prunes its whole subtree. Texts come out depth first,
        // in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((view instanceof EditText ? "[input] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Returns the first visible TextView, depth first, whose text equals the target once both are
     * trimmed. Case matters. Buttons match too, since they are TextViews.
     */
    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text.trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String text) {
        for (View root : roots()) {
            View view = find(root, text);
            if (view == null) continue;
            // Walks up from the matched view. The first AdapterView parent gets an item click for
            // that row; otherwise the nearest ancestor with a click listener gets performClick.
            // Only these two routes are tried.
            for (View v = view; v != null; ) {
                ViewParent parent = v.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return;
                }
                v = parent instanceof View ? (View) parent : null;
            }
            // When no ancestor is clickable, the clickable view under the label's centre is tried,
            // such as a button with text drawn over it. Failing that the label itself is clicked,
            // which does nothing without a listener.
            View under = under(root, view, null);
            (under != null ? under : view).performClick();
            return;
        }
        System.out.println("NOT FOUND: " + text);
    }

    // A label laid over a control passes a touch on to the clickable view beneath it.
    private View under(View view, View label, View found) {
        int[] at = new int[2], l = new int[2];
        label.getLocationOnScreen(l);
        view.getLocationOnScreen(at);
        // The probe point is the label's centre in screen coordinates. Example: a label at (100,
        // 200) sized 80×40 gives (140, 220). Later matches, deeper or later siblings, overwrite
        // found, so the last clickable view in child order that covers the point wins.
        int x = l[0] + label.getWidth() / 2, y = l[1] + label.getHeight() / 2;
        // A view that does not contain the point returns found unchanged and skips its subtree.
        // The right and bottom edges are exclusive.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return found;
        }
        if (view.hasOnClickListeners()) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found = under(((ViewGroup) view).getChildAt(i), label, found);
        }
        return found;
    }

    /**
     * The target is the focused EditText if there is one, else the first shown empty EditText.
     * setText replaces whatever the field held. Example: with no focus, type:A then type:B fill
     * the first two empty fields in turn.
     */
    private void type(String text) {
        for (View root : roots()) {
            EditText input = input(root);
            if (input != null) {
                input.setText(text);
                return;
            }
        }
        System.out.println("NO INPUT for: " + text);
    }

    private EditText input(View view) {
        View focused = view.findFocus();
        if (focused instanceof EditText) return (EditText) focused;
        if (view instanceof EditText && view.isShown() && ((EditText) view).getText().length() == 0) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A showing dialog takes the back press instead of the activity. Any resulting finish is
     * picked up by the next settle.
     */
    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else if (!stack.isEmpty()) top().get().onBackPressed();
    }
}
