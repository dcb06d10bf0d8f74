/*
 * Drives a debug screen for two banner modes, picked with a radio group: a banner view inside the
 * layout, and a floating window banner placed at TOP, BOTTOM or CUSTOM x/y offsets. Spinner
 * selections and mode changes call refreshLayout, which fills the width, height, x and y fields
 * from the chosen size and position and then calls showWindow to draw a grey preview popup at
 * those coordinates. Text watchers on the four fields resize the banner view or redraw the preview
 * as the user types. Buttons load, show, hide and destroy banners for getPlacementTag(), and the
 * window show, hide and destroy actions look up BannerPopupManager.popupKeys by that tag. Every
 * view field is set in onCreateView, which must run before any listener fires.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import java.util.Locale;

public class BannerDebugFragment extends BaseAdFragment {
    /**
     * Visible only in banner-view mode; the watchers and refreshLayout test its visibility to
     * decide which mode they serve.
     */
    public RelativeLayout bannerViewLayout;
    /**
     * Visible only in window mode; showWindow draws the preview only while it is visible.
     */
    public RelativeLayout windowLayout;
    /**
     * Set from the layout in onCreateView; updateBannerSize sizes it in pixels, and it is the load
     * target in banner-view mode.
     */
    public TDBannerAdViewDebugger bannerView;
    /**
     * Shown only in window mode; when checked, ShowBannerListener hides the status and navigation
     * bars before a TOP or BOTTOM show.
     */
    public CheckBox fullscreenCheckBox;
    /**
     * Grey preview rectangle built by showWindow; it is replaced on each redraw and dismissed in
     * onDestroyView.
     */
    public PopupWindow popupWindow;
    /**
     * Entries for both size spinners, turned into sizes by SizeUtils.fromName; the last entry is
     * the name SizeUtils gives a 0 by 0 size.
     */
    public static String[] sizeNames = {"standard", "large", "medium", "leaderboard", "full", "smart", SizeUtils.of(0, 0).name};
    public Spinner bannerSpinner;
    public Spinner windowTypeSpinner;
    public Spinner windowPositionSpinner;
    /**
     * Compared as exact strings in ShowBannerListener and refreshLayout: TOP and BOTTOM get
     * computed offsets, while CUSTOM lets the user type them.
     */
    public static String[] positionNames = {"TOP", "BOTTOM", "CUSTOM"};
    /**
     * Offsets in pixels for the window preview and for a CUSTOM show; they are hidden along with
     * their labels in banner-view mode.
     */
    public EditText xInput;
    public EditText yInput;
    public TextView xLabel;
    public TextView yLabel;

    /**
     * Banner width and height in dp; the code multiplies them by the screen density to get pixels.
     */
    public EditText widthInput;
    public EditText heightInput;

    /**
     * Attached to the x and y fields. Every edit ends in showWindow, so the preview follows the
     * typed offsets; the resize in onTextChanged applies only in banner-view mode with "custom"
     * selected and both size fields filled.
     */
    public class WindowInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (bannerViewLayout.getVisibility() == View.VISIBLE) {
                if (bannerView != null) {
                    if (bannerSpinner.getSelectedItem().equals("custom")) {
                        try {
                            // Both fields must be non-empty or parseInt would fail; non-numeric
                            // text still throws inside updateBannerSize, which catches it itself.
                            if (!widthInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty()) {
                                updateBannerSize();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change in either mode; showWindow draws nothing unless the window
            // layout is visible and all four fields parse.
            showWindow();
        }
    };

    /**
     * Attached to both the width and height fields. In banner-view mode it resizes the view for
     * "custom"; otherwise it re-centres x for TOP or BOTTOM and redraws the preview. Any
     * exception, such as from an empty or non-numeric width, ends the handler silently and skips
     * showWindow.
     */
    public class SizeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                if (bannerViewLayout.getVisibility() == View.VISIBLE) {
                    if (bannerSpinner.getSelectedItem().equals("custom")) {
                        updateBannerSize();
                    }
                } else {
                    // For TOP and BOTTOM, x centres the banner: half of the screen width minus the
                    // dp width in pixels. Example: a 1080 px screen, density 3 and width 320 give
                    // (1080 - 960) / 2 = 60.
                    if (!windowPositionSpinner.getSelectedItem().equals("CUSTOM")) {
                        int screenWidth = DisplayUtils.screenWidth(getActivity());
                        float density = DisplayUtils.density(getActivity());
                        // Reads the width field even when the height field fired, because both
                        // fields share this watcher.
                        int width = screenWidth - (int) (Integer.parseInt(widthInput.getText().toString()) * density);
                        int x = width / 2;
                        // Writing x fires WindowInputWatcher, which calls showWindow once before
                        // the call below.
                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                    }
                    showWindow();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    };


    /**
     * Converts the dp width and height fields to pixels with the screen density and applies them
     * to the banner view. Example: 320 x 50 at density 2.5 becomes 800 x 125 px. If either field
     * is empty or non-numeric, the parse fails and the view size stays unchanged.
     */
    public final void updateBannerSize() {
        try {
            int width = Integer.parseInt(widthInput.getText().toString());
            int height = Integer.parseInt(heightInput.getText().toString());
            float density = DisplayUtils.density(getActivity());
            // The cast truncates, so 50 dp at density 2.625 becomes 131 px rather than 131.25.
            bannerView.getLayoutParams().width = (int)(width * density);
            bannerView.getLayoutParams().height = (int)(height * density);
            // Changing the fields of the params object does not by itself trigger a new layout;
            // handing the object back through setLayoutParams does.
            bannerView.setLayoutParams(bannerView.getLayoutParams());
        } catch (Exception e) {
        }
    }


    /**
     * debugContext may be null; LoadButtonListener then uses the load calls that take no debug
     * context.
     */
    public BannerDebugFragment(final DebugContext debugContext) {
        super(debugContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so view is the wrapper and findViewById
        // searches inside it.
        View view = inflater.inflate(
                ResourceUtils.getIdentifier(getContext(), "layout", "debugger_banner_fragment"),
                new FrameLayout(getActivity())
        );
        // Checking a radio button switches mode through ModeChangeListener, which then reruns
        // refreshLayout.
        RadioGroup radioGroup = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_radiogroup"));
        radioGroup.setOnCheckedChangeListener(new ModeChangeListener());

        fullscreenCheckBox = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "fullscreen_checkbox"));

        bannerViewLayout = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_view_layout"));
        bannerView = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_view"));
        // Mode 0 in the load and destroy listeners targets the in-layout banner view; mode 1, set
        // below, targets the window banner.
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_banner_btn")).setOnClickListener(new LoadButtonListener(0));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "destroy_banner_btn")).setOnClickListener(new DestroyButtonListener(0));
        bannerSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_spinner"));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, sizeNames);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bannerSpinner.setAdapter(spinnerArrayAdapter);
        // All three spinners share SpinnerSelectionListener, so any selection reruns
        // refreshLayout.
        bannerSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        windowLayout = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_layout"));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_banner_window_btn")).setOnClickListener(new LoadButtonListener(1));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "show_banner_window_btn")).setOnClickListener(new ShowBannerListener());
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "hide_banner_window_btn")).setOnClickListener(new HideBannerListener());
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "destroy_banner_window_btn")).setOnClickListener(new DestroyButtonListener(1));
        windowTypeSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_type_spinner"));
        // The window type spinner uses the same sizeNames entries as the banner spinner.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, sizeNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        windowTypeSpinner.setAdapter(arrayAdapter);
        windowTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        windowPositionSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_position_spinner"));
        ArrayAdapter<String> positionAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, positionNames);
        positionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        windowPositionSpinner.setAdapter(positionAdapter);
        windowPositionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        xInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_x_input"));
        yInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_y_input"));
        xLabel = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_x_label"));
        yLabel = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_y_label"));
        widthInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_width_input"));
        heightInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_height_input"));
        // Watchers are added only after every field has been found, because each handler reads the
        // other fields.
        xInput.addTextChangedListener(new WindowInputWatcher());
        yInput.addTextChangedListener(new WindowInputWatcher());
        widthInput.addTextChangedListener(new SizeTextWatcher());
        heightInput.addTextChangedListener(new SizeTextWatcher());
        // Fills the fields once for the starting visibility of bannerViewLayout; if that layout is
        // not visible, the window branch runs.
        refreshLayout();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks BannerPopupManager to dismiss the popup under the "default" tag, then removes the
        // preview popup if it is showing.
        BannerPopupManager.dismissPopup(getActivity(), "default");
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Mode 0 loads into bannerView and mode 1 loads a window banner; any other mode does nothing.
     * With a non-null debugContext, the loads pass it along and the log line names it.
     */
    public class LoadButtonListener implements View.OnClickListener {
        public int mode;

        public LoadButtonListener(final int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {
            if (this.mode == 0) {
                if (debugContext != null) {
                    log(String.format(Locale.ENGLISH, "Load Banner %s with %s", bannerSpinner.getSelectedItem(), debugContext.getName()));
                    // For "custom", the size is the view's current on-screen size in dp, which is
                    // pixels divided by density; for example, 800 x 125 px at density 2.5 gives
                    // 320 x 50.
                    if (bannerSpinner.getSelectedItem().equals("custom")) {
                        bannerView.load(
                            getActivity(),
                            getPlacementTag(),
                            SizeUtils.of(
                                    (int)(bannerView.getWidth() / DisplayUtils.density(getActivity())), (int)(bannerView.getHeight() / DisplayUtils.density(getActivity()))),
                                    debugContext, listener
                        );
                    } else {
                        // Named sizes are resolved from the spinner entry by SizeUtils.fromName.
                        bannerView.load(
                            getActivity(),
                            getPlacementTag(),
                            SizeUtils.fromName((String) bannerSpinner.getSelectedItem()),
                            debugContext, listener
                        );
                    }
                } else {
                    log(String.format(Locale.ENGLISH, "Load Banner %s", bannerSpinner.getSelectedItem()));
                    if (bannerSpinner.getSelectedItem().equals("custom")) {
                        bannerView.load(
                                getActivity(),
                                getPlacementTag(),
                                SizeUtils.of(
                                    (int)(bannerView.getWidth() / DisplayUtils.density(getActivity())), (int)(bannerView.getHeight() / DisplayUtils.density(getActivity()))),
                                listener
                        );
                    } else {
                        bannerView.load(
                                getActivity(),
                                getPlacementTag(),
                                SizeUtils.fromName((String) bannerSpinner.getSelectedItem()),
                                listener
                        );
                    }
                }
            } else if (mode == 1) {
                // Both fields must hold integers here; as in the watchers, an empty one loads nothing.
                if (widthInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty()) {
                    return;
                }
                int width = Integer.parseInt(widthInput.getText().toString());
                int height = Integer.parseInt(heightInput.getText().toString());
                if (debugContext != null) {
                    log(String.format(Locale.ENGLISH, "Load Banner %s with %s", windowTypeSpinner.getSelectedItem(), debugContext.getName()));
                    // The typed width and height, in dp, are used as the size only for "custom";
                    // named sizes ignore them.
                    if (windowTypeSpinner.getSelectedItem().equals("custom")) {
                        WindowBannerManager.load(
                                getActivity(),
                                getPlacementTag(),
                                SizeUtils.of(width, height),
                                debugContext,
                                listener
                        );
                    } else {
                        // A named size goes from name to size, then to BannerPopupManager's size
                        // name, and back to a size through parseBannerSize before loading.
                        WindowBannerManager.load(
                                getActivity(),
                                getPlacementTag(),
                                BannerPopupManager.parseBannerSize(BannerPopupManager.bannerSizeName(SizeUtils.fromName((String) windowTypeSpinner.getSelectedItem()))),
                                debugContext,
                                listener
                        );
                    }
                } else {
                    // Without a debug context, the window banner is loaded through
                    // BannerPopupManager.showPopup instead of WindowBannerManager.
                    log(String.format(Locale.ENGLISH, "Load Banner %s", windowTypeSpinner.getSelectedItem()));
                    if (windowTypeSpinner.getSelectedItem().equals("custom")) {
                        BannerPopupManager.showPopup(
                                getActivity(),
                                getPlacementTag(),
                                SizeUtils.of(width, height),
                                listener
                        );
                    } else {
                        BannerPopupManager.showPopup(
                                getActivity(),
                                getPlacementTag(),
                                BannerPopupManager.parseBannerSize(BannerPopupManager.bannerSizeName(SizeUtils.fromName((String) windowTypeSpinner.getSelectedItem()))),
                                listener
                        );
                    }
                }

            }

        }
    }

    /**
     * For TOP and BOTTOM, it computes offsets from the loaded ad's own size and shows the ad only
     * if BannerPopupManager holds a non-null ad for the placement tag. For CUSTOM, it uses the
     * typed pixel offsets. The show itself runs on the UI thread through ShowBannerRunnable.
     */
    public class ShowBannerListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            log(String.format(Locale.ENGLISH, "Show Banner at %s", windowPositionSpinner.getSelectedItem()));
            if (windowPositionSpinner.getSelectedItem().equals("TOP") || windowPositionSpinner.getSelectedItem().equals("BOTTOM")) {
                int flags = 0;
                // The flags are set only when the box is checked; an unchecked box leaves the
                // current system UI flags as they are.
                if (fullscreenCheckBox.isChecked()) {
                    flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                    getView().setSystemUiVisibility(flags);
                }
            }
            final Activity activity = getActivity();
            final String id = getPlacementTag();
            if (windowPositionSpinner.getSelectedItem().equals("TOP") || windowPositionSpinner.getSelectedItem().equals("BOTTOM")) {
                int yOffset = 0;
                String position = (String)windowPositionSpinner.getSelectedItem();

                if (BannerPopupManager.popupKeys.containsKey(id)) {
                    LoadedBannerAd loadedAd = BannerPopupManager.popupKeys.get(id);
                    if (loadedAd != null) {
                        // The height comes from the activity's decor view and the width from
                        // DisplayUtils, both in pixels.
                        int height = activity.getWindow().getDecorView().getHeight();
                        int width = DisplayUtils.screenWidth(activity);
                        // Centres horizontally: for example, a 1080 px screen, density 3 and an ad
                        // width of 320 dp give (1080 - 960) / 2 = 60.
                        int xOffset = (int) (width - DisplayUtils.density(activity)  * loadedAd.getSize().width);
                        xOffset = xOffset / 2;

                        if (position.equalsIgnoreCase("TOP")) {
                            yOffset =  0;
                        } else  {
                            // BOTTOM puts the ad's lower edge at the bottom of the decor view: for
                            // example, 1920 px tall, density 3 and an ad height of 50 dp give y =
                            // 1920 - 150 = 1770.
                            yOffset = (int)(height - DisplayUtils.density(activity) * loadedAd.getSize().height);
                        }
                        final int y = yOffset;
                        final int x = xOffset;

                        activity.runOnUiThread(new ShowBannerRunnable(id, activity, x, y));

                    }
                }

            } else  {
                // These values are not scaled by density. They are used directly as pixel offsets; an
                // empty one shows nothing.
                if (xInput.getText().toString().isEmpty() || yInput.getText().toString().isEmpty()) {
                    return;
                }
                final int x = Integer.parseInt(xInput.getText().toString());
                final int y = Integer.parseInt(yInput.getText().toString());

                activity.runOnUiThread(new ShowBannerRunnable(id, activity, x, y));
            }
        }
    }

    /**
     * Finds the loaded ad for the placement tag, then its PopupWindow in
     * BannerPopupManager.popupWindows, and removes that window on the UI thread; if either lookup
     * gives null, nothing happens.
     */
    public class HideBannerListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Inserts at position 0 of the log adapter, ahead of older entries.
            logAdapter.insert("Hide Banner", 0);
            final Activity activity = getActivity();
            String id = getPlacementTag();

            if (BannerPopupManager.popupKeys.containsKey(id)) {
               LoadedBannerAd loadedAd = BannerPopupManager.popupKeys.get(id);
               PopupWindow window = BannerPopupManager.popupWindows.get(loadedAd);
               if (window != null && loadedAd != null) {
                   activity.runOnUiThread(new RemoveWindowRunnable(window));
               }

            }
        }
    }

    /**
     * Mode 0 destroys the in-layout banner. Mode 1 dismisses the window banner for the placement
     * tag and then logs whether a ready ad is still registered for it.
     */
    public class DestroyButtonListener implements View.OnClickListener {
        public int mode;

        public DestroyButtonListener(final int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {
            boolean ready = false;
            logAdapter.insert("Destroy Banner", 0);
            if (this.mode == 0) {
                bannerView.destroy(getActivity());
            } else if (this.mode == 1) {
                // Activity.runOnUiThread runs the action at once when called on the UI thread, as
                // click handlers are, so the dismiss has already happened when the check below
                // reads popupKeys.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BannerPopupManager.dismissPopup(getActivity(), getPlacementTag());
                    }
                });

                String id = getPlacementTag();
                if (BannerPopupManager.popupKeys.containsKey(id)) {
                    LoadedBannerAd loadedAd = BannerPopupManager.popupKeys.get(id);
                    // IsReady is true only when an entry remains for the tag with a non-null ad
                    // view and a state equal to 3.
                    if (loadedAd != null && loadedAd.getAdView() != null && loadedAd.state == 3) {
                        ready = true;
                    }
                }
                log("IsReady: " + ready);
            }
        }
    }

    /**
     * Shared by all three spinners; the position and id are ignored because refreshLayout rereads
     * every spinner.
     */
    public class SpinnerSelectionListener implements Spinner.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            refreshLayout();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) { }
    }

    /**
     * Hides both layouts and the fullscreen box first, then shows the layout that matches the
     * checked button; an unknown id leaves everything hidden.
     */
    public class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            bannerViewLayout.setVisibility(View.GONE);
            windowLayout.setVisibility(View.GONE);
            fullscreenCheckBox.setVisibility(View.GONE);

            if (id == ResourceUtils
                    .getIdentifier(getContext(), "id", "banner_view_radiobutton")) {
                bannerViewLayout.setVisibility(View.VISIBLE);

            } else if (id == ResourceUtils
                    .getIdentifier(getContext(), "id", "banner_window_radiobutton")) {
                windowLayout.setVisibility(View.VISIBLE);
                fullscreenCheckBox.setVisibility(View.VISIBLE);
            }

            // Runs after the visibility changes because refreshLayout and showWindow branch on
            // which layout is visible.
            refreshLayout();
        }
    }

    /**
     * Redraws the translucent grey preview at the typed x and y (pixels), with the typed width and
     * height (dp, scaled by density). If any field fails to parse, the method returns before the
     * old preview is dismissed. A preview appears only in window mode; in banner-view mode, an
     * existing one is just dismissed.
     */
    public final void showWindow() {
        float scalar = DisplayUtils.density(getActivity());
        int defaultWidth = DisplayUtils.screenWidth(getActivity());

        try {
            int x = Integer.parseInt(xInput.getText().toString());
            int y = Integer.parseInt(yInput.getText().toString());
            int w = (int) (Integer.parseInt(widthInput.getText().toString()) * scalar);
            int h = (int) (Integer.parseInt(heightInput.getText().toString()) * scalar);

            // A width of 0 dp or less means the full screen width; for example, 0 x 50 at density
            // 3 on a 1080 px screen gives 1080 x 150. Height has no such default.
            if (w <= 0) {
                w = defaultWidth;
            }

            // At most one preview is on screen, because the previous popup is dismissed before a
            // new one replaces the field.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            if (windowLayout.getVisibility() == View.VISIBLE) {
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
                // An alpha of 155 out of 255 keeps what lies underneath visible through the
                // preview.
                frameLayout.setBackgroundColor(Color.argb(155, 155, 155, 155));
                frameLayout.setClickable(false);

                popupWindow = PopupFactory.create(getActivity(), frameLayout, w, h);

                popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(w, h));

                // A non-touchable popup takes no touch events, so the controls beneath it stay
                // usable.
                popupWindow.setTouchable(false);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the popupWindow field when it runs; on the UI thread it runs at
                        // once, before another redraw can replace the field.
                        popupWindow.showAtLocation(
                                getActivity().getWindow().getDecorView().getRootView(),
                                Gravity.NO_GRAVITY, x, y
                        );
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets the four fields for the current mode and selections, then redraws the preview. It
     * first disables all four fields and re-enables only the editable ones: width and height for
     * "custom" sizes, and x and y for the CUSTOM position. Each setText here fires the watchers,
     * so updateBannerSize and showWindow also run along the way. An exception stops the update
     * part way through and is ignored.
     */
    public final void refreshLayout() {
        float scalar = DisplayUtils.density(getActivity());
        int defaultWidth = DisplayUtils.screenWidth(getActivity());

        try {
            xInput.setEnabled(false);
            yInput.setEnabled(false);

            widthInput.setEnabled(false);
            heightInput.setEnabled(false);

            if (bannerViewLayout.getVisibility() == View.VISIBLE) {
                xInput.setVisibility(View.GONE);
                yInput.setVisibility(View.GONE);
                xLabel.setVisibility(View.GONE);
                yLabel.setVisibility(View.GONE);
                BannerSize size = SizeUtils.fromName((String) bannerSpinner.getSelectedItem());
                // For "custom", the fields show the banner view's current size in dp; for example,
                // 800 x 125 px at density 2.5 gives 320 x 50.
                if (size.name.equalsIgnoreCase("custom")) {
                    widthInput.setEnabled(true);
                    heightInput.setEnabled(true);
                    int width = bannerView.getWidth();
                    int height = bannerView.getHeight();
                    widthInput.setText(String.format(Locale.ENGLISH, "%s", (int)(width / scalar)));
                    heightInput.setText(String.format(Locale.ENGLISH, "%s", (int)(height /scalar)));
                } else {
                    // Text is written only when it differs, so the watchers do not fire for an
                    // unchanged value.
                    if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", size.width))) {
                        widthInput.setText(String.format(Locale.ENGLISH, "%s", size.width));
                    }

                    if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", size.height))) {
                        heightInput.setText(String.format(Locale.ENGLISH, "%s", size.height));
                    }

                    // Applies the named size to the view in pixels.
                    updateBannerSize();
                }


            } else {
                xInput.setVisibility(View.VISIBLE);
                yInput.setVisibility(View.VISIBLE);
                xLabel.setVisibility(View.VISIBLE);
                yLabel.setVisibility(View.VISIBLE);
                BannerSize size = SizeUtils.fromName((String) windowTypeSpinner.getSelectedItem());
                if (size.name.equalsIgnoreCase("custom")) {
                    widthInput.setEnabled(true);
                    heightInput.setEnabled(true);
                    // With a custom window size, only the y offset is derived for TOP and BOTTOM;
                    // x keeps its current value.
                    if (windowPositionSpinner.getSelectedItem().equals("CUSTOM")) {
                        xInput.setEnabled(true);
                        yInput.setEnabled(true);
                    } else if(windowPositionSpinner.getSelectedItem().equals("TOP")) {
                        int offset = 0;
                        yInput.setText(String.format(Locale.ENGLISH, "%d", offset));
                    } else if(windowPositionSpinner.getSelectedItem().equals("BOTTOM")) {
                        // y is the screen height minus the size's height in pixels, for example
                        // 1920 - 2 * 50 = 1820.
                        int height = DisplayUtils.screenHeight(getActivity());
                        int yOffset = (int) (height - (scalar * size.height));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", yOffset));
                    }
                } else {
                    String position = (String)windowPositionSpinner.getSelectedItem();

                    if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", size.width))) {
                        widthInput.setText(String.format(Locale.ENGLISH, "%s", size.width));
                    }

                    if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", size.height))) {
                        heightInput.setText(String.format(Locale.ENGLISH, "%s", size.height));
                    }

                    // Centres the banner. A width of 0 or less means full width and x = 0; for
                    // example, 320 dp at density 2 on a 1080 px screen gives w = 640 and x = (1080
                    // - 640) / 2 = 220.
                    int w = size.width > 0 ? (int) (size.width * scalar) : defaultWidth;
                    int dif = defaultWidth - w;
                    int x = dif / 2;

                    if (position.equalsIgnoreCase("TOP")) {
                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", 0));
                    } else if (position.equalsIgnoreCase("BOTTOM")) {
                        // BOTTOM aligns the banner's lower edge with the bottom of the decor view,
                        // for example 2000 - 2 * 50 = 1900.
                        int height = getActivity().getWindow().getDecorView().getHeight();
                        int yOffset = (int) (height - (scalar * size.height));

                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", yOffset));
                    } else {
                        // CUSTOM keeps whatever offsets are typed and unlocks them for editing.
                        xInput.setEnabled(true);
                        yInput.setEnabled(true);

                    }
                }
            }
            // Draws the preview once more with the final field values, since the watcher calls
            // above may have run while the values were still being updated.
            showWindow();
        } catch (Exception e) {

        }

    }

}
