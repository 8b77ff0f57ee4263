// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; the map keeps its markers, lines and camera. A camera move that changes the
// position is reported to the OnCameraChangeListener (onCameraChange, then onCameraChangeFinish) on the main Looper, as after a user's pan.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnCameraChangeListener cameraListener;
    private CameraPosition camera;

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    /**
     * The AMap SDK moves the camera at once without animation; here moveCamera shares
     * animateCamera's path, so the listener is also called later through the main Looper.
     */
    public void moveCamera(CameraUpdate update) { animateCamera(update); }

    public void animateCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : camera != null ? camera.zoom : 10f;
        if (camera != null && camera.zoom == zoom && camera.target.latitude == update.target.latitude
                && camera.target.longitude == update.target.longitude) return;
        CameraPosition position = camera = new CameraPosition(update.target, zoom);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraListener == null) return;
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinish(position);
        });
    }
}
