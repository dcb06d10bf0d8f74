/*
 * Shows a paged news list for one language and loads 20 items per request as the user scrolls.
 * onCreateView reads the language id from the "name" argument and the stored API key, then
 * requests the first page. A scroll listener requests the next page when the last visible row
 * comes within prefetchThreshold rows of the end. loadNews posts each request through the shared
 * Volley queue, and parseNews appends the returned items to newsList, creating the adapter on the
 * first page and refreshing it after later pages. The loading flag is set after each
 * scroll-triggered request and cleared by parseNews or the error listener, so scrolling starts
 * only one extra request at a time.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.NewsAdapter;
import unnamed.NewsItem;
import unnamed.VolleyClient;

public class NewsListFragment extends Fragment {
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds NewsItem objects and is handed to NewsAdapter, so new pages are appended here and the
     * adapter sees them after a notify; nothing in this code clears it.
     */
    public List<Object> newsList = new ArrayList<>();
    public ProgressBar progressBar;
    public String apiKey;
    public boolean loading;
    /**
     * Row count the layout manager reported at the last scroll, compared against totalNews to stop
     * paging and used as the offset of the next request.
     */
    public int itemCount;
    /**
     * totalNews comes from the server's total_news; languageId picks the request's category id in
     * loadNews.
     */
    public int lastVisibleItem, prefetchThreshold = 3, totalNews, languageId;

    public NewsListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news,
                container, false);

        Bundle bundle;
        bundle = this.getArguments();
        if (bundle != null) {
            // The pager passes 0 for the Hindi page and 1 for the English page; without arguments
            // languageId stays 0.
            languageId = bundle.getInt("name");
        }
        TextView tv = (TextView) view.findViewById(R.id.text);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_HistoryLoader);

        // Sent as the Apikey header on every request; it is an empty string if nothing was stored
        // under "api_key".
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
        apiKey = sharedPrefs.getString("api_key", "");
        layoutManager = new LinearLayoutManager(getActivity());

        // The adapter is still null here; parseNews attaches the layout manager and a real adapter
        // once the first page arrives.
        recyclerView.setAdapter(adapter);
        // The first page starts at offset 0 and does not set loading.
        loadNews(0, apiKey, languageId);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // return if fetched all
                if (itemCount >= totalNews) {
                    return;
                }
                // The counts are refreshed only after the early return, so that check uses the
                // count from the previous scroll; before the first page is parsed, totalNews and
                // itemCount are both 0 and scrolling loads nothing.
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // loading is cleared once a page parses or its request fails; bad JSON leaves it true.
                if (!loading
                        && itemCount <= lastVisibleItem + prefetchThreshold) {
                    // With 20 rows loaded and row 17 the last visible one, 20 <= 17 + 3 holds, so
                    // the next page is requested at offset 20, the number of rows already held.
                    loadNews(itemCount, apiKey, languageId);
                    loading = true;
                }
            }
        });

        return view;
    }

    /**
     * Static, so it works through the fragment passed in. Every field is read with a throwing
     * getter, so a missing or mistyped field ends the loop; items added before that point stay in
     * newsList, but the adapter is not refreshed.
     */
    public static void parseNews(NewsListFragment fragment, JSONObject response) {
        try {
            JSONObject responseInfo = response.getJSONObject("response");
            // The total lives in a nested "response" object, while the "news" array sits at the
            // top level of the same reply.
            fragment.totalNews = responseInfo.getInt("total_news");
            JSONArray newsArray = response.getJSONArray("news");
            for (int i = 0; i < newsArray.length(); i++) {
                JSONObject jSONObject = newsArray.getJSONObject(i);
                NewsItem model = new NewsItem();
                // read without being kept; a missing field still ends parsing
                jSONObject.getString("id");
                jSONObject.getString("category_id");
                jSONObject.getInt("news_source_id");
                model.title = jSONObject.getString("news_name");
                model.languageId = jSONObject.getString("language_id");
                model.shortDescription = jSONObject.getString("short_description");
                jSONObject.getString("video_link");
                model.link = jSONObject.getString("news_link_url");
                model.imageUrl = jSONObject.getString("thumb_image_1");
                model.created = jSONObject.getString("created");
                model.categoryName = jSONObject.getString("category_name");
                model.source = jSONObject.getString("news_source_name");
                jSONObject.getString("type");
                // The same language_id value is stored in both languageId and language.
                model.language = jSONObject.getString("language_id");
                model.description = jSONObject.getString("description");
                fragment.newsList.add(model);
            }
            // The first successful page attaches the layout manager and the adapter. Later pages
            // only notify, because the adapter wraps this same list.
            if (fragment.adapter == null) {
                fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                fragment.adapter = new NewsAdapter(fragment.getActivity(), fragment.newsList);
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.loading = false;
        } catch (JSONException e) {
        }
    }


    /**
     * Shows the spinner and posts a form request for one page of up to 20 items, starting at
     * offset, to the news_by_cat_lang_id endpoint.
     */
    public final void loadNews(final int offset, final String apiKey, final int languageId) {
        int categoryId = 0;

        // languageId 0 sends category id 6; any other value, such as 1 from the English page,
        // sends 24.
        if (languageId == 0) {
            categoryId = 6;
        } else {
            categoryId = 24;
        }
        progressBar.setVisibility(View.VISIBLE);
        final int finalCategoryId = categoryId;
        StringRequest request = new StringRequest(Request.Method.POST,
                ApiUrls.buildUrl("/news_by_cat_lang_id"), new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                try {
                    JSONObject response = new JSONObject(stringResponse);
                    // The spinner is hidden only after the body parses as JSON; a body that is not
                    // JSON leaves it visible.
                    progressBar.setVisibility(View.GONE);
                    parseNews(NewsListFragment.this, response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the spinner is hidden and the next scroll asks again.
                progressBar.setVisibility(View.GONE);
                loading = false;
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("id", String.valueOf(finalCategoryId));
                params.put("language_id", String.valueOf(languageId));
                // The page size of 20 matches the offset stepping, which advances by the number of
                // rows already loaded.
                params.put("limit", "20");
                params.put("offset", String.valueOf(offset));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Apikey", apiKey);
                return params;
            }
        };
        // The request goes on the queue from VolleyClient; Volley delivers both listeners on the
        // main thread, so they can touch views and fields directly.
        VolleyClient.getRequestQueue(getActivity()).add(request);

    }
}
