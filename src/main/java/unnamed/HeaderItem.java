/*
 * A header row that StickyHeaderViewAdapter draws with the fuel-price header layout;
 * HeaderViewBinder shows its state.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

/**
 * A state header above its cities.
 */
public class HeaderItem extends ListItem implements StickyItem {
    public String state;

    public HeaderItem(String state) {
        this.state = state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fuelpriceheader;
    }
}
