/*
 * Groups small payload classes for events. Nested classes in an interface are implicitly public
 * and static, so callers create them as new EventMessages.TextEvent(...) without an outer
 * instance. Each class stores its constructor arguments in public, mutable fields.
 */
package com.quatetra.thinktanklogistics.common.util.event;

import com.amap.api.services.core.PoiItem;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;

public interface EventMessages {
    class TextEvent {
        public String text;
        public TextEvent(String text) {
            this.text = text;
        }
    }

    class CountEvent {
        public int count;
        public CountEvent(int count) {
            this.count = count;
        }
    }

    /**
     * Has no fields, so only its type carries meaning.
     */
    class RefreshEvent {

    }

    class PositionEvent {
        public int index;
        public PositionEvent(int index) {
            this.index = index;
        }
    }

    class RequestCodeEvent {
        public int code;
        public RequestCodeEvent(int code) {
            this.code = code;
        }
    }

    class ResultCodeEvent {
        public int value;
        public ResultCodeEvent(int value) {
            this.value = value;
        }
    }

    /**
     * Pairs the chosen place with an int position. Nothing here bounds position, so any range
     * check is up to whoever reads it.
     */
    class PlaceSelectedEvent {
        public JPlaceBean.PlaceListBean place;
        public int position;
        public PlaceSelectedEvent(JPlaceBean.PlaceListBean place, int position) {
            this.place = place;
            this.position = position;
        }
    }

    class PoiSelectedEvent {
        public PoiItem poi;
        public PoiSelectedEvent(PoiItem poi) {
            this.poi = poi;
        }
    }

    class DriverFrequentEvent {
        public JDriverFrequentBean.FrequentListBean frequent;
        public DriverFrequentEvent(JDriverFrequentBean.FrequentListBean frequent) {
            this.frequent = frequent;
        }
    }

    class GoodsSelectedEvent {
        public JGoodsListBean.GoodsListBean goods;
        public GoodsSelectedEvent(JGoodsListBean.GoodsListBean goods) {
            this.goods = goods;
        }
    }

    class StatusEvent {
        public int status;
        public StatusEvent(int status) {
            this.status = status;
        }
    }

    /**
     * Like RefreshEvent, a field-less type whose class alone is the signal.
     */
    class ClearEvent {

    }

}
