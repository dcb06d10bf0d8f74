/*
 * POSTs the token as form field device_token to the "/register" URL built by ApiUrls.buildUrl,
 * using the app-wide queue from VolleyClient. On success, the api_key from the JSON body is
 * written with commit. A missing key or malformed JSON only prints a stack trace and leaves any
 * stored key unchanged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the push token to the app's API and keeps the "api_key" it answers with in the "GCM"
 * preferences, where the news request reads it.
 */
public class TokenRegistration {
    public static Listener listener;

    public static void register(final Context context, final String token) {
        // The error listener is null, so on a network or HTTP failure nothing is stored and the
        // caller is not told.
        VolleyClient.getRequestQueue(context).add(new StringRequest(Request.Method.POST, ApiUrls.buildUrl("/register"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String apiKey = new JSONObject(response).getString("api_key");
                    // commit writes synchronously and returns once the preference file is saved.
                    context.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", apiKey).commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Because the method is POST, Volley form-encodes these params as the request
                // body.
                params.put("device_token", token);
                return params;
            }
        });
    }

    public interface Listener {
    }
}
