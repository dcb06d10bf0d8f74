/*
 * Creates one Volley queue lazily on the first call and returns that same instance afterwards;
 * building it from the application context keeps it from holding the passed activity.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the whole app.
 */
public class VolleyClient {
    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
