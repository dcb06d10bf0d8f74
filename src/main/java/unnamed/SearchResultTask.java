/*
 * A Runnable that takes a LandActivity and a parsed jsoup Document but stores neither, so running
 * it changes no state.
 */
package unnamed;

import org.jsoup.nodes.Document;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Stage 6 of the bridge, which nothing reaches: does nothing.
 */
public class SearchResultTask implements Runnable {

    public SearchResultTask(LandActivity activity, Document document) {
    }

    @Override
    public void run() {
    }
}
