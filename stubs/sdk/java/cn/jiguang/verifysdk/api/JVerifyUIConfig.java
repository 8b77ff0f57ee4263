// Stand-in for JVerification (cn.jiguang.verifysdk, not served): the auth-page look; the builder keeps every setting it is given.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    final Map<String, Object> settings;

    JVerifyUIConfig(Map<String, Object> settings) { this.settings = Collections.unmodifiableMap(settings); }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String key, Object... values) {
            settings.put(key, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        @SuppressWarnings("unchecked")
        private Builder add(String key, Object... values) {
            ((List<Object>) settings.computeIfAbsent(key, k -> new ArrayList<>())).add(Arrays.asList(values));
            return this;
        }

        public Builder setNavTransparent(boolean b) { return put("navTransparent", b); }
        public Builder setNavReturnBtnHidden(boolean b) { return put("navReturnBtnHidden", b); }
        public Builder setNeedCloseAnim(boolean b) { return put("needCloseAnim", b); }
        public Builder setNeedStartAnim(boolean b) { return put("needStartAnim", b); }
        public Builder overridePendingTransition(int enterAnim, int exitAnim) { return put("pendingTransition", enterAnim, exitAnim); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoHidden(boolean b) { return put("logoHidden", b); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoImgPath(String s) { return put("logoImgPath", s); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumberTextBold(boolean b) { return put("numberTextBold", b); }
        public Builder setSloganHidden(boolean b) { return put("sloganHidden", b); }
        public Builder setLogBtnText(String s) { return put("logBtnText", s); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnImgPath(String s) { return put("logBtnImgPath", s); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setStatusBarHidden(boolean b) { return put("statusBarHidden", b); }
        public Builder setStatusBarTransparent(boolean b) { return put("statusBarTransparent", b); }
        public Builder setStatusBarDarkMode(boolean b) { return put("statusBarDarkMode", b); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", baseColor, linkColor); }
        public Builder setPrivacyTopOffsetY(int v) { return put("privacyTopOffsetY", v); }
        public Builder setPrivacyOffsetX(int v) { return put("privacyOffsetX", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyText(String s1, String s2, String s3, String s4) { return put("privacyText", s1, s2, s3, s4); }
        public Builder setPrivacyTextCenterGravity(boolean b) { return put("privacyTextCenterGravity", b); }
        /**
         * The toast is only stored and never shown here; the SDK shows it when login is pressed
         * while the privacy box is unchecked.
         */
        public Builder enableHintToast(boolean b, Toast toast) { return put("hintToast", b, toast); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyCheckboxHidden(boolean b) { return put("privacyCheckboxHidden", b); }
        public Builder setPrivacyState(boolean b) { return put("privacyState", b); }
        public Builder setCheckedImgPath(String s) { return put("checkedImgPath", s); }
        public Builder setUncheckedImgPath(String s) { return put("uncheckedImgPath", s); }
        public Builder setPrivacyNavColor(int v) { return put("privacyNavColor", v); }
        public Builder setPrivacyNavTitleTextColor(int v) { return put("privacyNavTitleTextColor", v); }
        public Builder setPrivacyNavReturnBtnPath(String s) { return put("privacyNavReturnBtnPath", s); }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return put("privacyStatusBarColorWithNav", b); }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return add("customViews", view, finishFlag, callback); }
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) { return add("navControlViews", view, callback); }

        /**
         * build only freezes a copy of the settings map, which nothing here reads; the SDK's
         * config instead shapes the auth page it is given to.
         */
        public JVerifyUIConfig build() { return new JVerifyUIConfig(new LinkedHashMap<>(settings)); }
    }
}
