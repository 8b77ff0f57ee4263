// Stand-in for zxing-lite (com.king.zxing, not served): there is no camera preview or decoder here; the scan feedback switches, kept as given.
package com.king.zxing;

public class CaptureHelper {
    boolean playBeep, vibrate;

    public CaptureHelper playBeep(boolean playBeep) { this.playBeep = playBeep; return this; }

    public CaptureHelper vibrate(boolean vibrate) { this.vibrate = vibrate; return this; }
}
