/*
 * Shows one location on an AMap map. onCreate reads latitude and longitude strings from the
 * launching intent, centres the camera on them at zoom 13 and places a draggable marker with the
 * iv_marker image. Each lifecycle callback forwards to the MapView, which the map needs to manage
 * its own state. Tapping the back icon finishes the activity.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.quatetra.thinktanklogistics.R;

public class MarkerActivity extends AppCompatActivity {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker);
        // Must follow setContentView so the bound views exist, and must come before tvTitleBar and
        // mMapView are used.
        ButterKnife.bind(this);

        tvTitleBar.setText("地图");
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        // Both extras must be present and numeric: Double.parseDouble throws on null or on text
        // such as "abc", which stops onCreate. For example, "30.5" and "114.3" give LatLng(30.5,
        // 114.3).
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        AMap aMap = mMapView.getMap();

        LatLng latlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Moves the camera at once, without animation, at zoom level 13.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,13));

        MarkerOptions markerOption = new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_marker)))
                .draggable(true)
                .visible(true);

        // Only one marker is added, and it is not kept, so the activity holds no reference to it
        // afterwards.
        aMap.addMarker(markerOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    //重写onResume方法
    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMapView.onResume();
    }

    //重写onPause方法
    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
