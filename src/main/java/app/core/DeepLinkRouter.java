package app.core;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.feature.maintab.CategoryFragment;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.DemandSubmissionActivity;
import com.torlador.kuaima.feature.maintab.mine.DiscountCouponCenter;
import com.torlador.kuaima.feature.maintab.mine.FeedBackActivity;
import com.torlador.kuaima.feature.maintab.mine.MyCouponActivity;
import com.torlador.kuaima.feature.maintab.mine.OftenBuyListActivity;
import com.torlador.kuaima.feature.maintab.mine.PackingRetrieveActivity;
import com.torlador.kuaima.feature.maintab.mine.RechargeActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用内链接进行打开
 */
public class DeepLinkRouter {

    /**
     * Returns null for empty input and for strings that are neither http(s) links nor start with
     * '/' or '#'.
     */
    public static String resolveUrl(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }

        if (linkUrl.startsWith("http://") || linkUrl.startsWith("https://")) {
            //如果本身就是一个符合url格式的就返回
            if (isUrl(linkUrl)) {
                return linkUrl;
            }
            //如果本身就是网页,就返回
            if (linkUrl.startsWith(AppSettings.getWebUrl())) {
                return linkUrl;
            }
            //将协议头替换为/#/后拼接到网页地址
            return AppSettings.getWebUrl() + replaceScheme(linkUrl, "/#/");
        } else if (linkUrl.startsWith("/") || linkUrl.startsWith("#")) {
            // Paths and hash routes are appended straight to the web URL, e.g. "#/cart" becomes
            // the web URL plus "#/cart".
            return AppSettings.getWebUrl() + linkUrl;
        } else {
            return null;
        }
    }

    public static boolean isUrl(String addressText) {
        // matches() requires the whole trimmed string to fit the pattern, not just a substring;
        // path segments may not contain commas, semicolons or CJK ideographs.
        String str = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pattern = Pattern.compile(str);
        Matcher matcher = pattern.matcher(addressText.trim());// 比较
        boolean isUrl = matcher.matches();
        if (isUrl) {
            isUrl = true;
        }
        return isUrl;
    }

    public static void openLink(BaseActivity activity, String deepLink, String title, int convertType) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        if (!TextUtils.isEmpty(deepLink)) {
            // A link carrying the "a=${token}" placeholder needs a logged-in user, so guests are
            // sent to the pre-login screen before any routing.
            int noLogin = deepLink.indexOf("a=${token}");
            if (noLogin >= 0) {
                if (!MyApplication.isLoggedIn()) {
                    activity.openActivityWithSlide(null, PreLoginActivity.class);
                    return;
                }
            }
        }
        if (deepLink.startsWith("app://")) {
            if (deepLink.contains("?")) {
                String params = deepLink.split("\\?", -1)[1];
                if (!TextUtils.isEmpty(params)) {
                    Map<String, String> maps = new ArrayMap<>();
                    String[] paramsNew;
                    if (params.contains("&")) {
                        paramsNew = params.split("&");
                    } else {
                        paramsNew = new String[]{params};
                    }

                    for (String param : paramsNew) {
                        if (param.contains("=")) {
                            String[] keyValue = param.split("=");
                            if (keyValue.length == 1) {
                                maps.put(keyValue[0], "");
                            } else {
                                maps.put(keyValue[0], keyValue[1]);
                            }
                        }
                    }
                    //商品详情
                    if (deepLink.startsWith("app://product.detail")) {
                        GoodsDetailActivity.startWithConvertType(activity, maps.get("id"), false, convertType);
                        //商品列表
                    } else if (deepLink.startsWith("app://productCategory.list")) {
                        // Without a category id the main screen opens on the category tab; with
                        // one, a separate category screen opens for that id.
                        if (TextUtils.isEmpty(maps.get("id"))) {
                            MainActivity.startWithFragment(activity, CategoryFragment.class.getName());
                        } else {
                            CategoryActivity.start(activity, convertType, maps.get("id"),"");
                        }
                        //订单详情
                    } else if (deepLink.startsWith("app://order.detail")) {
                        OrderDetailActivity.start(activity, maps.get("id"));
                        //钱包充值
                    } else if (deepLink.startsWith("app://recharge")) {
                        int index = 0;
                        if (!TextUtils.isEmpty(maps.get("index"))) {
                            // Without an index the recharge screen starts at 0; a non-numeric
                            // index makes Integer.parseInt throw NumberFormatException.
                            index = Integer.parseInt(maps.get("index"));
                        }
                        RechargeActivity.Companion.start(activity, index, "");
                    } else {
                        // Any other app link with parameters opens in the web view.
                        JumpWebViewActivity.start(activity, title, resolveUrl(deepLink), false, convertType);
                    }
                }
            } else {
                // Parameterless app links must match one case exactly. Most of these screens need
                // login; the home page opens for everyone.
                switch (deepLink) {
                    //订单列表
                    case "app://order.list":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        MyOrderActivity.start(activity, 0);
                        break;
                    //我的优惠券
                    case "app://coupon.list":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        MyCouponActivity.start(activity, 1);
                        break;
                    //欠款管理
                    case "app://orderarrears.list":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        ArrearsActivity.launch(activity);
                        break;
                    //退酒订单---袋子找回
                    case "app://DepositReturn":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        activity.openActivity(null, PackingRetrieveActivity.class);
                        break;
                    //我常购买
                    case "app://follow":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        activity.openActivity(null, OftenBuyListActivity.class);
                        break;
                    //需求提交
                    case "app://NewFeedback":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        activity.openActivity(null, DemandSubmissionActivity.class);
                        break;
                    //意见反馈
                    case "app://OpinionFeedback":
                        if (!MyApplication.isLoggedIn()) {
                            activity.openActivityWithSlide(null, PreLoginActivity.class);
                            return;
                        }
                        activity.openActivity(null, FeedBackActivity.class);
                        break;
                    //首页
                    case "app://page.home":
                        MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                        break;
                    //在线客服
                    case "app://OnlineService":
                        if (!MyApplication.isLoggedIn()){
                            // Unlike the other cases, guests reach the login screen here through
                            // startForResult.
                            PreLoginActivity.startForResult(activity, false);
                            return;
                        }
                        KefuWebViewActivity.start(activity,AppSettings.getKefuUrl() + "home?source=2");
                        break;
                    default:
                        // Parameterless app links that match no case open in the web view.
                        JumpWebViewActivity.start(activity, title, resolveUrl(deepLink), false, convertType);
                        break;
                }
            }
        }else {
            // Two http(s) hosts are intercepted by name with a case-sensitive prefix check: the
            // coupon center opens for anyone, the frequently bought list only when logged in.
            if (deepLink.startsWith("http://FreeCoupons") || deepLink.startsWith("https://FreeCoupons")){
                activity.openActivity(null, DiscountCouponCenter.class);
            }else if (deepLink.startsWith("http://follow") || deepLink.startsWith("https://follow")){
                if (!MyApplication.isLoggedIn()) {
                    activity.openActivityWithSlide(null, PreLoginActivity.class);
                    return;
                }
                activity.openActivity(null, OftenBuyListActivity.class);
            }else {
                JumpWebViewActivity.start(activity, title, resolveUrl(deepLink), false, convertType);
            }
        }
    }

    private static String replaceScheme(String url, String newValue) {
        if (url.startsWith("https://")) {
            url = url.replaceFirst("https://", newValue);
        } else if (url.startsWith("http://")) {
            url = url.replaceFirst("http://", newValue);
        }
        return url;
    }
}
