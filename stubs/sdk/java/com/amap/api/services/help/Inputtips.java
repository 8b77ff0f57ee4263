// Stand-in for the AMap search SDK (com.amap.api.services, not served): an input-tips request answers (code 1000, on the main Looper) with a tip for
// each place of the stand-in's table (Places) whose name or address holds the keyword (in the query's city when it is limited to it).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        // The city filter applies only when cityLimit is set, and each tip gets only a name and a
        // point, not the district or address that AMap SDK tips carry.
        for (PoiItem place : Places.search(query.keyword, null, query.cityLimit ? query.city : null, null, 0)) {
            Tip tip = new Tip();
            tip.setName(place.getTitle());
            tip.setPoint(place.getLatLonPoint());
            tips.add(tip);
        }
        InputtipsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(tips, 1000));
    }
}
