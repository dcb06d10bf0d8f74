/*
 * Hosts two news list pages, Hindi and English, in a ViewPager with matching tabs, and opens on
 * the page given by the "pos" extra. setupViewPager builds one NewsListFragment per language,
 * passing language id 0 or 1 under "name", and registers them with NewsPagerAdapter in tab order.
 * The toolbar home item goes back.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class News_Pager_Activity extends BaseActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String position;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__pager_);

        toolbar=findViewById (R.id.tool_bar);
        setSupportActionBar (toolbar);
        getSupportActionBar ().setTitle ("News");
        toolbar.setTitleTextColor (Color.WHITE);
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);

        // "pos" must be present and hold a numeric string, because it is parsed with
        // Integer.parseInt, which throws on anything else.
        position = getIntent().getExtras ().getString ("pos");

        viewPager = findViewById(R.id.viewpager);
        tabLayout=findViewById(R.id.tabs);

        // A limit of 2 keeps the other page's fragment alive, so switching tabs does not rebuild
        // its list or fetch again from offset 0.
        viewPager.setOffscreenPageLimit(2);

        // The tabs are linked before the adapter is set; TabLayout listens for the pager's adapter
        // being set and builds its tabs from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        // This runs after setupViewPager, so the adapter and its two pages exist when the start
        // page is chosen.
        viewPager.setCurrentItem(Integer.parseInt(position));
    }

    /**
     * Each fragment gets its own Bundle, so their arguments are not shared. The addFrag order sets
     * the tab index, which here equals the language id: 0 for Hindi and 1 for English.
     */
    private void setupViewPager(ViewPager viewPager) {
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager());
        Bundle b = new Bundle();
        NewsListFragment newsListFragment = new NewsListFragment();
        int pos = 0;
        b.putInt("name", pos);
        newsListFragment = new NewsListFragment();
        newsListFragment.setArguments(b);
        adapter.addFrag(newsListFragment, "Hindi");

        b = new Bundle();
        NewsListFragment newsListFragment2 = new NewsListFragment();
        pos = 1;
        b.putInt("name", pos);
        newsListFragment2 = new NewsListFragment();
        newsListFragment2.setArguments(b);
        adapter.addFrag(newsListFragment2, "English");

        viewPager.setAdapter(adapter);
        // tell the pager and its observers that the page list changed
        adapter.notifyDataSetChanged();
    }

    /**
     * Pages and tab titles are kept in parallel lists at matching indices. getCount reports how many
     * fragments were added.
     */
    public class NewsPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Adding to both lists in one call keeps each fragment at the same index as its tab title.
         */
        public void addFrag(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow sends the home id, which is treated as a back press.
                onBackPressed ();
                return true;

            default:
                return super.onOptionsItemSelected (item);
        }
    }
}
