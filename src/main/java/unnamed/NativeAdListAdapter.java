/*
 * Drives a RecyclerView over a mixed list, turning each element into a web-link card or one of
 * several ad rows according to its runtime class. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching layout and also refreshes the shared mediation setting
 * and PrefManager, and onBindViewHolder fills the row. Ad rows show a static promotion built from
 * AppConfig values, which is swapped for the native ad held by Splash_Screen.admobNativeLoader
 * once one is loaded. The last bound ad and ad container are kept in fields that
 * onViewAttachedToWindow and reloadAd read, and each ad bind installs a loader listener that loads
 * a fresh ad after the current one is opened.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.CustomWebBrowser;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class NativeAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed elements; each element's class alone decides its row type, so any object may be stored
     * and unmatched classes fall into row type 2.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Read from the "Mediation" config key, defaulting to "0", every time a holder is created;
     * reloadAd branches on it, so it stays null until the first onCreateViewHolder call.
     */
    public String mediation;
    /**
     * Native ad last taken from the shared loader during a bind; onViewAttachedToWindow attaches
     * this same ad to every ad row it sees, and it stays null until a loaded ad has been bound.
     */
    public NativeAd nativeAd;
    /**
     * Main container of the most recently bound ad row, overwritten by every type 2 or 3 bind;
     * reloadAd loads the next ad into it.
     */
    public LinearLayout adContainer;
    /**
     * Fetched once in the constructor and used only to log the web-card click event.
     */
    public FirebaseAnalytics
analytics;
    /**
     * Replaced with a new PrefManager on every onCreateViewHolder; the web-card click path writes
     * through its editor, which relies on creation always happening before binding.
     */
    public PrefManager prefs;
    /**
     * Keeps the caller's list reference itself, so getItemCount and getItemViewType follow later
     * changes the caller makes to it.
     */
    public NativeAdListAdapter(Activity activity, ArrayList<Object> items)
    {
        this.activity=activity;
        this.items=items;
        // Obtain the FirebaseAnalytics instance.
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Checks run WebLinkItem, then Ad, then AdItem, and everything else becomes 2; for example
        // a String element yields type 2 and gets the ad row.
        Object item = items.get(position);

        if(item instanceof WebLinkItem)return 0;
        if(item instanceof Ad)return 1;
        if(item instanceof AdItem)return 3;
        else return 2;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Bound holders are never reused for another position, so the listeners, visibility
        // changes and animations set below cannot carry over into a different row.
        holder.setIsRecyclable(false);
        if(type==0)
        {
            WebItemHolder webItemHolder = (WebItemHolder) holder;
            WebLinkItem webLinkItem =(WebLinkItem) items.get(position);
            String title = webLinkItem.title;
            String url = webLinkItem.url;
            webItemHolder.imageView.setImageResource(webLinkItem.imageResId);
            webItemHolder.titleView.setText(webLinkItem.title);
            // The card animation restarts on every bind of a web-link row.
            Animation popup = AnimationUtils.loadAnimation(activity, R.anim.fade_in_scale);
            webItemHolder.cardView.startAnimation(popup);
            webItemHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = BundleUtils.fromPair("mCardView", "mCardView");
                    analytics.logEvent("mCardView", params);
                    // The network check comes first, so an offline tap always shows the fixed "No
                    // Internet Available" text even when the url is also empty.
                    if(NetworkUtils.isNetworkAvailable(activity)){
                        // A null or empty url shows the R.string.internet message and opens
                        // nothing.
                        if (url== null||url.isEmpty()){
                            Toast.makeText(activity, activity.getString(R.string.internet), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            AppConfig.getInt("count", 1);
                            // Taps are blocked for 500 ms: the card is made unclickable right
                            // after the restore is scheduled, and the posted runnable makes it
                            // clickable again, so a quick double tap cannot start two ad flows.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webItemHolder.cardView.setClickable(true);
                                }
                            }, 500);
                            webItemHolder.cardView.setClickable(false);
                            // The browser is started only from onComplete, so navigation waits
                            // until the full-screen ad helper reports completion.
                            Admob_Full_AD_New.getInstance().showAd(activity, new Admob_Full_AD_New.AdCallback() {
                                @Override
                                public void onComplete() {
                                    // The intent carries no extras; title and url are passed
                                    // through PrefManager's editor, each committed before
                                    // startActivity runs.
                                    Intent intent = new Intent(activity, CustomWebBrowser.class);
                                    prefs.editor.putString("title", title);
                                    prefs.editor.commit();
                                    prefs.editor.putString("url", url);
                                    prefs.editor.commit();
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    }else{
                        Toast.makeText(activity,"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else if(type==2)
        {
            AdMobStaticHolder admobStaticHolder = (AdMobStaticHolder)holder;
            // Recorded for reloadAd, so the next ad loads into whichever ad row was bound last.
            adContainer = admobStaticHolder.mainContainer;
            // Static fallback headline and body come from AppConfig, with string resources as the
            // defaults.
            admobStaticHolder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobStaticHolder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));
            String iconURL = "https://api2.adserver.example/our_ads_images/";
            // Icon and banner addresses are the fixed base path plus file names from config; Glide
            // loads them into the static views whether or not a native ad later replaces them.
            String iconSource = iconURL + AppConfig.getString("ad_static_ad_icon", "");
            Glide.with(activity).load(iconSource).into(admobStaticHolder.staticAppIcon);
            iconSource = iconURL + AppConfig.getString("ad_static_ad_banner_icon", "");
            Glide.with(activity).load(iconSource).into(admobStaticHolder.staticMedia);
            // With no configured click path the inner part of the fallback is hidden, and a click
            // opens nothing.
            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobStaticHolder.staticInner.setVisibility(View.GONE);
            }
            admobStaticHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no path there is nothing to open.
                    if (!AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                    }
                }
            });
            // The loader is shared through Splash_Screen; while its nativeAd is null nothing below
            // runs, so the row keeps the static fallback with the visibilities its layout
            // declares.
            BannerAdHelper loader = Splash_Screen.admobNativeLoader;

            if (loader.nativeAd == null) {

            } else {
                nativeAd = loader.nativeAd;
                // Asset views are registered with the NativeAdView first; getHeadlineView,
                // getBodyView, getCallToActionView and getIconView below return exactly these
                // views, which is why their casts succeed.
                admobStaticHolder.nativeAdView.setMediaView(admobStaticHolder.mediaView);
                admobStaticHolder.nativeAdView.setHeadlineView(admobStaticHolder.headlineView);
                admobStaticHolder.nativeAdView.setBodyView(admobStaticHolder.bodyView);
                admobStaticHolder.nativeAdView.setCallToActionView(admobStaticHolder.callToActionView);
                admobStaticHolder.nativeAdView.setIconView(admobStaticHolder.appIconView);
                admobStaticHolder.nativeAdView.setPriceView(admobStaticHolder.priceView);
                admobStaticHolder.nativeAdView.setStarRatingView(admobStaticHolder.starRatingView);
                admobStaticHolder.nativeAdView.setStoreView(admobStaticHolder.storeView);
                admobStaticHolder.nativeAdView.setAdvertiserView(admobStaticHolder.advertiserView);
                admobStaticHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                // Set NativeAd attributes on the NativeAdView.
                ((TextView) admobStaticHolder.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) admobStaticHolder.nativeAdView.getBodyView()).setText(nativeAd.getBody());
                // A missing call to action hides the button instead of showing empty text;
                // otherwise the same button gets its text twice, directly and through the
                // registered view.
                if (nativeAd.getCallToAction() == null) {
                    admobStaticHolder.callToActionView.setVisibility(View.GONE);
                } else {
                    admobStaticHolder.callToActionView.setText(nativeAd.getCallToAction());
                    ((Button) admobStaticHolder.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // Same rule for the icon: the icon view is hidden when the ad has none.
                if (nativeAd.getIcon() == null) {
                    admobStaticHolder.appIconView.setVisibility(View.GONE);
                } else {
                    ((ImageView) admobStaticHolder.nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                // Price, store, rating and advertiser views are hidden unconditionally, and the
                // static fallback layout is swapped out for the native container.
                admobStaticHolder.priceView.setVisibility(View.GONE);
                admobStaticHolder.storeView.setVisibility(View.GONE);
                admobStaticHolder.starRatingView.setVisibility(View.GONE);
                admobStaticHolder.advertiserView.setVisibility(View.GONE);
                admobStaticHolder.staticLayout.setVisibility(View.GONE);
                admobStaticHolder.mainContainer.setVisibility(View.VISIBLE);
                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                admobStaticHolder.nativeAdView.setNativeAd(nativeAd);

                // The loader holds one listener, so each bind replaces the previous one; only
                // onAdOpened acts, calling reloadAd so that opening the shown ad fetches a
                // replacement into adContainer.
                loader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                    @Override
                    public void onAdOpened() {
                        reloadAd(NativeAdListAdapter.this);
                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                };

            }
        }
        else if(type==3){
            // Same steps as the type 2 branch, on an AdMobNativeHolder built from the same layout;
            // the two branches must be changed together to keep these rows alike.
            AdMobNativeHolder admobStaticHolder = (AdMobNativeHolder) holder;
            adContainer = admobStaticHolder.mainContainer;
            admobStaticHolder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobStaticHolder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));
            String iconURL = "https://api2.adserver.example/our_ads_images/";
            String iconSource = iconURL + AppConfig.getString("ad_static_ad_icon", "");
            Glide.with(activity).load(iconSource).into(admobStaticHolder.staticAppIcon);
            iconSource = iconURL + AppConfig.getString("ad_static_ad_banner_icon", "");
            Glide.with(activity).load(iconSource).into(admobStaticHolder.staticMedia);
            AppConfig.getString("ad_static_ad_path", "");
            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobStaticHolder.staticInner.setVisibility(View.GONE);
            }
            admobStaticHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no path there is nothing to open.
                    if (!AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                    }
                }
            });
            // Both ad row types read the same loader, so they show the same native ad object.
            BannerAdHelper loader = Splash_Screen.admobNativeLoader;

            if (loader.nativeAd == null) {

            } else {
                nativeAd = loader.nativeAd;
                admobStaticHolder.nativeAdView.setMediaView(admobStaticHolder.mediaView);
                admobStaticHolder.nativeAdView.setHeadlineView(admobStaticHolder.headlineView);
                admobStaticHolder.nativeAdView.setBodyView(admobStaticHolder.bodyView);
                admobStaticHolder.nativeAdView.setCallToActionView(admobStaticHolder.callToActionView);
                admobStaticHolder.nativeAdView.setIconView(admobStaticHolder.appIconView);
                admobStaticHolder.nativeAdView.setPriceView(admobStaticHolder.priceView);
                admobStaticHolder.nativeAdView.setStarRatingView(admobStaticHolder.starRatingView);
                admobStaticHolder.nativeAdView.setStoreView(admobStaticHolder.storeView);
                admobStaticHolder.nativeAdView.setAdvertiserView(admobStaticHolder.advertiserView);
                admobStaticHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                // Set NativeAd attributes on the NativeAdView.
                ((TextView) admobStaticHolder.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) admobStaticHolder.nativeAdView.getBodyView()).setText(nativeAd.getBody());
                if (nativeAd.getCallToAction() == null) {
                    admobStaticHolder.callToActionView.setVisibility(View.GONE);
                } else {
                    admobStaticHolder.callToActionView.setText(nativeAd.getCallToAction());
                    ((Button) admobStaticHolder.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                if (nativeAd.getIcon() == null) {
                    admobStaticHolder.appIconView.setVisibility(View.GONE);
                } else {
                    ((ImageView) admobStaticHolder.nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                admobStaticHolder.priceView.setVisibility(View.GONE);
                admobStaticHolder.storeView.setVisibility(View.GONE);
                admobStaticHolder.starRatingView.setVisibility(View.GONE);
                admobStaticHolder.advertiserView.setVisibility(View.GONE);
                admobStaticHolder.staticLayout.setVisibility(View.GONE);
                admobStaticHolder.mainContainer.setVisibility(View.VISIBLE);
                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                admobStaticHolder.nativeAdView.setNativeAd(nativeAd);

                // Replaces the type 2 branch's listener as well, since both write the same loader
                // field.
                loader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                    @Override
                    public void onAdOpened() {
                        reloadAd(NativeAdListAdapter.this);
                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                };

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mediation and prefs are refreshed on every creation rather than once in the constructor,
        // so reloadAd sees the config value current at the latest creation.
        mediation =AppConfig.getString("Mediation", "0");
        prefs = new PrefManager(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType==0)
        {
            View view = inflater.inflate(R.layout.web_list_items, parent, false);
            RecyclerView.ViewHolder viewHolder = new WebItemHolder(view);
            return viewHolder;
        }
        else if(viewType==1)
        {
            // Type 1 rows use their own bordered layout; types 2 and 3 inflate one shared layout
            // and differ only in holder class.
            View view = inflater.inflate(R.layout.z_fb_native_ad_layout_3_with_border, parent, false);
            RecyclerView.ViewHolder viewHolder = new FbNativeAdHolder(view);
            return viewHolder;
        }
        else if(viewType==2)
        {
            View view = inflater.inflate(R.layout.z_admob_native_layout_11_with_border_for_list, parent, false);
            RecyclerView.ViewHolder viewHolder = new AdMobStaticHolder(view);
            return viewHolder;
        }else if(viewType == 3){
            View view = inflater.inflate(R.layout.z_admob_native_layout_11_with_border_for_list, parent, false);
            RecyclerView.ViewHolder viewHolder = new AdMobNativeHolder(view);
            return viewHolder;
        }
    // getItemViewType only yields 0, 1, 2 or 3, each handled above, so this null return is not
    // reached.
    return null;

    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Web cards need nothing on attach; only the two ad holder types are handled.
        if (holder instanceof WebItemHolder) {
            //  If  holder is WebItemHolder Class
        }
        else
        {
            if (holder instanceof AdMobStaticHolder) {
                //   Button Animation start
                final AdMobStaticHolder staticHolder = (AdMobStaticHolder) holder;
                // The call-to-action animation runs only when ad_button_anim is "1" and
                // time_between is 1, its default; for example ad_button_anim "1" with time_between
                // 2 gives no animation.
                if (AppConfig.getString("ad_button_anim", "0").equals("1")) {
                    if (AppConfig.getInt("time_between", 1) == 1) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                        staticHolder.callToActionView.startAnimation(anim);
                    }
                }

                // Re-attaches the adapter's last bound native ad to this row each time it
                // attaches; with none bound yet the row is left as it is.
                if (nativeAd == null) {
                } else {
                    staticHolder.nativeAdView.setMediaView(staticHolder.mediaView);
                    staticHolder.nativeAdView.setNativeAd(nativeAd);
                }
            }
            else if (holder instanceof AdMobNativeHolder) {
                //   Button Animation start
                final AdMobNativeHolder staticHolder = (AdMobNativeHolder) holder;
                // Same animation rule as for AdMobStaticHolder.
                if (AppConfig.getString("ad_button_anim", "0").equals("1")) {
                    if (AppConfig.getInt("time_between", 1) == 1) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                        staticHolder.callToActionView.startAnimation(anim);
                    }
                }

                // Same re-attach step, using the one shared nativeAd field.
                if (nativeAd == null) {
                } else {
                    staticHolder.nativeAdView.setMediaView(staticHolder.mediaView);
                    staticHolder.nativeAdView.setNativeAd(nativeAd);
                }
            }
        }
    }

    /**
     * Static so loader listeners can call it with the adapter; mediation "0" reloads through
     * admobNativeLoader, any other value through nativeAdLoader, each into the adapter's last
     * adContainer.
     */
    public static void reloadAd(final NativeAdListAdapter adapter) {
        if (adapter.mediation.equals("0")) {

            BannerAdHelper loader = Splash_Screen.admobNativeLoader;
            loader.loadAd(adapter.activity, adapter.adContainer, "11");
            // After starting the load, each branch swaps the loader's listener for one that holds
            // this adapter.
            loader.listener = new AdmobReloadListener(adapter);
        } else {
            BannerAdLoader loader = Splash_Screen.nativeAdLoader;
            loader.loadAd(adapter.activity, adapter.adContainer, "21");
            loader.listener = new MediationReloadListener(adapter);
        }
    }

    /**
     * Holds two view sets from one layout, the static fallback views and the native ad asset
     * views; onBindViewHolder decides which set is visible.
     */
    public class AdMobStaticHolder extends RecyclerView.ViewHolder
    {
        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInner;
        public LinearLayout mainContainer;
        public RelativeLayout staticLayout;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionView;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingView;
        public TextView storeView;
        public TextView advertiserView;
        public NativeAdView nativeAdView;
        public AdMobStaticHolder(View itemView) {
            super(itemView);
            staticAppIcon = itemView.findViewById(R.id.ad_static_app_icon);
            staticMedia = itemView.findViewById(R.id.ad_static_media);
            staticHeadline = itemView.findViewById(R.id.ad_static_headline);
            staticBody = itemView.findViewById(R.id.ad_static_body);
            staticInner = itemView.findViewById(R.id.ll_static_ad_inner);
            mainContainer = itemView.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = itemView.findViewById(R.id.rl_static_layout_11);

            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            appIconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingView = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.ad_view);
        }
    }

    /**
     * Performs the same lookups as AdMobStaticHolder on the same layout, giving type 3 rows a
     * holder class of their own.
     */
    public class AdMobNativeHolder extends RecyclerView.ViewHolder
    {
        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInner;
        public LinearLayout mainContainer;
        public RelativeLayout staticLayout;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionView;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingView;
        public TextView storeView;
        public TextView advertiserView;
        public NativeAdView nativeAdView;
        public AdMobNativeHolder(View itemView) {
            super(itemView);
            staticAppIcon = itemView.findViewById(R.id.ad_static_app_icon);
            staticMedia = itemView.findViewById(R.id.ad_static_media);
            staticHeadline = itemView.findViewById(R.id.ad_static_headline);
            staticBody = itemView.findViewById(R.id.ad_static_body);
            staticInner = itemView.findViewById(R.id.ll_static_ad_inner);
            mainContainer = itemView.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = itemView.findViewById(R.id.rl_static_layout_11);

            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            appIconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingView = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.ad_view);
        }
    }

    /**
     * Keeps only the item root view for type 1 rows.
     */
    public class FbNativeAdHolder extends RecyclerView.ViewHolder
    {
        public View rootView;
        public FbNativeAdHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            TextView nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            MediaView mediaView = itemView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = itemView.findViewById(R.id.native_ad_body);
        }
    }
    /**
     * Views for a web-link card: the clickable card, its image and its title.
     */
    public class WebItemHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView titleView;
        public CardView cardView;
        public WebItemHolder(View itemView) {
            super(itemView);
            cardView=itemView.findViewById(R.id.card_view);
            imageView=itemView.findViewById(R.id.images_states);
            titleView=itemView.findViewById(R.id.text_view_title);
        }
    }

}
