/*
 * A city row holding state, name and id. Only cityName is shown, by CityViewBinder.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

public class CityItem extends ListItem {
    public String state;
    public String cityName;
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.fuelprice_item;
    }
}
