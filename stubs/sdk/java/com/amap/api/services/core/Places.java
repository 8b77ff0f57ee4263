// Stand-in for the AMap search SDK (com.amap.api.services, not served): its own small table of places, from which the POI search,
// the input tips and the reverse geocoder answer. Each place has its province, city, district (with adcode) and township.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    /** name, address, type, latitude, longitude, province, city, district, adcode, township */
    private static final String[][] ROWS = {
            {"科技园大厦", "科技南路18号", "商务住宅", "22.5405", "113.9530", "广东省", "深圳市", "南山区", "440305", "粤海街道"},
            {"海岸城公寓", "文心五路33号", "商务住宅", "22.5170", "113.9360", "广东省", "深圳市", "南山区", "440305", "粤海街道"},
            {"南头古城小区", "南头街88号", "商务住宅", "22.5440", "113.9230", "广东省", "深圳市", "南山区", "440305", "南头街道"},
            {"南山农贸市场", "南山大道1001号", "购物服务", "22.5300", "113.9300", "广东省", "深圳市", "南山区", "440305", "南头街道"},
            {"华强北大厦", "华强北路1002号", "商务住宅", "22.5430", "114.0850", "广东省", "深圳市", "福田区", "440304", "华强北街道"},
            {"天河公寓", "天河路208号", "商务住宅", "23.1320", "113.3230", "广东省", "广州市", "天河区", "440106", "石牌街道"},
    };

    private Places() {}

    /** Places whose name or address holds the keyword, of the type and in the city when given, within radius metres of the centre when given, nearest first. */
    public static List<PoiItem> search(String keyword, String type, String city, LatLonPoint center, int radius) {
        // Unlike the AMap search service, results come only from ROWS, so a keyword matching none
        // of these six places finds nothing.
        List<PoiItem> out = new ArrayList<>();
        for (String[] r : ROWS) {
            if (!empty(keyword) && !r[0].contains(keyword) && !r[1].contains(keyword)) continue;
            if (!empty(type) && !type.equals(r[2])) continue;
            if (!empty(city) && !city.equals(r[6])) continue;
            if (center != null && metres(center, point(r)) > radius) continue;
            // The id joins the adcode with the item's place in this result, so the same place can
            // get different ids in different searches, unlike AMap's fixed POI ids.
            PoiItem item = new PoiItem("B" + r[8] + out.size(), point(r), r[0], r[1]);
            item.provinceName = r[5];
            item.cityName = r[6];
            item.adName = r[7];
            out.add(item);
        }
        if (center != null) out.sort(Comparator.comparingDouble(p -> metres(center, p.getLatLonPoint())));
        return out;
    }

    /** The place nearest to the point within radius metres, as {formatted address, city, township}; null if there is none. */
    public static String[] address(LatLonPoint at, float radius) {
        String[] best = null;
        for (String[] r : ROWS) if (metres(at, point(r)) <= radius && (best == null || metres(at, point(r)) < metres(at, point(best)))) best = r;
        return best == null ? null : new String[]{best[5] + best[6] + best[7] + best[9] + best[1], best[6], best[9]};
    }

    private static LatLonPoint point(String[] r) { return new LatLonPoint(Double.parseDouble(r[3]), Double.parseDouble(r[4])); }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** Great-circle distance in metres. */
    static double metres(LatLonPoint a, LatLonPoint b) {
        double f1 = Math.toRadians(a.getLatitude()), f2 = Math.toRadians(b.getLatitude());
        double df = f2 - f1, dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
