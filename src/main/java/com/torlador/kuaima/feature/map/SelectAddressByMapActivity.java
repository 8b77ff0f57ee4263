/*
 * Lets the user pick an address on a map and returns it to the caller as a PoiItem result. On
 * start it checks location permission, takes a single location fix and moves the camera there.
 * Each time the camera stops, the centre is reverse-geocoded for city and township, and a POI
 * search around it fills the list. Typing fetches suggestions, and picking one moves the camera
 * and searches there. Tapping a POI opens a dialog for extra detail, and saving returns the item,
 * plus the township as "street" when it is known.
 */
package com.torlador.kuaima.feature.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;

import app.dialog.TipsDialogBuilder;
import app.util2.DensityUtils;
import com.dravador.util.ToastUtils;
import com.torlador.kuaima.widget.dialog.SupplementaryAddrDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选址
 */
public class SelectAddressByMapActivity extends AppCompatActivity implements
        OnClickListener, AMapLocationListener, OnItemClickListener,
        TextWatcher, AMap.OnCameraChangeListener, OnGeocodeSearchListener {

    private MapView mapView = null;
    private AMap aMap;
    private RelativeLayout backView;
    private AutoCompleteTextView searchInput;
    private AMapLocationClient locationClient;
    private ListView poiListView;
    private PoiAdapter poiAdapter;
    // 当前城市，用于搜索
    private String city;
    // 用于存放逆地理编码的位置
    private LatLonPoint centerPoint;
    private GeocodeSearch geocodeSearch;
    private ProgressDialog loadingDialog;
    /**
     * Created on the first POI tap and reused for later taps.
     */
    SupplementaryAddrDialog addressDialog;
    // 街道
    private String township;
    /**
     * Extra key under which the chosen PoiItem is returned; the caller must read the same key.
     */
    private String locationExtraKey = "key_current_location";

    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.lv_search)
    ListView mLvSearch;
    @BindView(R.id.iv_reStartLocation)
    ImageView iv_reStartLocation;
    private Unbinder unbinder;

    // 默认显示的地图界面
    private boolean showingMap = true;


    private void initViews(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮
        aMap.setOnCameraChangeListener(this);
        backView = findViewById(R.id.rl_back);
        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.addTextChangedListener(this);
        searchInput.setOnItemClickListener(this);
        backView.setOnClickListener(this);
        // adapter
        poiListView = findViewById(R.id.poiListView);
        poiAdapter = new PoiAdapter(this);
        poiListView.setOnItemClickListener(this);
        poiListView.setAdapter(poiAdapter);
        // 地址反查
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        loadingDialog = new ProgressDialog(this);

        // Each tap builds a fresh location client and replaces the field before locating again.
        iv_reStartLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新开启定位
                locationClient = LocationClientFactory.create(SelectAddressByMapActivity.this, LocationClientFactory.defaultOption(), SelectAddressByMapActivity.this);
                startLocating();
            }
        });
    }

    /**
     * Does nothing when no client has been created yet.
     */
    private void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }


    private void startLocating() {
        // Without fine-location permission it asks with request code 200 and stops;
        // onRequestPermissionsResult resumes locating for that code. With permission it shows the
        // spinner, which onLocationChanged dismisses.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            showLoadingDialog();
            locationClient.startLocation();
        }
    }


    private void showPermissionDeniedDialog() {
        // Shown after a denial. The positive button opens this app's system settings page with
        // request code 1315, and onActivityResult restarts locating for that code; the negative
        // button does nothing.
        new TipsDialogBuilder(this).build().setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.location_permission_content))
                .setContentHeight(DensityUtils.dp2px(this, 60.0F))
                .setNegativeButtonRed(getString(R.string.no),
                        new TipsDialogBuilder.NegativeListener() {
                            @Override
                            public void onNegative(View v) {
                            }
                        }, false)
                .setPositiveButton(getString(R.string.to_system_setting),
                        new TipsDialogBuilder.PositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 1315);
                            }
                        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // startLocating checks the permission again, so if it is still missing the request is made
        // again.
        if (requestCode == 1315) {
            //已拒绝过权限，然后按提示打开权限回来之后 继续定位
            startLocating();
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        // Stored so onRegeocodeSearched can re-centre on this same point after the lookup returns.
        centerPoint = new LatLonPoint(target.latitude, target.longitude);
        searchAddress(centerPoint);
        // The POI search uses whatever city was last set by a location fix or reverse geocode.
        PoiSearchHelper.getInstance(SelectAddressByMapActivity.this)
                .bindAdapter(poiAdapter)
                .searchPois("", city, cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    @Override
    public void onClick(View v) {
        // The back button first returns from the search panel to the map and only cancels when the
        // map is already showing; the other two ids switch from the map to the search panel.
        switch (v.getId()) {
            case R.id.rl_back: {
                if (!showingMap) {
                    ll_map.setVisibility(View.VISIBLE);
                    mLlSearch.setVisibility(View.GONE);
                    showingMap = true;
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            }
            case R.id.autoCompleteTextView:
            case R.id.iv_reStartLocation: {
                if (showingMap) {
                    ll_map.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.VISIBLE);
                    showingMap = false;
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_select_address_by_map);
        // 设置状态栏颜色和字体
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        unbinder = ButterKnife.bind(this);
        initViews(state);
        // The client must exist before startLocating, which uses it directly when permission is
        // already granted.
        locationClient = LocationClientFactory.create(this, LocationClientFactory.defaultOption(), this);
        startLocating();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        if (null != locationClient) {
            stopLocating();
            locationClient.onDestroy();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (parent.getId() == R.id.poiListView) {
            // The clicked row index maps directly into the adapter's current items.
            final PoiItem poiItem = (PoiItem) poiAdapter.getItem(position);
            // The dialog is built once, but its save handler is set again on each tap so that it
            // returns the item tapped last.
            if (addressDialog == null) {
                addressDialog = new SupplementaryAddrDialog(this) {

                };
            }
            addressDialog.show();
            // Region joins province, city and district; address joins snippet and then title.
            addressDialog.setRegion(poiItem.getProvinceName() + poiItem.getCityName()+poiItem.getAdName());
            addressDialog.setAddress(poiItem.getSnippet() + poiItem.getTitle());
            addressDialog.findViewById(R.id.btSave).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressDialog.dismiss();
                    // The user's extra input is carried back inside the PoiItem's type description
                    // field.
                    poiItem.setTypeDes(addressDialog.getInput());

                    Intent intent = new Intent();
                    intent.putExtra(locationExtraKey, poiItem);
                    // township comes from the last successful reverse geocode and is left out when
                    // there has been none.
                    if (township != null) {
                        intent.putExtra("street", township);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Clicks from the suggestion dropdown land here; position indexes the helper's tip
            // list, so this relies on the dropdown listing the tips in that same order.
            AddressTipSearch inputTipSearch = AddressTipSearch
                    .getInstance(SelectAddressByMapActivity.this);
            Tip tip = inputTipSearch.getTips().get(position);
            if (tip != null && tip.getPoint() != null) {
                // Zoom 19 matches the level used when centring on the located position.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 19f));
                PoiSearchHelper.getInstance(SelectAddressByMapActivity.this)
                        .bindAdapter(poiAdapter).searchPois("", city, tip.getPoint().getLatitude(),
                        tip.getPoint().getLongitude());
            } else {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.no_result));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: the first press leaves the search panel, and a press on the map
        // cancels and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!showingMap) {
                ll_map.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.GONE);
                showingMap = true;
                return false;
            } else {
                setResult(RESULT_CANCELED);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stopping at once makes this a one-shot fix; the re-locate button starts a new client.
        stopLocating();
        dismissLoadingDialog();
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation
                        .getLatitude(), amapLocation.getLongitude()), 19f));
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                String address = amapLocation.getCity() + amapLocation.getDistrict()
                        + amapLocation.getStreet();
                if (!TextUtils.isEmpty(amapLocation.getAoiName())) {
                    address = address + amapLocation.getAoiName();
                } else {
                    address = address + amapLocation.getPoiName() + getString(R.string.near);
                }
                // The city from the fix scopes later tip and POI searches until a reverse geocode
                // replaces it.
                city = amapLocation.getCity();
                PoiSearchHelper.getInstance(SelectAddressByMapActivity.this)
                        .bindAdapter(poiAdapter).searchPois("", city, latitude, longitude);
            } else {
                ToastUtils.showToast(this, getString(R.string.can_not_get_location));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.can_not_get_location));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        dismissLoadingDialog();
        // 1000 is treated as success; any other code is shown as a raw number in a toast.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Updates the city and township shared by the searches and the returned result.
                city = regeocodeResult.getRegeocodeAddress().getCity();
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                        + getString(R.string.near);
                // Re-centres on the point that was looked up.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                        centerPoint.getLatitude(), centerPoint.getLongitude())));
                township = regeocodeResult.getRegeocodeAddress().getTownship();
            } else {
                Toast.makeText(getApplicationContext(), R.string.no_address_found, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(getApplicationContext(), String.valueOf(i), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {//权限回调
            // An empty grantResults array, as from a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//申请到权限
                // The client already exists from onCreate or from the re-locate button.
                locationClient.startLocation();//开始定位
            } else {
                showPermissionDeniedDialog();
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box sends no request, so the dropdown keeps its last suggestions.
        if (s.length() <= 0) {
            return;
        }
        AddressTipSearch inputTipSearch = AddressTipSearch.getInstance(SelectAddressByMapActivity.this);
        // Rebinding on every change points the shared helper at this activity's view.
        inputTipSearch.bindInputView(searchInput);
        // Sends the trimmed text with the current city, which is still null before any location
        // fix or geocode.
        inputTipSearch.requestTips(s.toString().trim(), city);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 展现进度条
     */
    public void showLoadingDialog() {
        // The dialog is configured and shown only when it is not already visible, so repeated
        // calls do not stack.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.show();
        }
    }

    /**
     * 关闭进度条
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 查询经纬度对应的地址，逆地理编码
     */
    public void searchAddress(LatLonPoint point) {
        // Looks up an address within radius 200 of the point, using AMap coordinates; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Backs the POI list; updateResults replaces items as a whole, and each row reads its PoiItem
     * fields directly.
     */
    class PoiAdapter extends BaseAdapter {

        private List<PoiItem> items = new ArrayList<PoiItem>();

        public PoiAdapter(Context c) {
        }

        public void updateResults(List<PoiItem> items) {
            // The list is kept by reference; an empty result hides the list view and shows a toast
            // asking the user to search again.
            this.items = items;
            if (items.size() > 0) {
                poiListView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(SelectAddressByMapActivity.this, getString(R.string.no_result_please_input_again));
                poiListView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // Recycled rows reuse the ViewHolder stored in their tag, which skips inflation and
            // view lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.commontips_item, null);
                holder.icon = (ImageView) view.findViewById(R.id.locate_icon);
                holder.titleView = (TextView) view
                        .findViewById(R.id.building_tv);
                holder.addressView = (TextView) view
                        .findViewById(R.id.area_tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The first row gets the current-location icon and its own colours; every other row is
            // reset to the plain icon and colours, which recycled views need.
            if (position == 0) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon_now));
                holder.titleView.setTextColor(Color.parseColor("#FF9D06"));
                holder.addressView.setTextColor(Color.parseColor("#FF9D06"));
            } else {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
                holder.titleView.setTextColor(Color.parseColor("#4A4A4A"));
                holder.addressView.setTextColor(Color.parseColor("#7b7b7b"));
            }

            PoiItem item = (PoiItem) getItem(position);
            holder.titleView.setText(item.getTitle());
            // The address line joins province, city, district and snippet with no separators.
            String address = item.getProvinceName() + item.getCityName() + item.getAdName()
                    + item.getSnippet();
            holder.addressView.setText(address);

            return view;
        }

        private class ViewHolder {
            public ImageView icon;
            public TextView titleView;
            public TextView addressView;
        }
    }
}
