/*
 * Tests the news screens against WebServiceStub. News_Pager_Activity holds a Hindi and an English
 * NewsListFragment tab and opens on the tab named by the pos extra; each tab pages in more items
 * as it scrolls. A row opens News_FullDescActivity with the list position and language. The
 * article's link leaves url and title in PrefManager's preferences and starts CustomWebBrowser.
 * Helpers reach into the fragments' fields directly, and waitFor advances the looper's own clock
 * as well as real time, so delayed posts run too.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.CustomWebBrowser;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import unnamed.NewsItem;
import unnamed.PrefManager;
import webstub.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @BeforeClass
    public static void server() throws Exception {
        WebServiceStub.start();
    }

    /**
     * Each round moves the paused looper on by 20 ms of its clock and sleeps 20 ms of real time,
     * for up to 400 rounds. It never fails on timeout; callers check afterwards. The final 100 ms
     * runs whatever the finishing work posted.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static News_Pager_Activity pager(String pos) {
        return Robolectric.buildActivity(News_Pager_Activity.class, new Intent().putExtra("pos", pos)).setup().get();
    }

    private static NewsListFragment tab(News_Pager_Activity activity, int index) throws Exception {
        // The index follows the tab order: 0 is Hindi, 1 is English.
        NewsListFragment tab = (NewsListFragment) ((News_Pager_Activity.NewsPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
        waitFor(() -> tab.adapter != null);
        return tab;
    }

    private static String title(NewsListFragment tab, int position) {
        // Scrolling and then idling lays out the row, so findViewByPosition returns it instead of
        // null for an off-screen position.
        tab.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = tab.layoutManager.findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.news_title)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds an article from a one-item list with an empty link, so only language and created vary
     * between calls.
     */
    private static News_FullDescActivity article(String language, String created) {
        NewsItem item = new NewsItem();
        item.title = "T";
        item.description = "<p>D</p>";
        item.created = created;
        item.link = "";
        ArrayList<NewsItem> list = new ArrayList<>();
        list.add(item);
        return Robolectric.buildActivity(News_FullDescActivity.class, new Intent().putExtra("position", 0)
                .putExtra("Language", language).putExtra("news_list", list).putExtra("news_model", item)).setup().get();
    }

    @Test
    public void eachTabListsItsLanguage() throws Exception {
        News_Pager_Activity activity = pager("1");
        // pos arrives as a string; "1" selects the English tab.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Hindi", activity.tabLayout.getTabAt(0).getText());
        assertEquals("English", activity.tabLayout.getTabAt(1).getText());
        NewsListFragment hindi = tab(activity, 0), english = tab(activity, 1);
        assertEquals(3, hindi.adapter.getItemCount());
        assertEquals("भूमि अभिलेख अब ऑनलाइन", title(hindi, 0));
        assertEquals("खसरा खतौनी में सुधार", title(hindi, 2));
        // 20 items is the first page; more come only on scroll.
        assertEquals(20, english.adapter.getItemCount());
        assertEquals("Land news 1", title(english, 0));
    }

    @Test
    public void scrollingLoadsTheNextPageAndTheLastItemShows() throws Exception {
        NewsListFragment english = tab(pager("1"), 1);
        // A page request that fails (the test server serves no language 5) lets the next scroll ask again.
        english.loading = true;
        english.loadNews(20, english.apiKey, 5);
        waitFor(() -> english.progressBar.getVisibility() == View.GONE);
        // A large scroll reaches the list's end and triggers the next page, taking the English
        // list from 20 to 25 items.
        english.recyclerView.scrollBy(0, 100000);
        waitFor(() -> english.adapter.getItemCount() == 25);
        assertEquals(25, english.adapter.getItemCount());
        assertEquals("Land news 25", title(english, 24));
    }

    @Test
    public void rowOpensTheArticleWithItsFieldsAndTheLinkOpensTheBrowser() throws Exception {
        News_Pager_Activity activity = pager("0");
        NewsListFragment hindi = tab(activity, 0);
        title(hindi, 1);
        hindi.layoutManager.findViewByPosition(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // position is the row tapped, and Language is the pager's pos string passed on unchanged.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("0", intent.getStringExtra("Language"));

        News_FullDescActivity article = Robolectric.buildActivity(News_FullDescActivity.class, intent).setup().get();
        assertEquals("नए गाँव के नक्शे जारी", text(article, R.id.titleText));
        assertEquals("जिलों के नए नक्शे जारी हुए।", text(article, R.id.descText).trim());
        assertEquals("Sat, 13 May", text(article, R.id.timeTextView));
        assertEquals("और जानिए", text(article, R.id.newsRef));

        article.findViewById(R.id.newsRef).performClick();
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(CustomWebBrowser.class.getName(), browser.getComponent().getClassName());
        SharedPreferences prefs = new PrefManager(article).preferences;
        // The article's url and title are left in PrefManager's preferences alongside the browser
        // intent.
        assertEquals("https://api.ads-config.example/news/article.html?id=2", prefs.getString("url", null));
        assertEquals("नए गाँव के नक्शे जारी", prefs.getString("title", null));
    }

    @Test
    public void rules() {
        // The date shows as "EEE, dd MMM".
        News_FullDescActivity english = article("1", "2023-06-01 08:30:00");
        assertEquals("Thu, 01 Jun", text(english, R.id.timeTextView));
        // The link's text follows the language: Hindi for "0", English otherwise.
        assertEquals("See More", text(english, R.id.newsRef));
    }
}
