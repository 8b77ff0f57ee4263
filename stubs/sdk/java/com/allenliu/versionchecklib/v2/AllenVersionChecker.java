// Stand-in for CheckVersionLib (com.allenliu.versionchecklib, not served): entry point; keeps the running missions so they can be cancelled.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();
    private OkHttpClient client;

    public static AllenVersionChecker getInstance() { return INSTANCE; }

    public RequestVersionBuilder requestVersion() { return new RequestVersionBuilder(); }

    public synchronized void cancelAllMission() {
        for (DownloadBuilder mission : missions) mission.cancel();
        missions.clear();
    }

    public synchronized void add(DownloadBuilder mission) { missions.add(mission); }

    public synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
