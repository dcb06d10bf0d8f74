/*
 * Builds Dictionary_Activity under Robolectric, drains the main looper and then checks its
 * RecyclerView row by row. Each position is bound directly through the adapter. Ad rows, which
 * lack a txt_term view, are told apart from term rows, whose text must match landTerms and
 * landTermDescriptions in order.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void dictionaryListsItsTerms() {
        Dictionary_Activity dictionary = Robolectric.buildActivity(Dictionary_Activity.class).setup().get();
        // Runs any work that setup posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dictionary.findViewById(R.id.recyclerView_webFragment);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The 84 rows are 76 terms plus 8 ad rows, at positions 0, 11, 22, 33, 44, 55, 66 and 77.
        assertEquals(84, adapter.getItemCount());

        int terms = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder for its own view type, so no layout pass is needed to
            // reach it.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView term = row.itemView.findViewById(R.id.txt_term);
            if (term == null) {
                // Ad rows (first, then before every tenth term) stay empty with no ad.
                assertEquals(0, i % 11);
                continue;
            }
            TextView description = row.itemView.findViewById(R.id.txt_description);
            // terms indexes the arrays separately from i so ad rows are skipped; for example, i 12
            // is the term at index 10.
            assertEquals(Dictionary_Activity.landTerms[terms], term.getText().toString());
            assertEquals(Dictionary_Activity.landTermDescriptions[terms], description.getText().toString());
            terms++;
        }
        assertEquals(76, terms);
    }
}
