/*
 * A RecyclerView adapter that inflates one row per app, binds its name and first icon, and sets a
 * click handler that opens the link with ACTION_VIEW. Rows follow the apps list by position, so
 * the list must not change without notifying the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.ArrayList;

/**
 * One row per recommended app: its icon and name; a tap opens the app's link.
 */
public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.AppHolder> {
    public Activity activity;
    public ArrayList<RecommendedApp> apps;

    public RecommendedAppsAdapter(Activity activity, ArrayList<RecommendedApp> apps, int columns, String mode) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.recommended_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final RecommendedApp app = apps.get(position);
        holder.name.setText(app.name);
        // Only icon is loaded into the row. Glide.with(activity) ties the load to the activity's
        // lifecycle.
        Glide.with(activity).load(app.icon).into(holder.icon);
        // The handler is set again on every bind, so a recycled row opens the app it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not check the link. If no app can handle the intent,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter; its views are found once per
     * holder.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.rec_app_icon);
            name = view.findViewById(R.id.rec_app_name);
        }
    }
}
