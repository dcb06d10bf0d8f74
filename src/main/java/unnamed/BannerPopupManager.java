/*
 * Shows and removes banner ad popups under a string key that the caller chooses. Two static maps
 * link each key to its LoadedBannerAd and each ad to its PopupWindow. showPopup fills both maps
 * before it starts the load. dismissPopup clears both maps, destroys the ad and then dismisses the
 * window on the UI thread. Two helpers convert between size-name strings and BannerSize constants.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 배너 광고 팝업 매니저 클래스
 */
public class BannerPopupManager {

    /**
     * Both maps are static and shared by all callers. showPopup and dismissPopup add and remove
     * entries in pairs.
     */
    public static Map<LoadedBannerAd, PopupWindow> popupWindows = new HashMap<>();
    public static Map<String, LoadedBannerAd> popupKeys = new HashMap<>();

    /**
     * 지정된 설정을 사용해 배너 광고 팝업창을 표시합니다.
     * @param activity 팝업창을 표시할 Activity
     * @param key 팝업창의 고유 키 (이를 사용하여 나중에 팝업창을 해제할 수 있음)
     * @param bannerSize 표시할 배너 크기
     * @param listener 배너 상호작용 콜백을 수신할 리스너
     */
    public static void showPopup(
            final Activity activity,
            final String key,
            final BannerSize bannerSize,
            final BannerListener listener)
    {
        // Each key has at most one popup, so an existing popup for the key is torn down first.
        if (popupKeys.containsKey(key)) {
            dismissPopup(activity, key);
        }

        final LoadedBannerAd loadedAd = new LoadedBannerAd(activity);

        float scale = DisplayUtils.density(activity);
        float screenWidth = DisplayUtils.screenWidth(activity);
        float screenHeight = DisplayUtils.screenHeight(activity);
        // A negative dimension fills the screen. Otherwise it is scaled by density: for example,
        // width 320 at density 2.0 gives 640 px.
        int width = bannerSize.width >= 0 ? (int)(bannerSize.width * scale) : (int)screenWidth;
        int height = bannerSize.height >= 0 ? (int)(bannerSize.height * scale) : (int)screenHeight;
        if (width > screenWidth) {
            String.format(Locale.ENGLISH, "Width %d, ScreenWidth %.2f", Integer.valueOf(width), Float.valueOf(screenWidth));
        }

        PopupWindow popupWindow = PopupFactory.create(activity, loadedAd, width, height);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        
        // Both entries are registered before loadAd runs, so dismissPopup can find the ad once
        // loading has started.
        popupWindows.put(loadedAd, popupWindow);
        popupKeys.put(key, loadedAd);
        
        // 광고 로드 시작
        loadedAd.loadAd(activity, key, bannerSize, listener);
    }

    /**
     * 활성 팝업을 해제합니다.
     * @param activity 팝업이 필요한 Activity
     * @param key 해제할 팝업 식별 키
     */
    public static void dismissPopup(Activity activity, String key) {
        if (!popupKeys.containsKey(key)) {
            return;
        }

        LoadedBannerAd loadedAd = popupKeys.get(key);
        PopupWindow popupWindow = popupWindows.get(loadedAd);
        // Entries are removed before destroy runs, so a repeat call with the same key returns
        // early.
        popupKeys.remove(key);
        popupWindows.remove(loadedAd);

        if (loadedAd != null) {
            loadedAd.destroy(activity);
            
            // 팝업 창 해제는 UI 스레드에서 실행
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null) {
                        // On API 22 and above the window is dismissed only if it is attached to a
                        // decor. On older versions it is always dismissed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? popupWindow.isAttachedInDecor() : true) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Names match without regard to case, except the smart size, which matches any string that
     * contains the exact text TDMBannerSmart. Any other string falls back to STANDARD, and a null
     * string throws.
     */
    public static BannerSize parseBannerSize(String s) {
        return s.equalsIgnoreCase("TDMBannerLarge") ? SizeUtils.LARGE:
                s.equalsIgnoreCase("TDMBannerMedium") ? SizeUtils.MEDIUM:
                        s.equalsIgnoreCase("TDMBannerFull") ? SizeUtils.FULL:
                                s.equalsIgnoreCase("TDMBannerLeaderboard") ? SizeUtils.LEADERBOARD:
                                        s.contains("TDMBannerSmart") ? SizeUtils.SMART:
                                                SizeUtils.STANDARD;
    }

    /**
     * Reverses parseBannerSize using the size's name field, ignoring case. Unknown names give
     * TDMBannerStandard.
     */
    public static String bannerSizeName(BannerSize bannerSize) {
        return bannerSize.name.equalsIgnoreCase("standard") ? "TDMBannerStandard":
                bannerSize.name.equalsIgnoreCase("large") ? "TDMBannerLarge":
                        bannerSize.name.equalsIgnoreCase("medium") ? "TDMBannerMedium":
                                bannerSize.name.equalsIgnoreCase("full") ? "TDMBannerFull":
                                        bannerSize.name.equalsIgnoreCase("leaderboard") ? "TDMBannerLeaderboard":
                                                bannerSize.name.equalsIgnoreCase("smart") ? "TDMBannerSmart" :
                                                        "TDMBannerStandard";
    }
}
