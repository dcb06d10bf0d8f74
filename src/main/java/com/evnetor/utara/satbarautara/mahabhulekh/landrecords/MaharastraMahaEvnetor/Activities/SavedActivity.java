/*
 * Reads every saved record once through SavedDatabaseHelper.getAll and shows them in a vertical
 * RecyclerView through the inner SavedAdapter. Each bound row gets its own listeners for opening,
 * sharing and deleting, which receive the adapter, the item and its position and do the actual
 * work. The adapter reads the activity's items field for both the count and the rows. The list
 * shown is therefore that snapshot until items changes.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.SavedDatabaseHelper;
import unnamed.SavedItem;

/**
 * Lists the saved records of table saved; a row opens its image, and each row can be shared or
 * deleted.
 */
public class SavedActivity extends BaseActivity {
    public String label;
    public SavedDatabaseHelper dbHelper;
    public List<SavedItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        dbHelper = new SavedDatabaseHelper(this);
        // Read on the main thread before the adapter is attached; the adapter indexes this list by
        // position.
        items = dbHelper.getAll();
        RecyclerView list = findViewById(R.id.saved_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SavedAdapter());
    }

    public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.SavedHolder> {
        /**
         * Lets the row listeners, which receive this adapter, reach the enclosing screen.
         */
        public SavedActivity activity = SavedActivity.this;

        /**
         * The file saveBitmapToGallery wrote for this photo value.
         */
        public String findImagePath(String stored) {
            // Builds the path from the public Pictures directory without checking that the file
            // exists: a stored value r12 gives Pictures/Mahabhumi/r12.png.
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Mahabhumi/" + stored + ".png";
        }

        @Override
        public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SavedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_row, parent, false));
        }

        @Override
        public void onBindViewHolder(SavedHolder holder, int position) {
            SavedItem item = items.get(position);
            holder.name.setText(item.name);
            // Joins four fields as type : vil, tah, dist. String concatenation prints a null field
            // as the text null.
            holder.place.setText(item.type + " : " + item.vil + ", " + item.tah + ", " + item.dist);
            // New listeners are made on every bind and replace the ones a recycled holder had, so
            // a reused row always acts on its current item.
            holder.itemView.setOnClickListener(new ShowSavedAdClickListener(this, item, position));
            holder.share.setOnClickListener(new ShareSavedClickListener(this, item, position));
            holder.delete.setOnClickListener(new DeleteSavedClickListener(this, item, position));
        }

        @Override
        public int getItemCount() {
            // Size of the getAll snapshot; an empty table gives an empty list.
            return items.size();
        }

        /**
         * Looks up the four row views once per inflated row, so binding only sets text and
         * listeners.
         */
        public class SavedHolder extends RecyclerView.ViewHolder {
            public TextView name, place;
            public View share, delete;

            public SavedHolder(View view) {
                super(view);
                name = view.findViewById(R.id.saved_name);
                place = view.findViewById(R.id.saved_place);
                share = view.findViewById(R.id.saved_share);
                delete = view.findViewById(R.id.saved_delete);
            }
        }
    }
}
