/*
 * Shows one news item in full, picked by the "position" extra from the "news_list" list carried in
 * the intent. onCreate sets up the toolbar, fills in the title, HTML description, formatted date
 * and image, chooses the "see more" label from the "Language" extra, and loads a banner ad.
 * Tapping that label stores the item's title and link in PrefManager and opens CustomWebBrowser.
 * The up arrow and the home menu item both go through onBackPressed, which logs an analytics event
 * before the normal back handling.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.CustomWebBrowser;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.NewsItem;
import unnamed.PrefManager;

public class News_FullDescActivity extends BaseActivity {

    public Toolbar toolbar;
    public PrefManager preferences;
    public List<NewsItem> newsList;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * language is compared with "0" to choose the label text; mediation is read from AppConfig
     * with "0" as its default.
     */
    public String language, mediation;

    @Override
    public void onBackPressed() {
        // Logs a one-entry bundle under the activity's name, then lets the dispatcher run the
        // default back behaviour.
        Bundle bundle = BundleUtils.fromPair("onBackPressed","onBackPressed");
        firebaseAnalytics.logEvent("News_FullDescActivity",bundle);

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_full_desc_activity);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        toolbar=findViewById (R.id.tool_bar);
        setSupportActionBar (toolbar);
        getSupportActionBar ().setTitle ("News Details");
        toolbar.setTitleTextColor (Color.WHITE);
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);

        this.preferences = new PrefManager(this);
        TextView descText=findViewById(R.id.descText);
        TextView newsRef=findViewById(R.id.newsRef);
        TextView timeTextView = (TextView) findViewById(R.id.timeTextView);
        ImageView halfImageView = findViewById (R.id.halfImageView);
        TextView titleText = (TextView) findViewById(R.id.titleText);

        // position defaults to 0. The code needs news_list to be present and to contain that
        // position, and it needs the Language extra to be non-null for the equals check below.
        final int position = getIntent().getIntExtra("position",0);
        language = getIntent().getStringExtra("Language");
        newsList = (List<NewsItem>) getIntent().getSerializableExtra("news_list");
        NewsItem selectedNews = (NewsItem) getIntent().getSerializableExtra("news_model");

        setTitle (newsList.get (position).title);
        titleText.setText (newsList.get (position).title);
        // The description is rendered as HTML, so markup from the feed shows as formatted text.
        descText.setText(Html.fromHtml(newsList.get (position).description));

        mediation= AppConfig.getString("Mediation", "0");
        if(language.equals("0")){
            newsRef.setText("और जानिए");
        }else{
            newsRef.setText("See More");
        }

        //Date and Time
        String createdTime = (newsList.get(position).created);
        // A missing or empty created value leaves the time view as laid out.
        if(createdTime!=null && !createdTime.isEmpty()){
            createdTime = formatDate(createdTime);
            timeTextView.setText(createdTime);
        }

        //full screen Image
        String imgUrl = newsList.get (position).imageUrl;
        // The image is skipped when there is no URL or the layout has no such view; exceptions
        // from Glide are printed rather than thrown.
        if (imgUrl!=null && !imgUrl.isEmpty () && halfImageView!=null){
            try {
                Glide.with(this).load(imgUrl).placeholder(R.color.white).fitCenter().centerCrop().into(halfImageView);
            }catch (Exception e){
                e.printStackTrace ();
            }

        }


        newsRef.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time from the same list entry the screen was built
                // from.
                String url = newsList.get (position).link;
                String title = newsList.get(position).title;

                if (url!=null && !url.isEmpty ()) {
                    Intent intent = new Intent(News_FullDescActivity.this, CustomWebBrowser.class);
                    // Title and URL travel through PrefManager, each committed synchronously
                    // before the browser starts, because the intent carries no extras.
                    preferences.editor.putString("title", title);
                    preferences.editor.commit();
                    preferences.editor.putString("url", url);
                    preferences.editor.commit();
                    startActivity(intent);
                }

            }
        });

        // Admob banner
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad admobBanner = new Custom_Banner_Ad();
        if (mediation.equals("0")) {
            admobBanner.reload_admob_banner_Ad(News_FullDescActivity.this, bannerContainer);
        } else {
            admobBanner.reload_admob_banner_Ad(News_FullDescActivity.this, bannerContainer);
        }
    }

    /**
     * Parses createdTime with the input pattern and reformats it as an English weekday, day and
     * short month. A parse failure is printed and gives an empty string, which onCreate then shows
     * as blank text.
     */
    private String formatDate(String createdTime) {
        String time_str = "";
        SimpleDateFormat sdf,sdf1;
        Date date;
        if (!createdTime.isEmpty()) {
            try {
                sdf = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                date = sdf.parse(createdTime);
                sdf1 = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
                time_str = sdf1.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time_str;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is handled entirely by the back path, so returning true stops further
        // navigation.
        onBackPressed ();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed ();
                return true;

            default:
                return super.onOptionsItemSelected (item);
        }
    }
}
