/*
 * Lets the user pick a place on a map inside the area named by the "area" extra, then posts it as
 * a PoiSelectedEvent and closes. At start, a search on the area name moves the camera to the first
 * hit. Each time the camera stops, its center is reverse-geocoded, and a POI search within 1000 m
 * of that center fills the list and is saved in pois. Focusing the search field hides the map and
 * empties the list so submitted queries can show their matches; leaving the field or pressing
 * cancel brings back the map and the saved nearby list. AMap searches run asynchronously, so list
 * updates arrive later through listener callbacks.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.PoiItemAdapter;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailAreaActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.searchview)
    SearchView searchview;

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from mMapView in onCreate; all camera moves, markers and map listeners go through it.
     */
    private AMap aMap;

    private PoiItemAdapter adapter;

    /**
     * The text field inside the SearchView, found by its platform id, so its focus can be watched
     * and cleared directly.
     */
    private EditText searchEditText;

    /**
     * Placed by screen pixels rather than by coordinates, at the point where the camera target was
     * when the map loaded.
     */
    private Marker centerMarker;
    /**
     * A new instance is created on every reverseGeocode call.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Last map center used for searching; it is written on each camera stop and in reverseGeocode,
     * and read by both the reverse-geocode query and the 1000 m POI bound.
     */
    private LatLonPoint centerPoint;

    private String area;
    private String areaCode;

    /**
     * Latest non-empty nearby results, kept so that leaving the search (focus loss or cancel) can
     * put them back in the list; null until the first nearby search returns items.
     */
    private List<PoiItem> pois;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_detail_area);

        // Keeps the soft keyboard from opening when the screen appears, even though the search
        // field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //绑定注解
        ButterKnife.bind(this);
        // getStringExtra gives null for a missing extra; area is later put in front of every
        // search keyword.
        areaCode = getIntent().getStringExtra("areaCode");
        area = getIntent().getStringExtra("area");

        tvTitleBar.setText("定位地址");

        // The MapView needs the activity's lifecycle calls; onResume, onPause and onDestroy are
        // forwarded further down.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        // 地图默认缩放
        aMap = mMapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // 地图缩放控件
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);

        // Installs the camera-stop and map-loaded listeners before any search can move the camera.
        initMap();

        // Empty keyword with type 0: searches the area name alone and moves the camera to the
        // first result, which then produces the nearby list.
        searchPoi("", 0);

        initRecyclerView();

        // A submitted query searches area plus the query text with type 1, so matches replace the
        // list without moving the map; returning false leaves the SearchView's default handling in
        // place.
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // 触发查询的时间
                searchPoi(query, 1);
                searchview.setFocusable(false);
                searchview.setFocusableInTouchMode(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any edit to the query text hides the map.
                mMapView.setVisibility(View.GONE);
                return false;
            }
        });
        // The field is looked up by resource name at runtime because SearchView offers no accessor
        // for its inner EditText.
        int searchSrcTextId = searchview.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        searchEditText = searchview.findViewById(searchSrcTextId);
        searchEditText.clearFocus();
        // Gaining focus clears the list so only query matches appear. Losing focus restores the
        // map and the saved nearby list, installs the map listeners again, hides the keyboard and
        // moves focus to the map view.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mMapView.setVisibility(View.GONE);
                    adapter.setNewData(new ArrayList<PoiItem>());
                } else {
                    mMapView.setVisibility(View.VISIBLE);
                    adapter.setNewData(pois);
                    initMap();
                    hideKeyboard();
                    searchEditText.clearFocus();
                    mMapView.setFocusable(true);
                    mMapView.setFocusableInTouchMode(true);
                }
            }
        });
    }

    /**
     * Only onCameraChangeFinish acts: after any drag or programmatic move ends, the new center is
     * reverse-geocoded, which refreshes the nearby list. Setting the listeners again replaces the
     * earlier ones, so calling this more than once does not stack them.
     */
    void initMap() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // 监听屏幕拖动
            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                centerPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
                LatLng latLng =
                        new LatLng(position.target.latitude, position.target.longitude);
                reverseGeocode(latLng);
            }
        });

        // Waits until the map has loaded before placing the center marker and geocoding the
        // starting center.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();//显示位置图标
            }
        });

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_address_dingwei));
        // 隐藏定位信息
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);// 隐藏定位按钮
        aMap.setMyLocationEnabled(false); // 关闭定位图层
    }

    /**
     * Converts the camera target to screen pixels and pins the marker there. The 0.5/0.5 anchor
     * puts the icon's middle on the point, and z-index 1 draws it above overlays with a lower
     * index. It then looks up the address of that point.
     */
    private void addCenterMarker() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);

        //设置图标
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_marker)));
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        centerMarker.setZIndex(1.0f);

        reverseGeocode(latLng);
    }

    /**
     * Chains two asynchronous searches. First it reverse-geocodes the point within 200 m. On
     * success it searches POIs by the district name inside a 1000 m circle around centerPoint,
     * taking page 0 with at most 30 items. Items lacking area data get it from the geocoded
     * address.
     */
    private void reverseGeocode(LatLng latLng) {
        centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        geocodeSearch = new GeocodeSearch(this);
        // 第一个参数表示一个LatLonPoint，第二参数表示范围多少米
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, "autonavi");
        // 设置异步逆地理编码请求
        geocodeSearch.getFromLocationAsyn(query);

        // 设置经纬度查询地址请求监听
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A failed search (no network, service error) brings no address, so there is
                // nothing to search nearby.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) return;
                // These four values from the center's address fill in POIs that come back without
                // their own area fields.
                final String adCode = result.getRegeocodeAddress().getAdCode();
                final String district = result.getRegeocodeAddress().getDistrict();
                final String city = result.getRegeocodeAddress().getCity();
                final String province = result.getRegeocodeAddress().getProvince();

                final PoiSearch.Query poiQuery = new PoiSearch.Query(district, "", "");
                poiQuery.setPageSize(30);
                poiQuery.setPageNum(0);
                PoiSearch poiSearch = new PoiSearch(PlaceDetailAreaActivity.this, poiQuery);
                // 设置搜索区域为以中心点为圆心，其周围1000米范围
                poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true));
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult result, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (result != null && result.getQuery() != null) {
                                // Only a response whose query equals the one sent here is used;
                                // others are ignored.
                                if (result.getQuery().equals(poiQuery)) {
                                    result.getSearchSuggestionCitys();
                                    List<PoiItem> pois = result.getPois();
                                    // A null or empty result leaves both the list and the saved
                                    // pois unchanged.
                                    if (pois != null && pois.size() > 0) {
                                        for (PoiItem poiItem : pois) {
                                            // Example: a POI with an empty adName takes the city,
                                            // province and district of the map center, so
                                            // selecting it still yields a full area.
                                            if (poiItem.getAdName() == null || TextUtils.isEmpty(poiItem.getAdName())) {
                                                poiItem.setCityName(city);
                                                poiItem.setProvinceName(province);
                                                poiItem.setAdName(district);
                                            }
                                            if (poiItem.getAdCode() == null || TextUtils.isEmpty(poiItem.getAdCode())) {
                                                poiItem.setAdCode(adCode);
                                            }
                                        }
                                        // 保存周边结果，搜索结束后恢复列表用
                                        PlaceDetailAreaActivity.this.pois = pois;
                                        adapter.setNewData(pois);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                    }
                });
                poiSearch.searchPOIAsyn();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

        });
    }

    /**
     * Back closes the screen. Cancel restores the map and saved list, clears the field and its
     * focus, then reruns the area search, which moves the camera back to the area's first hit and
     * so refreshes the nearby results.
     */
    @OnClick({R.id.iv_left, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_cancel:
                mMapView.setVisibility(View.VISIBLE);
                adapter.setNewData(pois);
                hideKeyboard();
                searchEditText.setText("");
                searchEditText.clearFocus();
                mMapView.setFocusable(true);
                mMapView.setFocusableInTouchMode(true);
                searchPoi("", 0);
                break;
        }
    }

    /**
     * The adapter starts with no data; every later list change goes through setNewData.
     */
    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiItemAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);

        // A tapped item is posted as a PoiSelectedEvent on EventBusHelper.eventBus before the
        // screen closes. If it has no adCode, a district search on its adName supplies one first,
        // and the event is sent only when that search succeeds.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PoiItem poiItem = (PoiItem) adapter.getItem(position);
                if (poiItem.getAdCode() == null || TextUtils.isEmpty(poiItem.getAdCode())) {
                    //根据获取的城市名称去搜索城市的id
                    DistrictSearch search = new DistrictSearch(MyApplication.getAppContext());
                    DistrictSearchQuery query = new DistrictSearchQuery();
                    query.setKeywords(poiItem.getAdName());
                    query.setShowBoundary(true);
                    search.setQuery(query);
                    search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
                        @Override
                        public void onDistrictSearched(DistrictResult districtResult) {
                            if (districtResult != null) {
                                if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS && !districtResult.getDistrict().isEmpty()) {
                                    // Takes the first matching district as the source of the
                                    // adCode; with none the screen stays open.
                                    DistrictItem districtItem = districtResult.getDistrict().get(0);

                                    //得到城市定位对应的id
                                    poiItem.setAdCode(districtItem.getAdcode());

                                    EventBusHelper.eventBus.post(new EventMessages.PoiSelectedEvent(poiItem));
                                    finish();
                                }
                            }
                        }
                    });
                    search.searchDistrictAnsy();
                } else {
                    EventBusHelper.eventBus.post(new EventMessages.PoiSelectedEvent(poiItem));
                    finish();
                }
            }
        });
    }

    /**
     * 以区域名称加关键字搜索poi
     *
     * @param keyword 搜索关键字
     * @param type    0：地图移动到第一个结果；其它：在列表中显示结果
     */
    void searchPoi(String keyword, final int type) {

        // Query text is area followed directly by the keyword; for keyword "" it is the area name
        // alone.
        final PoiSearch.Query poiQuery = new PoiSearch.Query(area + keyword, "", "");
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // 搜索poi的结果
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getQuery() != null) {

                        if (result.getQuery().equals(poiQuery)) {
                            result.getSearchSuggestionCitys();
                            // 取得第一页的poiitems数据，页数从数字0开始
                            List<PoiItem> poiItems = result.getPois();
                            //去除无用数据
                            for (int i = 0; i < poiItems.size(); i++) {
                                PoiItem poiItem = poiItems.get(i);
                                LogUtils.error(poiItem.getSnippet());
                                if (ValidationUtils.isEmpty(poiItem.getProvinceName())) {
                                    poiItems.remove(poiItem);
                                    i--;
                                }
                            }
                            // Type 0 leaves the list alone: it moves the camera to the first
                            // remaining item and reverse-geocodes it, which in turn fills the list
                            // with that spot's nearby places.
                            if (type == 0) {
                                if (poiItems != null && poiItems.size() > 0) {
                                    LatLonPoint point = poiItems.get(0).getLatLonPoint();
                                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                                    reverseGeocode(latLng);
                                }
                            } else if (poiItems != null && poiItems.size() > 0) {
                                adapter.setNewData(poiItems);
                            } else {
                                adapter.setNewData(new ArrayList<PoiItem>());
                            }
                        } else {
                            // A response for another query, a null result or a failed search all
                            // clear the list.
                            adapter.setNewData(new ArrayList<PoiItem>());
                        }
                    } else {
                        adapter.setNewData(new ArrayList<PoiItem>());
                    }
                } else {
                    adapter.setNewData(new ArrayList<PoiItem>());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }

        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 隐藏输入法
     */
    public void hideKeyboard() {
        // The focused view supplies the window token; when nothing has focus the keyboard is left
        // alone. With HIDE_NOT_ALWAYS, a keyboard that was opened with SHOW_FORCED stays open.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Forwards the activity's lifecycle to the MapView, which needs these calls to manage its
     * rendering and resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
