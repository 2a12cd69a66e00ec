/*
 * Response holding a three-level region tree in which provinces contain cities and cities contain
 * counties, each level with an area code and a name.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CountryBean extends BaseBean{
    
    public List<ProvinceBean> province;

    public static class ProvinceBean implements IPickerViewData {
        public String area_code;
        public String area;
        public List<CityBean> city;

        /**
         * Returns the area name as the picker option text, so the area code is not part of what
         * the picker shows.
         */
        @Override
        public String getPickerViewText() {
            return this.area;
        }
    }

    public static class CityBean implements IPickerViewData {
        public String area_code;
        public String area;
        public List<CountyBean> county;

        @Override
        public String getPickerViewText() {
            return this.area;
        }
    }

    public static class CountyBean implements IPickerViewData {
        public String area_code;
        public String area;

        @Override
        public String getPickerViewText() {
            return this.area;
        }
    }
}
