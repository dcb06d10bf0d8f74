/*
 * A RecyclerView adapter that binds NewsItem entries from a list of Object, loads each image with
 * Glide and sets a click handler on every bind. The click starts News_FullDescActivity with the
 * position, the item's language, the item itself and the whole list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news.News_FullDescActivity;

import java.io.Serializable;
import java.util.List;

/**
 * News rows (title, image, source). A tap opens the article with the whole list and its position.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    public Activity activity;
    public List<Object> items;

    public NewsAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(activity).inflate(R.layout.news_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        // Every entry must be a NewsItem, or the cast throws ClassCastException.
        final NewsItem item = (NewsItem) items.get(position);
        holder.title.setText(item.title);
        holder.source.setText(item.source);
        // A white placeholder shows until the image arrives. Glide.with(activity) ties the request
        // to the activity's lifecycle.
        Glide.with(activity).load(item.imageUrl).placeholder(R.color.white).into(holder.image);
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        // The position is captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, News_FullDescActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("Language", item.language);
                // The cast to Serializable works only when the list itself is serializable, such
                // as an ArrayList, and every entry must be Serializable too.
                intent.putExtra("news_list", (Serializable) items);
                // NewsItem is Serializable, so this call uses the Serializable overload of
                // putExtra.
                intent.putExtra("news_model", item);
                activity.startActivity(intent);
            }
        });
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        public TextView title, source;
        public ImageView image;

        public NewsHolder(View view) {
            super(view);
            title = view.findViewById(R.id.news_title);
            source = view.findViewById(R.id.news_source);
            image = view.findViewById(R.id.news_image);
        }
    }
}
