/*
 * Shows a map with a marker at the receiver's position, a marker at the driver's position and a
 * blue line joining them. It then centers the camera once on the device's own location. The four
 * coordinates come from start through handleBundle, and they must be in place before initData
 * draws. Location starts only once the fine-location permission is granted. If it is refused, the
 * app settings screen opens, and location starts again when the user returns. The activity's
 * lifecycle calls are forwarded to the MapView, which the AMap map view needs in order to create,
 * resume, pause, save and destroy its state.
 */
package com.torlador.kuaima.feature.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.feature.map.LocationClientFactory;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.ToastUtils;

public class DeliveryMapActivity extends BaseActivity implements AMapLocationListener {

    private AMap aMap;

    private AMapLocationClient locationClient;

    MapView mapView;

    /**
     * All four coordinates stay at 0.0 unless handleBundle receives a bundle.
     */
    private double receiverLng;//收货人经纬度
    private double receiverLat;
    private double driverLng;//司机经纬度
    private double driverLat;

    /**
     * Takes latitude before longitude for each point, and sends them in bundle keys that
     * handleBundle reads back.
     */
    public static void start(@NonNull BaseActivity baseActivity, double receiverLat, double receiverLng, double driverLat,double driverLng) {
        Bundle bundle = new Bundle();
        bundle.putDouble("receiver_lat",receiverLat);
        bundle.putDouble("receiver_lng",receiverLng);
        bundle.putDouble("driver_lat",driverLat);
        bundle.putDouble("driver_lng",driverLng);
        baseActivity.openActivity(bundle, DeliveryMapActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.delivery_road));
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mapView = (MapView) findViewById(R.id.amap);
        // The MapView must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);//是否显示+-按钮

        LatLng latLngReceiver = new LatLng(receiverLat, receiverLng);// 经纬度
        aMap.addMarker(new MarkerOptions().position(latLngReceiver) //加点
                .icon(BitmapDescriptorFactory //图标
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_beneficiary)))
                .setFlat(true));//设置marker平贴地图效果

        LatLng latLngDriver = new LatLng(driverLat, driverLng);
        aMap.addMarker(new MarkerOptions().position(latLngDriver)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_label_location)))
                .setFlat(true));

        //设置路线
        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(latLngReceiver);
        latLngs.add(latLngDriver);
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)//所有点的经纬度生成的集合
                .width(20)//线的宽度
                .color(getResources().getColor(R.color.blue_288dff)));//线的颜色
        // The listener is this activity, so a fix arrives in onLocationChanged.
        locationClient = LocationClientFactory.create(this,
                LocationClientFactory.defaultOption(), this);
        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is the one onRequestPermissionsResult checks before it starts
            // location.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        } else {
            locationClient.startLocation(); //启动定位
        }

    }

    @Override
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
           // getDouble returns 0.0 for any key that is missing.
           receiverLat = bundle.getDouble("receiver_lat");
           receiverLng = bundle.getDouble("receiver_lng");
           driverLat = bundle.getDouble("driver_lat");
           driverLng = bundle.getDouble("driver_lng");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_map;
    }


    //判断用户是否重新给app授权
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1310 marks a return from the app settings screen opened when permission was
        // refused.
        if (requestCode == 1310) {
            locationClient.startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed first, then the location client is stopped and destroyed, before
        // the superclass call.
        mapView.onDestroy();//销毁地图
        if (null != locationClient) {
            stopLocating();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping on the first callback makes this a one-time fix that only centers the camera.
        stopLocating();
        // An error code of 0 means the fix succeeded. The camera then moves to it at zoom level
        // 15.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            LatLng locationLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationLatlng,15));
        } else {
            ToastUtils.showToast(DeliveryMapActivity.this, getString(R.string.location_failed_text));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    //检查这个权限的申请结果，当用户授权后启动定位即可
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which can happen when the request is interrupted, is ignored.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限
                locationClient.startLocation(); //启动定位
            } else {
                //没有拿到权限 提示用户需要授权才能使用APP
                Toast.makeText(this, R.string.no_permission_hint, Toast.LENGTH_LONG).show();
                // Opens this app's own settings page, built as a package: URI from getPackageName.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                //打开系统的应用设置界面
                startActivityForResult(intent, 1310);
            }
        }
    }
    @Override

    protected void onResume() {

        super.onResume();

        mapView.onResume();

    }

    @Override

    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);

    }

    /**
     * 停止定位
     */
    private void stopLocating() {
        // Guarded because onDestroy and onLocationChanged can both call this, and the client may
        // be null.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }
}
