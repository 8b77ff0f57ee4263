/*
 * The endpoints of the backend stand-in (see BackendServer): each computes its answer from the seed
 * and the in-memory state. Paths are normalised: no leading "/", no leading "xt-server/".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.BackendServer.Req;

import static stubserver.BackendServer.*;

class Routes {
    static final String[] RK = {"storeName", "consignee", "phone", "address", "areaId", "areaName", "streetId", "streetName", "lat", "lng",
            "beginDeliveryTime", "endDeliveryTime", "storeImg", "businessLicenseImg", "businessLicenseCode", "businessLicenseName",
            "businessLicenseExpire", "receiverClassId", "receiverClassName", "zipCode"};
    static final List<String> ENC = Arrays.asList("consignee", "phone", "address");
    static final long DAY = 86400000L;

    final BackendServer S;
    final JsonObject seed;

    Routes(BackendServer s) { S = s; seed = s.seed; }

    JsonArray col(String n) { return S.col(n); }

    JsonObject setting() { return seed.getAsJsonObject("setting"); }

    List<JsonObject> seeded(String k) { return list(seed.getAsJsonArray(k)); }

    /** The next red-packet session of the seed's daily ones (today's if still ahead, else tomorrow's first), with seconds until it starts. */
    JsonObject nextRedWar() {
        if (!seed.has("redWars")) return null;
        java.time.LocalDateTime now = java.time.LocalDateTime.now(), best = null;
        JsonObject war = null;
        for (JsonObject w : seeded("redWars")) {
            java.time.LocalDateTime at = java.time.LocalDate.now().atTime(java.time.LocalTime.parse(s(w, "beginTime")));
            if (!at.isAfter(now)) at = at.plusDays(1);
            if (best == null || at.isBefore(best)) { best = at; war = w; }
        }
        if (war == null) return null;
        long pending = java.time.Duration.between(now, best).getSeconds();
        return put(war.deepCopy(), "pendingSecond", pending, "endSecond", pending + 60 * n(war, "minutes"), "status", "PENDING");
    }

    /** Today's red-packet session: the running one (BEGIN), else the next (PENDING), else the last (END); see BackendServer.startRedWarIn. */
    JsonObject redWarToday() {
        if (!seed.has("redWars")) return null;
        long now = System.currentTimeMillis(), at = S.db.has("redWarAt") ? S.db.get("redWarAt").getAsLong() : 0;
        JsonObject best = null;
        for (JsonObject w : seeded("redWars")) {
            if (at > 0 && best != null) break;
            long begin = at > 0 ? at : java.sql.Timestamp.valueOf(java.time.LocalDate.now().atTime(java.time.LocalTime.parse(s(w, "beginTime")))).getTime();
            long end = begin + 60000L * n(w, "minutes");
            JsonObject c = put(w.deepCopy(), "status", now < begin ? "PENDING" : now < end ? "BEGIN" : "END", "round", fmt(begin, "yyyy-MM-dd HH:mm"),
                    "pendingSecond", Math.max(0, (begin - now) / 1000), "endSecond", Math.max(0, (end - now) / 1000));
            List<String> order = Arrays.asList("BEGIN", "PENDING", "END");
            int rank = order.indexOf(s(c, "status"));
            if (best == null || rank < order.indexOf(s(best, "status")) || (rank == 2 && s(best, "status").equals("END"))) best = c;
        }
        return best;
    }

    /** A flash-sale promotion's period now: the running one (SELLING), else today's next (NO_BEGUN), else tomorrow's first. */
    JsonObject sellingPeriod(JsonObject pm) {
        String now = fmt(System.currentTimeMillis(), "HH:mm");
        List<JsonObject> ps = list(pm.getAsJsonArray("periods"));
        for (JsonObject p : ps) if (now.compareTo(s(p, "endTime")) < 0)
            return put(p.deepCopy(), "id", s(pm, "id") + s(p, "beginTime"), "status", now.compareTo(s(p, "beginTime")) >= 0 ? "SELLING" : "NO_BEGUN", "sellingDay", "TODAY", "isShow", true);
        return put(ps.get(0).deepCopy(), "id", s(pm, "id") + s(ps.get(0), "beginTime"), "status", "NO_BEGUN", "sellingDay", "TOMORROW", "isShow", true);
    }

    /** The seed's promotion collections, each promotion with its products at the promotion price. */
    List<JsonObject> promotionCollections(Req r) {
        return seeded("promotionCollections").stream().map(c -> put(c.deepCopy(), "enabled", true, "promotions", list(c.getAsJsonArray("promotions")).stream()
                .map(pm -> put(pm.deepCopy(), "isEnabled", true, "isShow", true, "isSellingPeriod", pm.has("periods"),
                        "currSellingPeriod", pm.has("periods") ? sellingPeriod(pm) : null, "productList", list(pm.getAsJsonArray("items")).stream().map(i -> {
                            JsonObject row = skuRow(s(i, "skuId")), p = prod(product(s(row, "productId")), r), k = sku(row);
                            put(k, "price", d(i, "price"), "unitPrice", d(i, "price"), "newPrice", d(i, "price"), "marketPrice", d(row, "price"), "marketUnitPrice", d(row, "price"));
                            return put(p, "defaultSku", k, "skus", Arrays.asList(k), "price", d(i, "price"), "unitPrice", d(i, "price"), "promotionPrice", d(i, "price"));
                        }).collect(Collectors.toList()))).collect(Collectors.toList()))).collect(Collectors.toList());
    }

    /** Free coupons (of the newcomer pack when recruit), each with the member's count of codes. */
    List<JsonObject> freeCoupons(Req r, boolean recruit) {
        return seeded("coupons").stream().filter(t -> b(t, "claimable") && (!recruit || b(t, "recruit"))).map(t -> coupon(t, r)).collect(Collectors.toList());
    }

    static List<JsonObject> counts(List<JsonObject> l) { return l.stream().map(c -> o("id", s(c, "id"), "couponCodes", s(c, "quantitys"))).collect(Collectors.toList()); }

    static void log(String s) { System.out.println("[backend] " + s); }

    // ---------------------------------------------------------------- accounts, members, captchas

    JsonObject account(String mobile) { return find(col("accounts"), "mobile", mobile); }

    JsonObject city(JsonObject c) {
        return o("id", s(c, "id"), "cityServerId", s(c, "cityServerId"), "name", s(c, "name"), "serverUrl", S.url(), "webUrl", S.url(), "h5Url", S.url());
    }

    /** LoginModel for an account: a fresh user-centre token and the cities the account has opened. */
    JsonObject loginModel(JsonObject a) {
        if (b(a, "blocked")) throw new Fail(3, "账号已被冻结，请联系客服");
        if (b(a, "closed")) throw fail("账号已注销");
        String tok = "uc" + UUID.randomUUID().toString().replace("-", "");
        S.ucTokens.put(tok, s(a, "mobile"));
        List<String> cities = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("cities")) cities.add(e.getAsString());
        List<JsonObject> l = seeded("cities").stream().filter(c -> cities.contains(s(c, "id"))).map(this::city).collect(Collectors.toList());
        return o("username", b64(s(a, "mobile")), "token", tok, "cityServerList", l);
    }

    JsonObject newAccount(String mobile) {
        JsonObject a = o("mobile", mobile, "password", "", "areaCode", "86", "name", "", "cities", new JsonArray());
        col("accounts").add(a);
        return a;
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(S.smsCodes.get(mobile))) throw fail("短信验证码错误");
        S.smsCodes.remove(mobile);
    }

    void checkCaptcha(String uuid, String code) {
        String c = S.captchas.remove(uuid);
        if (c == null || !c.equalsIgnoreCase(code)) throw fail("图形验证码错误");
    }

    JsonObject captcha() throws Exception {
        String code = String.valueOf(1000 + RND.nextInt(9000)), uuid = UUID.randomUUID().toString();
        S.captchas.put(uuid, code);
        S.lastCaptcha = code;
        log("image captcha " + uuid + ": " + code);
        return o("baseUuid", uuid, "captchaId", uuid, "baseImage", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png(uuid, code)));
    }

    String sendSms(String mobile) {
        if (!mobile.matches("\\d{5,15}")) throw fail("手机号格式不正确");
        String code = String.format("%06d", RND.nextInt(1000000));
        S.smsCodes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject skuRow(String id) {
        for (JsonObject p : seeded("products")) for (JsonObject s : list(p.getAsJsonArray("skus"))) if (s(s, "id").equals(id)) return s;
        return null;
    }

    JsonObject product(String id) { return find(seed.getAsJsonArray("products"), "id", id); }

    String img(String kind, String id) { return "{url}img/" + kind + id + ".png"; }

    JsonObject sku(JsonObject s) {
        JsonObject p = product(s(s, "productId"));
        String id = s(s, "id"), spec = s(s, "spec"), img = img("p", s(p, "id"));
        return o("id", id, "sn", "S" + id, "name", s(p, "name") + " " + spec, "unit", s(p, "unit"), "thumbnail", img, "path", img,
                "productNo", "P" + s(p, "id"), "type", "GENERAL", "packingName", s(s, "packingName"), "exchangePoint", "0", "rewardPoint", "0",
                "price", d(s, "price"), "marketPrice", d(s, "marketPrice"), "unitPrice", d(s, "price"), "marketUnitPrice", d(s, "marketPrice"),
                "newPrice", d(s, "price"), "packingDeposit", d(s, "packingDeposit"), "specificationValues", Arrays.asList(o("id", id, "value", spec, "isSelected", false)),
                "packSkus", new JsonArray(), "skuRegionPrices", new JsonArray(), "isShowSkuRegionPrices", false, "quantity", n(s, "stock"),
                "minQuantity", 1, "availableStock", n(s, "stock"), "skuValueAll", spec, "regionQuantity", 0, "productId", s(p, "id"),
                "createdDate", now(), "lastModifiedDate", now());
    }

    int cartQty(Req r, String skuId) {
        JsonObject l = r.m == null ? null : line(r, skuId);
        return l == null ? 0 : n(l, "quantity");
    }

    JsonObject prod(JsonObject p, Req r) {
        String pid = s(p, "id"), img = img("p", pid);
        List<JsonObject> rows = list(p.getAsJsonArray("skus"));
        List<JsonObject> skus = rows.stream().map(this::sku).collect(Collectors.toList());
        JsonObject def = skus.get(0);
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement t : p.getAsJsonArray("tags")) tags.add(o("id", t.getAsString(), "name", seed.getAsJsonObject("tagNames").get(t.getAsString()).getAsString(), "tag", t.getAsString(), "isShow", true));
        String tomorrow = fmt(System.currentTimeMillis() + DAY, "yyyy-MM-dd");
        return o("id", pid, "sn", "P" + pid, "name", s(p, "name"), "caption", s(p, "caption"), "thumbnail", img, "listImageUrl", img, "path", img,
                "unit", s(p, "unit"), "type", "GENERAL", "isMarketable", true, "isDisableSale", false, "isPresell", false, "isSample", false,
                "price", d(def, "price"), "marketPrice", d(def, "marketPrice"), "unitPrice", d(def, "price"), "promotionPrice", 0.0,
                "quota", n(p, "quota"), "isProductQuota", n(p, "quota") > 0, "defaultSku", def, "skus", skus, "specificationItemSize", 1,
                "specificationItems", Arrays.asList(o("name", "规格", "checkPosi", 0, "entries", skus.stream().map(k -> o("id", s(k, "id"), "value", s(k, "skuValueAll"), "isSelected", false)).collect(Collectors.toList()))),
                "productImages", Arrays.asList(o("source", img)), "parameterValues", new JsonArray(), "introduction", "<p>" + s(p, "name") + "，" + s(p, "caption") + "</p>",
                "memo", "", "promotionLabels", new JsonArray(), "productMarkLabels", new JsonArray(), "productTags", tags, "hasSellings", false,
                "currSellingPeriod", null, "cartProductNumber", rows.stream().mapToInt(k -> cartQty(r, s(k, "id"))).sum(),
                "store", o("id", "1", "name", "自营仓", "type", "SELF", "isEnabled", true, "status", "APPROVED", "logo", ""), "storeId", "1", "storeName", "自营仓",
                "deliverDate", tomorrow, "deliverStart", "08:00", "deliverEnd", "18:00", "deliveryTime", tomorrow, "visitRecordId", "",
                "createdDate", now(), "lastModifiedDate", now(), "rewardPoint", "0", "regionPriceMode", "", "saleStartTime", "", "saleEndTime", "",
                "isAllowPlatformAmount", true, "isCouponAllowed", true, "packSku", new JsonArray(), "rangePrice", "", "priceWithUnit", d(def, "price") + "/" + s(p, "unit"));
    }

    String parentCat(String id) {
        for (JsonObject c : seeded("categories")) for (JsonObject ch : list(c.getAsJsonArray("children"))) if (s(ch, "id").equals(id)) return s(c, "id");
        return "";
    }

    int stockOf(JsonObject p) { return list(p.getAsJsonArray("skus")).stream().mapToInt(s -> n(s, "stock")).sum(); }

    /** Products filtered by category, keyword, tag and stock, sorted by orderType. */
    List<JsonObject> products(Req r) {
        String cat = r.p("productCategoryId"), kw = r.p("keyword").toLowerCase(), tag = r.p("productTagTag"), ot = r.p("orderType").toLowerCase();
        List<JsonObject> l = seeded("products").stream().filter(p ->
                (cat.isEmpty() || cat.equals(s(p, "categoryId")) || cat.equals(parentCat(s(p, "categoryId"))))
                        && (kw.isEmpty() || (s(p, "name") + s(p, "caption")).toLowerCase().contains(kw))
                        && (tag.isEmpty() || p.getAsJsonArray("tags").toString().contains("\"" + tag + "\""))
                        && (!"false".equals(r.p("isOutOfStock")) || stockOf(p) > 0)).collect(Collectors.toList());
        if (ot.contains("price")) {
            l.sort(Comparator.comparingDouble(p -> d(list(p.getAsJsonArray("skus")).get(0), "price")));
            if (ot.contains("desc")) java.util.Collections.reverse(l);
        }
        return l.stream().map(p -> prod(p, r)).collect(Collectors.toList());
    }

    JsonObject category(JsonObject c, int grade) {
        List<JsonObject> ch = list(c.getAsJsonArray("children")).stream().map(x -> category(x, grade + 1)).collect(Collectors.toList());
        return o("id", s(c, "id"), "name", s(c, "name"), "grade", grade, "status", "ENABLED", "isRecommend", grade == 0, "categoryImage", img("c", s(c, "id")),
                "showTodayRecommend", grade == 0, "children", ch, "adPosition", null, "seoKeywords", "", "seoTitle", "", "seoDescription", "",
                "createdDate", now(), "lastModifiedDate", now());
    }

    List<JsonObject> ads(long tag) {
        return seeded("ads").stream().filter(a -> tag == 0 || (long) d(a, "tag") == tag).map(a -> o("id", s(a, "id"), "title", s(a, "title"), "path", s(a, "path"),
                "url", s(a, "url"), "content", "", "isBindBanner", false, "adPosition", o("id", s(a, "tag"), "name", s(a, "title")), "backgroundColor", new JsonArray())).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- cart

    JsonObject line(Req r, String skuId) {
        for (JsonObject l : list(col("cart"))) if (s(l, "memberId").equals(r.mid()) && s(l, "skuId").equals(skuId)) return l;
        return null;
    }

    List<JsonObject> cart(Req r) {
        return list(col("cart")).stream().filter(l -> s(l, "memberId").equals(r.mid())).collect(Collectors.toList());
    }

    Map<String, Integer> bought(Req r) {
        Map<String, Integer> m = new HashMap<>();
        for (JsonObject o : mine("orders", r, o -> !"CANCELED".equals(s(o, "status"))))
            for (JsonObject i : list(o.getAsJsonArray("orderItems"))) m.merge(s(i, "skuId"), n(i, "quantity"), Integer::sum);
        return m;
    }

    List<JsonObject> mine(String c, Req r, java.util.function.Predicate<JsonObject> f) { return S.mine(c, r, f); }

    JsonObject cartItem(JsonObject l, Req r, boolean checked) {
        JsonObject row = skuRow(s(l, "skuId")), k = sku(row), p = product(s(row, "productId"));
        int q = n(l, "quantity"), stock = n(row, "stock");
        return o("skuId", s(k, "id"), "skuName", s(k, "name"), "skuThumbnail", s(k, "thumbnail"), "skuPath", s(k, "thumbnail"),
                "specifications", Arrays.asList(s(row, "spec")), "quantity", q, "price", d(row, "price"), "unitPrice", d(row, "price"),
                "marketPrice", String.valueOf(d(row, "marketPrice")), "subtotal", round(d(row, "price") * q), "packingDeposit", d(row, "packingDeposit"),
                "packingName", s(row, "packingName"), "unit", s(p, "unit"), "specUnit", s(p, "unit"), "stock", stock, "availableStock", stock,
                "isChecked", checked, "product", prod(p, r), "isNeedHeatBox", b(p, "heatBox"), "isNewPrice", b(l, "newPrice"), "newPrict", 0.0,
                "memberRankPrice", new JsonArray(), "isActive", true, "isMarketable", true, "hasSellingPeriods", true, "hasSellings", false,
                "isLowStock", stock < q, "regionPriceMode", "", "regionPriceString", "", "rewardPoint", "0", "historySkuBuys", new JsonObject(),
                "hisQuantity", bought(r).getOrDefault(s(k, "id"), 0), "giftPromotions", new JsonArray(),
                "productCategoryIdOne", parentCat(s(p, "categoryId")), "productCategoryIdTwo", s(p, "categoryId"));
    }

    JsonObject cartDto(Req r, String skuId, String prompt) {
        List<JsonObject> items = cart(r).stream().map(l -> cartItem(l, r, true)).collect(Collectors.toList());
        JsonObject one = items.stream().filter(i -> s(i, "skuId").equals(skuId)).findFirst().orElse(null);
        return o("quantity", items.stream().mapToInt(i -> n(i, "quantity")).sum(), "skuIds", items.stream().map(i -> s(i, "skuId")).collect(Collectors.joining(",")),
                "cartItem", one, "cartItems", items, "prompt", prompt, "isSomeFailure", !prompt.isEmpty(),
                "effectivePrice", String.valueOf(round(items.stream().mapToDouble(i -> d(i, "subtotal")).sum())), "discount", "0", "rewardPoint", "0");
    }

    /** Sets (or adds to) a cart line after a stock check; quantity 0 removes it. */
    String setLine(Req r, String skuId, int q, boolean add, boolean newPrice) {
        JsonObject row = skuRow(skuId);
        if (row == null) return "商品不存在";
        JsonObject l = line(r, skuId);
        int total = (add && l != null ? n(l, "quantity") : 0) + q;
        if (total <= 0) { if (l != null) col("cart").remove(l); return ""; }
        if (total > n(row, "stock")) return s(product(s(row, "productId")), "name") + "库存不足，剩余" + n(row, "stock");
        if (l == null) col("cart").add(l = o("id", S.id(), "memberId", r.mid(), "skuId", skuId, "createdDate", now()));
        put(l, "quantity", total, "newPrice", newPrice);
        return "";
    }

    JsonObject calcPrice(List<JsonObject> items) {
        double price = 0, dep = 0;
        for (JsonObject i : items) if (b(i, "isChecked") && !b(i, "isLowStock")) { price += d(i, "subtotal"); dep += d(i, "packingDeposit") * n(i, "quantity"); }
        return o("price", round(price), "packingDeposit", round(dep), "amount", round(price + dep), "amountPayable", round(price + dep),
                "promotionDiscount", 0.0, "couponDiscount", 0.0, "freight", 0.0, "fee", 0.0, "tax", 0.0, "freshAmountSum", 0.0,
                "isDelivery", price >= d(setting(), "orderStartingAmount"), "rewardPoint", "0", "exchangePoint", "0");
    }

    // ---------------------------------------------------------------- members, receivers, wallet

    JsonObject receiver(Req r, String id) {
        JsonObject rc = find(col("receivers"), "id", id);
        return rc != null && s(rc, "memberId").equals(r.mid()) ? rc : null;
    }

    JsonObject current(Req r) {
        JsonObject rc = receiver(r, s(r.m, "receiverId"));
        return rc != null ? rc : mine("receivers", r, x -> true).stream().findFirst().orElse(null);
    }

    /** ReceiverDTO; consignee, phone and address in Base64 when enc. */
    static JsonObject rcvOut(JsonObject rc, boolean enc) {
        if (rc == null) return null;
        JsonObject o = rc.deepCopy();
        if (enc) for (String k : ENC) o.addProperty(k, b64(s(rc, k)));
        return o;
    }

    JsonObject area(String id) { return find(seed.getAsJsonArray("areas"), "id", id); }

    String fullArea(String id) {
        JsonObject a = area(id);
        return a == null ? "" : fullArea(s(a, "parentId")) + s(a, "name");
    }

    void fillReceiver(JsonObject rc, Req r) {
        for (String k : RK) {
            if (!r.p.containsKey(k)) continue;
            String v = r.b("isEncrypt") && ENC.contains(k) ? unb64(r.p(k)) : r.p(k);
            if (k.equals("lat") || k.equals("lng")) rc.addProperty(k, r.d(k)); else rc.addProperty(k, v);
        }
        String aid = s(rc, "areaId");
        if (s(rc, "areaName").isEmpty()) rc.addProperty("areaName", fullArea(aid));
        if (s(rc, "streetName").isEmpty() && area(s(rc, "streetId")) != null) rc.addProperty("streetName", s(area(s(rc, "streetId")), "name"));
        put(rc, "area", o("id", aid, "name", area(aid) == null ? "" : s(area(aid), "name"), "fullName", fullArea(aid), "treePath", "", "grade", ""),
                "verifyStatus", b(setting(), "receiverBusinessRequired") && s(rc, "businessLicenseImg").isEmpty() ? "0" : "2",
                "lastModifiedDate", now());
    }

    void walletLog(JsonObject m, String account, String type, double amount, String memo, String orderSn) {
        String f = account.equals("PLATFORM") ? "platformBalance" : "balance";
        double after = round(d(m, f) + amount);
        m.addProperty(f, after);
        col("walletLogs").add(o("id", S.seq + 1, "memberId", s(m, "id"), "account", account, "type", type, "typeName", memo,
                "credit", amount > 0 ? amount : 0.0, "debit", amount < 0 ? -amount : 0.0, "balance", after, "memo", memo, "orderSn", orderSn,
                "status", "SUCCESS", "createdDate", now(), "lastModifiedDate", now(), "expire", now(), "useTime", now()));
        S.seq++;
    }

    void message(String mid, String type, String title, String content, String sn) {
        col("messages").add(o("id", S.id(), "memberId", mid, "type", type, "title", title, "content", content, "tip", title, "bizId", sn,
                "bizObject", o("sn", sn, "title", title, "image", "", "content", content), "isRead", false, "isDeleted", false,
                "toUserMessageStatus", o("isRead", false, "isDeleted", false), "fromUserMessageStatus", o("isRead", true, "isDeleted", false),
                "createdDate", now(), "lastModifiedDate", now()));
    }

    double owed(Req r) { return mine("arrears", r, a -> "NOT_PAYMENY".equals(s(a, "status"))).stream().mapToDouble(a -> d(a, "amount")).sum(); }

    JsonObject index(Req r) {
        JsonObject m = r.m, rc = current(r);
        String mobile = s(m, "mobile");
        List<JsonObject> orders = mine("orders", r, o -> !b(o, "hidden"));
        java.util.function.Function<String, Long> cnt = st -> orders.stream().filter(o -> st.contains(s(o, "status"))).count();
        return o("userinfo", o("userId", s(m, "id"), "userName", mobile, "nickName", s(m, "name"), "userImg", s(m, "userImg"), "gender", s(m, "gender"),
                        "allowRecharge", true, "exclusiveCustomerServiceId", ""),
                "username", b64(mobile), "name", b64(s(m, "name")), "balance", d(m, "balance"), "availableBalance", d(m, "balance"), "amount", d(m, "balance"),
                "arrears", round(owed(r)), "allowArrearsAmount", round(d(m, "allowArrearsAmount") - owed(r)), "point", n(m, "point"),
                "coupon", mine("couponCodes", r, c -> usable(c)).size(), "platformBalance", d(m, "platformBalance"),
                "platformBalanceEffectiveAmount", d(m, "platformBalance"), "platformBalanceExpireAmount", 0.0,
                "pendingPaymentOrderCount", cnt.apply("PENDING_PAYMENT"), "pendingShipmentOrderCount", cnt.apply("PENDING_SHIPMENT"),
                "pendingReceivedCount", cnt.apply("SHIPPED"),
                "pendingRefundsCount", mine("aftersales", r, a -> "PENDING".equals(s(a, "status"))).size(),
                "productFavoriteCount", mine("favorites", r, x -> true).size(), "memberProductVisitRecordCount", mine("visits", r, x -> true).size(),
                "unreadMessageCount", mine("messages", r, x -> !b(x, "isRead")).size(),
                "defaultReceiver", rcvOut(rc, r.b("isEncrypt")), "isEnabled", !b(m, "disabled"), "hasVerifySuccess", rc != null && "2".equals(s(rc, "verifyStatus")),
                "isContract", false, "isPersonaliseOpen", b(m, "personaliseOpen"), "centerAd", ads(3));
    }

    // ---------------------------------------------------------------- coupons

    JsonObject template(String id) { return find(seed.getAsJsonArray("coupons"), "id", id); }

    boolean expired(JsonObject c) { return s(c, "end").compareTo(now()) < 0; }

    boolean usable(JsonObject c) { return !b(c, "isUsed") && !expired(c); }

    JsonObject coupon(JsonObject t, Req r) {
        String b = fmt(System.currentTimeMillis(), "yyyy-MM-dd"), e = fmt(System.currentTimeMillis() + DAY * n(t, "days"), "yyyy-MM-dd");
        return o("id", s(t, "id"), "name", s(t, "name"), "introduction", s(t, "name"), "point", 0, "promotionTypeCode", null,
                "minimumPrice", s(t, "minimumPrice"), "maximumPrice", s(t, "discount"), "minimumQuantity", "", "maximumQuantity", "",
                "prompt", "满" + s(t, "minimumPrice") + "元可用", "quantityIssued", 0,
                "quantitys", r.m == null ? 0 : mine("couponCodes", r, c -> s(c, "couponId").equals(s(t, "id"))).size(),
                "beginDate", b, "endDate", e, "hasExpired", false, "hasBegun", true, "productCategoryId", "", "productId", "", "productCategoryPath", null,
                "type", s(t, "type"), "typeName", s(t, "typeName"), "isFreeDay", false, "navId", "", "bizName", "", "productTagName", "", "quotaName", s(t, "discount") + "元",
                "receiverDTO", null, "price", d(t, "price"), "createdDate", now(), "lastModifiedDate", now());
    }

    JsonObject issue(Req r, JsonObject t) {
        long now = System.currentTimeMillis();
        JsonObject c = o("id", S.id(), "code", "CP" + sn(), "memberId", r.mid(), "couponId", s(t, "id"), "isUsed", false, "usedDate", "", "orderSn", "",
                "begin", fmt(now, "yyyy-MM-dd HH:mm:ss"), "end", fmt(now + DAY * n(t, "days"), "yyyy-MM-dd 23:59:59"), "createdDate", now());
        col("couponCodes").add(c);
        return c;
    }

    JsonObject claim(Req r, String couponId) {
        JsonObject t = template(couponId);
        if (t == null || !b(t, "claimable")) throw fail("优惠券不存在或不可领取");
        if (!mine("couponCodes", r, c -> s(c, "couponId").equals(couponId)).isEmpty()) throw fail("该优惠券已领取");
        return issue(r, t);
    }

    JsonObject codeOut(JsonObject c, Req r, double price) {
        JsonObject t = template(s(c, "couponId"));
        return o("id", s(c, "id"), "code", s(c, "code"), "name", s(t, "name"), "coupon", coupon(t, r), "usedDate", s(c, "usedDate"), "isUsed", b(c, "isUsed"),
                "hasExpired", expired(c), "effectiveTimeBegin", s(c, "begin"), "effectiveTimeEnd", s(c, "end"),
                "hasAvailable", usable(c) && price >= d(t, "minimumPrice"), "hasBeAboutToOverdue", s(c, "end").compareTo(fmt(System.currentTimeMillis() + 3 * DAY, "yyyy-MM-dd HH:mm:ss")) < 0,
                "discount", d(t, "discount"), "createdDate", s(c, "createdDate"), "lastModifiedDate", s(c, "createdDate"));
    }

    // ---------------------------------------------------------------- pricing and orders

    /** The one pricing function behind checkout, calculate and create: an Order preview from skuId/quantity (or the cart). */
    JsonObject quote(Req r, boolean strict) {
        List<String> ids = csv(r.p("skuId")), qs = csv(r.p("quantity"));
        if (ids.isEmpty()) {
            ids = new ArrayList<>();
            qs = new ArrayList<>();
            for (JsonObject l : cart(r)) { ids.add(s(l, "skuId")); qs.add(s(l, "quantity")); }
        }
        Map<String, Integer> had = bought(r);
        JsonArray items = new JsonArray();
        double price = 0, dep = 0;
        boolean heat = false;
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i).trim();
            if (id.isEmpty()) continue;
            JsonObject row = skuRow(id);
            if (row == null) throw new Fail(902, "商品不存在或已下架");
            JsonObject p = product(s(row, "productId"));
            int q;
            try { q = Integer.parseInt(qs.get(i).trim()); } catch (Exception e) { q = Math.max(1, cartQty(r, id)); }
            if (q <= 0) continue;
            if (strict && q > n(row, "stock")) throw new Fail(902, s(p, "name") + "库存不足，剩余" + n(row, "stock"));
            if (strict && n(p, "quota") > 0 && had.getOrDefault(id, 0) + q > n(p, "quota"))
                throw new Fail(902, s(p, "name") + "每人限购" + n(p, "quota") + s(p, "unit"));
            double pr = d(row, "price"), pd = d(row, "packingDeposit");
            price += pr * q;
            dep += pd * q;
            heat |= b(p, "heatBox");
            items.add(o("id", "", "sn", "", "type", "GENERAL", "name", s(p, "name"), "storeId", "1", "storeName", "自营仓", "skuId", id, "productId", s(p, "id"),
                    "price", pr, "originalPrice", d(row, "marketPrice"), "thumbnail", img("p", s(p, "id")), "quantity", q, "showQuantity", q,
                    "allowApplyAftersalesQuantity", 0, "refundedQuantity", 0, "weight", null, "weightDifference", 0.0, "priceDifference", 0.0, "certificate", "",
                    "isSelected", false, "isAftersales", false, "supplierId", null, "supplierName", null,
                    "specifications", Arrays.asList(s(row, "spec")), "flagReviewed", false, "packProductId", "", "packProductName", "", "packSkuId", "",
                    "packSkuName", "", "packingName", s(row, "packingName"), "subtotal", round(pr * q), "receiveCheckStatus", "PENDING",
                    "isDisableCouponAllowed", false, "isDisablePlatformAmount", false, "differenceStatus", "", "isNewPrice", r.b("newPrice"),
                    "isNeedHeatBox", b(p, "heatBox"), "maxQuantityReturnPacking", pd > 0 ? q : 0, "packingDeposit", round(pd * q), "sku", sku(row), "isSample", false));
        }
        if (items.size() == 0) throw new Fail(902, "请选择要购买的商品");
        JsonObject cc = null;
        double cd = 0;
        if (r.has("code")) {
            cc = mine("couponCodes", r, c -> s(c, "code").equals(r.p("code")) && usable(c)).stream().findFirst().orElse(null);
            JsonObject t = cc == null ? null : template(s(cc, "couponId"));
            if (t == null || price < d(t, "minimumPrice")) throw new Fail(902, "所选优惠券不可用");
            cd = Math.min(d(t, "discount"), price);
        }
        double amount = round(price + dep - cd);
        double bal = round(Math.max(0, Math.min(r.d("balance"), Math.min(d(r.m, "balance"), amount))));
        double plat = r.has("platformBalanceIds") ? round(Math.min(d(r.m, "platformBalance"), amount - bal)) : 0;
        JsonObject rc = r.has("receiverId") ? receiver(r, r.p("receiverId")) : current(r);
        String pm = r.p("paymentMethodId").isEmpty() ? "1" : r.p("paymentMethodId");
        return o("id", "", "sn", "", "status", "PENDING_PAYMENT", "type", "GENERAL", "createdDate", now(), "expire", "", "hasExpired", false,
                "automaticReceiveTime", "", "memo", r.p("memo"), "deliveryMemo", r.p("deliveryMemo"), "sortingMemo", r.p("sortingMemo"),
                "storeName", s(rc, "storeName"), "consignee", s(rc, "consignee"), "phone", s(rc, "phone"), "address", s(rc, "address"),
                "areaName", s(rc, "areaName"), "streetName", s(rc, "streetName"), "zipCode", "", "receiver", rc == null ? null : rc.deepCopy(),
                "price", round(price), "freight", 0.0, "promotionDiscount", 0.0, "couponDiscount", round(cd), "tax", 0.0, "freshAmountSum", 0.0,
                "packingDeposit", round(dep), "packingDepositStatus", dep > 0 ? "NOT_RETURN" : "NONE", "balance", bal, "platformBalance", plat,
                "amount", amount, "amountPaid", 0.0, "amountPayable", round(amount - bal - plat), "priceDifference", 0.0, "realAmount", amount,
                "paymentMethodId", pm, "paymentMethodName", pm.equals("2") ? "货到付款" : "在线支付", "paymentMethodType", pm.equals("2") ? "OFFLINE" : "ONLINE",
                "shippingMethodName", "商家配送", "deliveryTime", r.p("deliveryTime"), "deliveryEndTime", "", "promotionNames", new JsonArray(),
                "couponNames", cc == null ? new JsonArray() : j(Arrays.asList(s(template(s(cc, "couponId")), "name"))), "couponCode", cc == null ? "" : s(cc, "code"),
                "orderItems", items, "orderLogs", new JsonArray(), "orderPayments", new JsonArray(), "orderShippings", new JsonArray(), "arrears", null,
                "waybill", null,
                "isAftersales", false, "isAllowOrderReview", false, "isReviewed", false, "isAlreadyOrderReview", false, "isPresell", false,
                "cashCommission", 0.0, "differenceStatus", "", "bankDiscountPrompt", "", "bankDiscount", "", "isNeedHeatBox", heat,
                "heatNumber", r.p("heatNumber"), "needBoxSkuId", r.p("needBoxSkuId"));
    }

    static boolean paidLike(JsonObject o) { return "PENDING_SHIPMENT SHIPPED RECEIVED COMPLETED".contains(s(o, "status")); }

    JsonObject orderOut(JsonObject o, Req r) {
        JsonObject c = o.deepCopy();
        for (JsonObject i : list(c.getAsJsonArray("orderItems")))
            i.addProperty("allowApplyAftersalesQuantity", paidLike(o) ? n(i, "quantity") - n(i, "refundedQuantity") : 0);
        // the app reads isAftersales as "after-sales can be applied for"
        c.addProperty("isAftersales", "RECEIVED COMPLETED".contains(s(o, "status")) && list(c.getAsJsonArray("orderItems")).stream().anyMatch(i -> n(i, "allowApplyAftersalesQuantity") > 0));
        c.addProperty("hasExpired", "PENDING_PAYMENT".equals(s(o, "status")) && s(o, "expire").compareTo(now()) < 0);
        c.add("arrears", j(find(col("arrears"), "orderSn", s(o, "sn"))));
        if (r.b("isEncrypt")) {
            for (String k : ENC) c.addProperty(k, b64(s(o, k)));
            if (c.get("receiver").isJsonObject()) c.add("receiver", rcvOut(c.getAsJsonObject("receiver"), true));
        }
        return c;
    }

    JsonObject myOrder(Req r, String key, String val) {
        JsonObject o = find(col("orders"), key, val);
        if (o == null || !s(o, "memberId").equals(r.mid())) throw fail("订单不存在");
        return o;
    }

    void orderLog(JsonObject o, String type, String detail) {
        o.getAsJsonArray("orderLogs").add(o("id", S.id(), "type", type, "detail", detail, "attach", null, "createdDate", now(), "lastModifiedDate", now()));
    }

    JsonObject member(String id) { return find(col("members"), "id", id); }

    void payOrder(JsonObject o, String how) {
        double due = d(o, "amountPayable");
        put(o, "status", "PENDING_SHIPMENT", "amountPaid", round(d(o, "amountPaid") + due), "amountPayable", 0.0, "paidDate", now());
        o.getAsJsonArray("orderPayments").add(o("id", S.id(), "sn", sn(), "amount", due, "fee", 0, "method", "ONLINE", "paymentPluginId", how,
                "paymentPluginName", how, "bank", null, "paymentOrderNo", null, "payer", null, "account", null, "paymentMethod", null));
        orderLog(o, "PAYMENT", "订单已支付 " + due);
        message(s(o, "memberId"), "3", "订单支付成功", "订单" + s(o, "sn") + "已支付，等待发货", s(o, "sn"));
    }

    /** Settles a successful payment transaction item by item. */
    void settle(JsonObject tx) {
        if (b(tx, "isSuccess")) return;
        tx.addProperty("isSuccess", true);
        JsonObject m = member(s(tx, "memberId"));
        for (JsonObject it : list(tx.getAsJsonArray("items"))) {
            String type = s(it, "type");
            if (type.equals("ORDER_PAYMENT")) {
                JsonObject o = find(col("orders"), "sn", s(it, "orderSn"));
                if (o != null && "PENDING_PAYMENT".equals(s(o, "status"))) payOrder(o, s(tx, "paymentPluginId"));
            } else if (type.equals("ORDER_ARREARS")) payArrears(find(col("arrears"), "sn", s(it, "orderArrearsSn")));
            else if (type.equals("COUPON_ORDER")) payCouponOrder(find(col("couponOrders"), "sn", s(it, "couponOrderSn")));
            else if (type.equals("DEPOSIT_RECHARGE")) {
                JsonObject dp = find(seed.getAsJsonArray("depositProducts"), "id", s(it, "memberDepositProductId"));
                walletLog(m, "BALANCE", "DEPOSIT_RECHARGE", dp == null ? d(it, "amount") : d(dp, "paymentAmount") + d(dp, "discountAmount"), "充值", s(tx, "sn"));
            }
        }
    }

    void payArrears(JsonObject a) {
        if (a == null || !"NOT_PAYMENY".equals(s(a, "status"))) return;
        put(a, "status", "PAID", "paymentTime", now());
        JsonObject o = find(col("orders"), "sn", s(a, "orderSn"));
        if (o != null) put(o, "amountPaid", round(d(o, "amountPaid") + d(a, "amount")), "amountPayable", 0.0);
    }

    void payCouponOrder(JsonObject co) {
        if (co == null || !"PENDING_PAYMENT".equals(s(co, "status"))) return;
        co.addProperty("status", "COMPLETED");
        Req r = S.new Req();
        r.m = member(s(co, "memberId"));
        for (int i = 0; i < n(co, "quantity"); i++) issue(r, template(s(co, "couponId")));
    }

    boolean approveAftersales(String key) {
        JsonObject a = find(col("aftersales"), "sn", key);
        if (a == null) a = find(col("aftersales"), "id", key);
        if (a == null || !"PENDING".equals(s(a, "status"))) return false;
        put(a, "status", "COMPLETED", "auditOpinion", "同意退款", "allowCancelAftersales", false, "allowAftersalesEvaluate", true, "isInformEvaluate", "1");
        double back = d(a, "amount");
        JsonObject ar = find(col("arrears"), "orderSn", s(a, "orderSn"));
        if (ar != null && "NOT_PAYMENY".equals(s(ar, "status"))) {
            double cut = Math.min(back, d(ar, "amount"));
            back = round(back - cut);
            put(ar, "amount", round(d(ar, "amount") - cut), "status", d(ar, "amount") - cut <= 0 ? "PAID" : "NOT_PAYMENY");
        }
        if (back > 0) walletLog(member(s(a, "memberId")), "BALANCE", "REFUND", back, "售后退款", s(a, "orderSn"));
        message(s(a, "memberId"), "3", "售后退款完成", "售后单" + s(a, "sn") + "已退款" + d(a, "amount") + "元", s(a, "orderSn"));
        return true;
    }

    /** Cancels an order: stock back, payments back to the wallet, arrears dropped, coupon free again. */
    void cancel(JsonObject o, String why) {
        JsonObject m = member(s(o, "memberId"));
        for (JsonObject i : list(o.getAsJsonArray("orderItems"))) {
            JsonObject row = skuRow(s(i, "skuId"));
            row.addProperty("stock", n(row, "stock") + n(i, "quantity"));
        }
        double plat = d(o, "platformBalance"), back = round(d(o, "amountPaid") - plat);
        if (back > 0) walletLog(m, "BALANCE", "ORDER_REFUND", back, "订单取消退款", s(o, "sn"));
        if (plat > 0) walletLog(m, "PLATFORM", "ORDER_REFUND", plat, "订单取消退款", s(o, "sn"));
        JsonObject a = find(col("arrears"), "orderSn", s(o, "sn"));
        if (a != null && "NOT_PAYMENY".equals(s(a, "status"))) a.addProperty("status", "CANCELED");
        JsonObject cc = find(col("couponCodes"), "orderSn", s(o, "sn"));
        if (cc != null) put(cc, "isUsed", false, "usedDate", "", "orderSn", "");
        put(o, "status", "CANCELED", "amountPayable", 0.0);
        orderLog(o, "CANCEL", why);
        message(s(o, "memberId"), "3", why, "订单" + s(o, "sn") + why, s(o, "sn"));
    }

    /** Marks an order shipped, with a driver on its waybill. */
    boolean ship(JsonObject o) {
        if (o == null || !"PENDING_SHIPMENT".equals(s(o, "status"))) return false;
        JsonObject sm = seeded("salesmen").get(0);
        put(o, "status", "SHIPPED", "shippedDate", now());
        // the waybill exists once the order is on its way
        o.add("waybill", o("id", S.id(), "driverName", s(sm, "name"), "driverTel", s(sm, "mobile"), "numberPlate", "粤B00001", "orderNumber", s(o, "sn"), "shortCode", "",
                "consignee", s(o, "consignee"), "tel", s(o, "phone"), "address", s(o, "address"), "areaName", s(o, "areaName"), "deliveryTime", s(o, "deliveryTime"),
                "storeName", s(o, "storeName"), "other", ""));
        o.getAsJsonArray("orderShippings").add(o("id", S.id(), "sn", "SH" + s(o, "sn"), "consignee", s(o, "consignee"), "phone", s(o, "phone"),
                "address", s(o, "address"), "zipCode", "", "memo", "", "shippingMethod", "商家配送", "freight", "0", "deliveryCorp", "自营配送",
                "deliveryCorpUrl", "", "deliveryCorpCode", "", "trackingNo", "", "area", s(o, "areaName"), "orderShippingItems", new JsonArray(),
                "createdDate", now(), "lastModifiedDate", now()));
        orderLog(o, "SHIPPING", "订单已发货");
        message(s(o, "memberId"), "3", "订单已发货", "订单" + s(o, "sn") + "已发货", s(o, "sn"));
        return true;
    }

    /** Time rules, run before each request: unpaid orders expire, paid ones ship after autoShipSeconds. */
    void tick() {
        String t = now(), ship = fmt(System.currentTimeMillis() - 1000L * n(seed, "autoShipSeconds"), "yyyy-MM-dd HH:mm:ss");
        for (JsonObject o : list(col("orders"))) {
            if ("PENDING_PAYMENT".equals(s(o, "status")) && s(o, "expire").compareTo(t) < 0) cancel(o, "订单超时未支付，已自动取消");
            if (n(seed, "autoShipSeconds") > 0 && "PENDING_SHIPMENT".equals(s(o, "status")) && !b(o, "isAftersales")
                    && s(o, "paidDate").compareTo(ship) < 0 && !s(o, "paidDate").isEmpty()) ship(o);
        }
    }

    List<JsonObject> deliveryTimes() {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 1; i <= n(seed, "deliveryDays"); i++) {
            long t = System.currentTimeMillis() + i * DAY;
            for (JsonObject s : seeded("deliverySlots"))
                l.add(o("date", fmt(t, "yyyy-MM-dd"), "begin", s(s, "begin"), "end", s(s, "end"), "name", fmt(t, "MM月dd日"), "isChecked", false));
        }
        return l;
    }

    // ---------------------------------------------------------------- the endpoints

    void register() {
        // user centre (xt-sc/b/user/*), then the city login
        String U = "xt-sc/b/user/";
        S.on(U + "openCaptcha", r -> seed.get("openCaptcha").getAsBoolean());
        S.on(U + "vCode", r -> captcha());
        S.on(U + "mobileareaCode", r -> seed.get("countryCodes"));
        S.on(U + "cityServerList", r -> seeded("cities").stream().map(this::city).collect(Collectors.toList()));
        S.on(U + "verifyCode", r -> {
            if (seed.get("openCaptcha").getAsBoolean()) checkCaptcha(r.p("baseUuid"), r.p("baseCode"));
            return sendSms(unb64(r.p("mobile")));
        });
        S.on(U + "loginPwd", r -> {
            JsonObject a = account(unb64(r.p("username")));
            if (a == null || s(a, "password").isEmpty() || !s(a, "password").equals(unb64(r.p("password")))) throw fail("账号或密码错误");
            return loginModel(a);
        });
        S.on(U + "loginSms", r -> {
            String mobile = unb64(r.p("username"));
            checkSms(mobile, r.p("verifyCode"));
            JsonObject a = account(mobile);
            if (a == null) a = newAccount(mobile);
            if (r.has("wechatOpenid")) a.addProperty("openid", r.p("wechatOpenid"));
            return loginModel(a);
        });
        S.on(U + "loginLocalMobile", r -> {
            JsonObject a = account(unb64(r.p("loginToken")));
            if (a == null) throw fail("一键登录失败，请使用验证码登录");
            return loginModel(a);
        });
        S.on(U + "getWxOpenId social_user_login/post_sign_in_weixinAndroidAppLoginPlugin", r -> {
            if (!r.has("code")) throw fail("授权失败");
            // WeChat's OAuth exchanges a one-time code for an openid that stays the same for a
            // given user and app, whatever the code. This stub makes no call to WeChat and derives
            // the openid and unionid from the hash of the code itself, so two different codes from
            // the same person give two different ids, and the profile fields are always null.
            String id = Integer.toHexString(r.p("code").hashCode());
            return o("openid", "wxo" + id, "unionid", "wxu" + id, "nickname", null, "sex", null, "province", null, "city", null, "country", null, "headimgurl", null, "privilege", null);
        });
        S.on(U + "wechatLogin", r -> {
            JsonObject a = find(col("accounts"), "openid", r.p("wechatOpenid"));
            if (a == null || !r.has("wechatOpenid")) throw new Fail(10001, "第三方账号未绑定手机号");
            return loginModel(a);
        });
        S.on(U + "bindWechat", r -> {
            String mobile = unb64(r.p("mobile"));
            checkSms(mobile, r.p("verifyCode"));
            JsonObject a = account(mobile);
            if (a == null) a = newAccount(mobile);
            put(a, "openid", r.p("wechatOpenid"), "unionid", r.p("unionid"));
            return loginModel(a);
        });
        S.on(U + "openCity", r -> {
            JsonObject a = account(unb64(r.p("username"))), c = find(seed.getAsJsonArray("cities"), "cityServerId", r.p("cityServerId"));
            if (a == null || c == null) throw fail(a == null ? "账号不存在" : "城市不存在");
            JsonArray cs = a.getAsJsonArray("cities");
            if (!cs.toString().contains("\"" + s(c, "id") + "\"")) cs.add(s(c, "id"));
            JsonObject lm = loginModel(a);
            lm.add("cityServerList", j(Arrays.asList(city(c))));
            return lm;
        });
        S.on(U + "updatePassword", r -> {
            String mobile = unb64(r.p("mobile")), pw = unb64(r.p("newPassword"));
            JsonObject a = account(mobile);
            if (a == null) throw fail("账号不存在");
            if (pw.length() < 6 || !pw.equals(unb64(r.p("confirmPassword")))) throw fail(pw.length() < 6 ? "密码至少6位" : "两次输入的密码不一致");
            checkSms(mobile, r.p("smsCode"));
            a.addProperty("password", pw);
            return "密码修改成功";
        });
        S.on(U + "closeUserAccount", r -> {
            String mobile = unb64(r.p("username"));
            JsonObject a = account(mobile);
            if (a == null) throw fail("账号不存在");
            checkSms(mobile, r.p("verifyCode"));
            a.addProperty("closed", true);
            S.sessions.values().removeIf(id -> mobile.equals(s(member(id), "mobile")));
            return "账号已注销";
        });
        S.on("userCenterLogin", r -> {
            String mobile = S.ucTokens.get(r.p("token"));
            if (mobile == null) throw fail("登录已失效，请重新登录");
            JsonObject a = account(mobile);
            if (b(a, "blocked")) throw new Fail(3, "账号已被冻结，请联系客服");
            JsonObject m = find(col("members"), "mobile", mobile);
            boolean fresh = m == null;
            if (fresh) col("members").add(m = o("id", S.id(), "mobile", mobile, "name", s(a, "name").isEmpty() ? mobile : s(a, "name"),
                    "cityId", r.p("cityServerId"), "balance", d(a, "balance"), "platformBalance", d(a, "platformBalance"), "point", 0,
                    "allowArrearsAmount", d(a, "credit"), "receiverId", "", "userImg", "", "gender", "", "createdDate", now()));
            String tok = "tk" + UUID.randomUUID().toString().replace("-", "");
            S.sessions.put(tok, s(m, "id"));
            m.addProperty("registrationId", r.p("registrationId"));
            String mid = s(m, "id");
            boolean has = list(col("receivers")).stream().anyMatch(x -> s(x, "memberId").equals(mid));
            return o("Authorization", tok, "handleMode", fresh ? "register" : "login", "hasReceiver", has, "mobileAreaCode", s(a, "areaCode"));
        });

        S.on("member/exists", r -> account(r.p("mobile")) != null);
        S.on("common/captcha/sendSmsCaptcha", r -> {
            sendSms(r.p("phone"));
            return o("captchaId", r.p("phone"), "baseUuid", "", "baseImage", "");
        });
        S.on("member/password/retrieve", r -> {
            JsonObject a = account(r.p("username"));
            if (a == null) throw fail("账号不存在");
            checkSms(s(a, "mobile"), r.p("captchaCode"));
            a.addProperty("password", r.p("password"));
            return "密码已重置";
        });
        S.au("member/password/update", r -> {
            JsonObject a = account(s(r.m, "mobile"));
            if (!s(a, "password").equals(r.p("currentPassword"))) throw fail("原密码错误");
            a.addProperty("password", r.p("password"));
            return "密码修改成功";
        });

        // common, settings, articles, home
        S.on("common/setting", r -> setting());
        S.on("common/appVersion/getAppVersion", r -> {
            String v = r.h.getOrDefault("_v", "");
            return o("appVersion", v.isEmpty() ? "0" : v, "upgrade", "0", "url", "", "content", "", "status", "0", "type", r.p("type"));
        });
        S.on("common/area", r -> seeded("areas").stream().filter(a -> s(a, "parentId").equals(r.p("parentId").replaceAll("^0$", "")))
                .map(a -> o("name", s(a, "name"), "value", s(a, "id"), "id", s(a, "id"), "fullName", fullArea(s(a, "id")))).collect(Collectors.toList()));
        S.on("article/detail article/getArticle", r -> {
            JsonObject a = r.has("articleId") ? find(seed.getAsJsonArray("articles"), "id", r.p("articleId")) : find(seed.getAsJsonArray("articles"), "seoKeywords", r.p("seoKeywords"));
            if (a == null) throw fail("文章不存在");
            return put(a.deepCopy(), "text", s(a, "content"), "author", "", "path", "", "hits", "0", "seoTitle", s(a, "title"), "seoDescription", "",
                    "isTop", "false", "articleTags", new JsonArray(), "createdDate", now(), "lastModifiedDate", now());
        });
        S.on("common/file/upload", r -> {
            if (!r.has("_file")) throw fail("请选择文件");
            return o("url", "{url}" + r.p("_file"));
        });
        S.on("common/notice/list", r -> seed.get("notices"));
        S.on("common/menuTree", r -> seed.get("menuTree"));
        S.on("common/receiverClass/list", r -> new Two(
                seeded("receiverClasses").stream().filter(c -> s(c, "Pcode").equals(r.p("parentCode"))).collect(Collectors.toList()),
                o("hotList", seeded("receiverClasses").stream().filter(c -> b(c, "hot")).collect(Collectors.toList()), "hotName", "热门分类")));
        S.on("common/salesman/list", r -> seeded("salesmen").stream().filter(x -> !r.has("areaId") || s(x, "areaId").equals(r.p("areaId"))).collect(Collectors.toList()));
        S.on("common/searchLog", r -> { col("searchLogs").add(o("memberId", r.mid(), "productId", r.p("productId"), "searchKey", r.p("searchKey"), "createdDate", now())); return new JsonObject(); });
        S.on("common/searchKeyword/list", r -> setting().getAsJsonArray("hotSearches").asList().stream()
                .map(k -> o("keyword", k.getAsString(), "keywords", k.getAsString(), "categoryName", "")).collect(Collectors.toList()));
        S.on("ad/list", r -> {
            List<JsonObject> l = ads(Long.parseLong("0" + csv(r.p("adPositionTag")).stream().findFirst().orElse("").trim()));
            return r.has("pageSize") ? l.subList(0, Math.min(l.size(), r.i("pageSize", 10))) : l;
        });
        S.on("home/navigation", r -> seed.get("navigation"));
        S.on("", r -> o("currentTimeMillis", System.currentTimeMillis(), "currTime", fmt(System.currentTimeMillis(), "HH:mm:ss.SSS"), "navigationTop", seed.get("homeNavigation"), "navigationMain", seed.get("navigation"),
                "banner", ads(1), "bagAd", ads(2), "bagAdLabel", new JsonArray(), "upperAd", new JsonArray(), "middleAd", new JsonArray(),
                "announcement", seed.get("notices"), "promotionCollectionList", promotionCollections(r), "quantity", r.m == null ? 0 : cart(r).size(),
                "isSignIn", r.m != null && !mine("signIns", r, x -> s(x, "signInDate").equals(fmt(System.currentTimeMillis(), "yyyy-MM-dd"))).isEmpty(),
                "redWarWebp", "", "redWarEnable", redWarToday() != null, "redWar", redWarToday(), "nextRedWar", nextRedWar(),
                "isRegisterRedPack", r.m == null || !mine("redPacks", r, x -> true).isEmpty(), "isShowRegisterRedPack", r.m != null && current(r) != null && !mine("redPacks", r, x -> "FROZEN".equals(s(x, "status"))).isEmpty(),
                "registerRedPack", 5.0, "arrearsAlter", r.m != null && owed(r) > 0 ? "您有" + round(owed(r)) + "元欠款未结清" : "", "couponInfo", o("coupons", freeCoupons(r, true), "counts", counts(freeCoupons(r, true))),
                "isReceiver", r.m != null && current(r) != null));
        S.on("home/shopInfo", r -> {
            JsonObject rc = r.m == null ? null : current(r);
            if (rc == null) return o("status", r.m == null ? 0 : 1, "verifyStatus", "0", "receiver", null);
            return o("status", 2, "verifyStatus", s(rc, "verifyStatus"), "receiver", o("id", n(rc, "id"), "storeName", s(rc, "storeName"), "areaName", s(rc, "areaName"),
                    "streetName", s(rc, "streetName"), "address", s(rc, "address"), "consignee", s(rc, "consignee"), "lat", d(rc, "lat"), "lng", d(rc, "lng"),
                    "areaId", n(rc, "areaId"), "isDefault", b(rc, "isDefault"), "fullName", s(rc, "areaName"), "area", rc.get("area")));
        });
        S.on("promotion/sellingPeriod", r -> {
            JsonObject pm = seeded("promotionCollections").stream().flatMap(c -> list(c.getAsJsonArray("promotions")).stream())
                    .filter(x -> s(x, "id").equals(r.p("promotionId")) && x.has("periods")).findFirst().orElseThrow(() -> fail("活动不存在"));
            return o("currSellingPeriod", sellingPeriod(pm), "sellingPeriods", pm.get("periods"), "currTime", fmt(System.currentTimeMillis(), "HH:mm:ss.SSS"), "promotion", null);
        });

        // catalogue
        S.on("product_category/navigation", r -> seeded("categories").stream().map(c -> category(c, 0)).collect(Collectors.toList()));
        S.on("product_category/products", r -> new Two(slice(products(r), r), o("allProductPromotions", new JsonArray(), "regionPriceAlter", "", "message", "")));
        S.on("product/search product/list", r -> slice(products(r), r));
        S.on("product/recommend", r -> {
            r.p.put("productTagTag", "guess_you_like");
            return slice(products(r), r);
        });
        S.on("product/detail", r -> {
            JsonObject p = product(r.p("id"));
            if (p == null) throw new Fail(333, "商品不存在");
            if (r.m != null) visit(r, r.p("id"));
            List<JsonObject> coupons = seeded("coupons").stream().filter(t -> b(t, "claimable")).map(t -> coupon(t, r)).collect(Collectors.toList());
            return o("product", prod(p, r), "isFavorite", r.m != null && !mine("favorites", r, f -> s(f, "productId").equals(r.p("id"))).isEmpty(),
                    "collocations", new JsonArray(), "promotionLabels", coupons.stream().map(c -> s(c, "name")).collect(Collectors.toList()),
                    "prominentLabels", p.has("prominentLabels") ? p.get("prominentLabels") : new JsonArray(), "productMarkLabels", new JsonArray(),
                    "packSkuMap", new JsonArray(), "sellingPeriods", new JsonArray(), "isProductQuota", n(p, "quota") > 0, "guideGetCoupons", coupons,
                    "currTime", now(), "hasDaySample", false, "hasProductSample", false);
        });
        S.on("product/xianWords", r -> {
            String t = r.p.values().stream().filter(v -> v.contains("XD-->")).findFirst().orElse("");
            String id = t.replaceAll("(?s).*XD-->(\\d+).*", "$1");
            JsonObject row = skuRow(id), p = row == null ? product(id) : product(s(row, "productId"));
            if (p == null) throw fail("口令已失效");
            if (row == null) row = list(p.getAsJsonArray("skus")).get(0);
            return o("productId", s(p, "id"), "skuId", s(row, "id"), "productName", s(p, "name"), "specification", s(row, "spec"), "price", d(row, "price"),
                    "imagePath", img("p", s(p, "id")), "shareman", "", "shareDate", now(), "exclMemberId", "", "type", 1);
        });
        S.au("order/getProductQuotaInfo", r -> {
            JsonObject p = product(r.p("productId"));
            if (p == null) throw new Fail(333, "商品不存在");
            Map<String, Integer> b = bought(r);
            int had = list(p.getAsJsonArray("skus")).stream().mapToInt(k -> b.getOrDefault(s(k, "id"), 0)).sum();
            return o("productId", s(p, "id"), "quotaType", n(p, "quota") > 0 ? "MEMBER" : "NONE", "quota", n(p, "quota"), "availableQuota", Math.max(0, n(p, "quota") - had));
        });

        // favourites, history, often bought
        S.au("member/product_favorite/addProductFavorite", r -> {
            if (product(r.p("productId")) == null) throw new Fail(333, "商品不存在");
            if (mine("favorites", r, f -> s(f, "productId").equals(r.p("productId"))).isEmpty())
                col("favorites").add(o("id", S.id(), "memberId", r.mid(), "productId", r.p("productId"), "quantity", 1, "createdDate", now()));
            return new JsonObject();
        });
        S.au("member/product_favorite/deleteProductFavorites", r -> {
            Set<String> ids = new HashSet<>(csv(r.p("productIds") + "," + r.p("productIds[0]"))), fids = new HashSet<>(csv(r.p("productFavoriteIds")));
            mine("favorites", r, f -> ids.contains(s(f, "productId")) || fids.contains(s(f, "id"))).forEach(f -> col("favorites").remove(f));
            return new JsonObject();
        });
        S.au("member/product_favorite/modifyQuantity", r -> {
            JsonObject f = mine("favorites", r, x -> s(x, "id").equals(r.p("productFavoriteId"))).stream().findFirst().orElseThrow(() -> fail("收藏不存在"));
            f.addProperty("quantity", r.i("quantity", 1));
            return new JsonObject();
        });
        S.au("member/product_favorite/listProductFavorite", r -> {
            List<JsonObject> l = mine("favorites", r, f -> true).stream().map(f -> put(f.deepCopy(), "product", prod(product(s(f, "productId")), r),
                    "lastModifiedDate", s(f, "createdDate"), "member", null)).collect(Collectors.toList());
            return new Two(put(page(l, r), "extData", ""), o("message", ""));
        });
        S.au("member/memberProductVisitRecord/add", r -> { visit(r, r.p("productId")); return new JsonObject(); });
        S.au("member/memberProductVisitRecord/visitRecordList", r -> slice(mine("visits", r, v -> true), r).stream()
                .map(v -> put(prod(product(s(v, "productId")), r), "visitRecordId", s(v, "id"))).collect(Collectors.toList()));
        S.au("member/memberProductVisitRecord/deleteVisitRecord", r -> {
            List<JsonObject> l = mine("visits", r, v -> csv(r.p("visitRecordId")).contains(s(v, "id")) || !r.has("visitRecordId"));
            l.forEach(v -> col("visits").remove(v));
            return l.size();
        });
        S.au("member/oftenBuy/list", r -> slice(bought(r).keySet().stream().map(this::skuRow).filter(k -> k != null).map(k -> s(k, "productId")).distinct()
                .map(id -> prod(product(id), r)).collect(Collectors.toList()), r));

        // cart
        S.au("cart/add", r -> {
            List<String> ids = csv(r.p("skuId")), qs = csv(r.p("quantity"));
            List<String> errs = new ArrayList<>();
            int ok = 0;
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).trim().isEmpty()) continue;
                int q;
                try { q = Integer.parseInt(qs.get(i).trim()); } catch (Exception e) { q = 1; }
                String e = setLine(r, ids.get(i).trim(), Math.max(1, q), true, r.b("newPrice"));
                if (e.isEmpty()) ok++; else errs.add(e);
            }
            if (ok == 0) throw fail(errs.isEmpty() ? "请选择商品" : errs.get(0));
            return new Two(cartDto(r, ids.get(0).trim(), String.join("；", errs)), o("message", String.join("；", errs), "regionPriceAlter", ""));
        });
        S.au("cart/modify", r -> {
            String e = setLine(r, r.p("skuId"), r.i("quantity", 0), false, r.b("newPrice"));
            if (!e.isEmpty()) throw fail(e);
            JsonObject from = r.p("sourceSkuId").equals(r.p("skuId")) ? null : line(r, r.p("sourceSkuId"));
            if (from != null) col("cart").remove(from);
            return new Two(cartDto(r, r.p("skuId"), ""), o("message", "", "regionPriceAlter", ""));
        });
        S.au("cart/remove", r -> {
            Set<String> ids = new HashSet<>(csv(r.p("skuId")));
            cart(r).stream().filter(l -> ids.contains(s(l, "skuId"))).forEach(l -> col("cart").remove(l));
            return Arrays.asList(cartDto(r, "", ""));
        });
        S.au("cart/clear", r -> { cart(r).forEach(l -> col("cart").remove(l)); return new JsonObject(); });
        S.au("cart/get_current", r -> cartDto(r, "", ""));
        S.au("cart/get_current_item", r -> {
            Set<String> ids = new HashSet<>(csv(r.p("skuId")));
            Map<String, Integer> b = bought(r);
            return new Two(cart(r).stream().filter(l -> ids.isEmpty() || ids.contains(s(l, "skuId"))).map(l -> cartItem(l, r, true)).collect(Collectors.toList()),
                    o("historySkuBuys", ids.stream().collect(Collectors.toMap(k -> k, k -> b.getOrDefault(k, 0))), "promotionPriceList", new JsonObject()));
        });
        S.au("cart/list", r -> {
            Set<String> sel = new HashSet<>(csv(r.p("skuIds")));
            List<JsonObject> items = cart(r).stream().map(l -> cartItem(l, r, !r.p.containsKey("skuIds") || sel.contains(s(l, "skuId")))).collect(Collectors.toList());
            JsonObject cp = calcPrice(items);
            List<JsonObject> groups = new ArrayList<>();
            for (boolean bad : new boolean[]{false, true}) {
                List<JsonObject> g = items.stream().filter(i -> b(i, "isLowStock") == bad).collect(Collectors.toList());
                if (!g.isEmpty()) groups.add(o("type", bad ? "invalid" : "GENERAL", "promotion", null, "ladder", "", "isChecked", g.stream().allMatch(i -> b(i, "isChecked")),
                        "groupTotalPrice", d(calcPrice(g), "price"), "cartItems", g));
            }
            return new Two(groups, o("calculatePrice", cp, "preorder", null, "currTime", now(), "varietyCount", items.size()));
        });
        S.au("cart/varietyCount", r -> o("varietyCount", cart(r).size()));
        S.on("cart/coupons", r -> {
            JsonObject row = skuRow(r.p("skuId"));
            return seeded("coupons").stream().filter(t -> b(t, "claimable") && (row == null || d(t, "minimumPrice") >= 0)).map(t -> coupon(t, r)).collect(Collectors.toList());
        });

        // checkout and orders
        S.au("order/checkout", r -> {
            JsonObject q = quote(r, true), rc = current(r);
            double avail = d(r.m, "balance");
            List<JsonObject> arrears = mine("arrears", r, a -> "NOT_PAYMENY".equals(s(a, "status")));
            return o("orders", Arrays.asList(orderOut(q, r)), "defaultReceiver", rcvOut(rc, r.b("isEncrypt")), "availableBalance", avail,
                    "platformBalance", d(r.m, "platformBalance"), "platformBalances", d(r.m, "platformBalance") > 0 ? Arrays.asList(o("id", "PB" + r.mid(),
                            "credit", d(r.m, "platformBalance"), "credits", d(r.m, "platformBalance"))) : new ArrayList<>(),
                    "arrearsAmount", round(owed(r)), "arrearsList", arrears, "deliveryTimes", deliveryTimes(),
                    "shippingMethods", Arrays.asList(o("id", "1", "name", "商家配送", "icon", "")), "isNeedHeatBox", b(q, "isNeedHeatBox"), "isPresell", false,
                    "alert", rc == null ? "请先添加收货门店" : "", "hasDisablePlatformAmountProduct", false, "isBanCashOnDelivery", d(r.m, "allowArrearsAmount") <= owed(r),
                    "reasonOfBanCashOnDelivery", d(r.m, "allowArrearsAmount") <= owed(r) ? "欠款额度不足" : "", "isFirstOrderArrearsBalance", false,
                    "specialNewPeople", "", "id", "", "icon", "", "name", "");
        });
        S.au("order/calculate", r -> orderOut(quote(r, false), r));
        S.au("order/getOrderStartAmount", r -> o("orderStartAmount", d(setting(), "orderStartingAmount"), "freshStartAmount", d(setting(), "freshStartingAmount")));
        S.au("member/order/dayOrders", r -> {
            String day = r.p("deliveryTime").length() >= 10 ? r.p("deliveryTime").substring(0, 10) : r.p("deliveryTime");
            List<JsonObject> l = mine("orders", r, o -> s(o, "deliveryTime").startsWith(day) && !"CANCELED".equals(s(o, "status")));
            return o("orders", l.size(), "amount", round(l.stream().mapToDouble(o -> d(o, "amount")).sum()), "amountPayable", round(l.stream().mapToDouble(o -> d(o, "amountPayable")).sum()),
                    "amountPaid", round(l.stream().mapToDouble(o -> d(o, "amountPaid")).sum()), "deliveredOrderStartingAmount", d(setting(), "orderStartingAmount"),
                    "isDeliveredSubjoinOrder", !l.isEmpty());
        });
        S.au("order/calculationHeatBox", r -> o("total", (int) Math.ceil(csv(r.p("heatNumber")).stream().mapToInt(x -> {
            try { return Integer.parseInt(x.trim()); } catch (Exception e) { return 0; }
        }).sum() / d(seed, "heatBoxCapacity"))));
        S.au("order/create", r -> {
            JsonObject o = quote(r, true), rc = r.has("receiverId") ? receiver(r, r.p("receiverId")) : current(r);
            if (rc == null) throw new Fail(902, "请先添加收货门店");
            if (d(o, "price") < d(setting(), "orderStartingAmount")) throw new Fail(902, "订单金额未达到起送金额" + d(setting(), "orderStartingAmount") + "元");
            String dt = r.p("deliveryTime");
            if (dt.isEmpty() || dt.compareTo(now()) < 0) throw new Fail(902, "请选择有效的配送时间");
            boolean cod = "2".equals(s(o, "paymentMethodId"));
            double due = d(o, "amountPayable");
            if (cod && due > d(r.m, "allowArrearsAmount") - owed(r)) throw new Fail(902, "超出可欠款额度，请选择在线支付");
            String sn = sn();
            put(o, "id", S.id(), "sn", sn, "memberId", r.mid(), "expire", fmt(System.currentTimeMillis() + 1800000, "yyyy-MM-dd HH:mm:ss"),
                    "deliveryEndTime", dt.substring(0, Math.min(11, dt.length())) + "18:00:00");
            int k = 0;
            for (JsonObject i : list(o.getAsJsonArray("orderItems"))) {
                put(i, "id", S.id(), "sn", sn + "-" + (++k));
                JsonObject row = skuRow(s(i, "skuId"));
                row.addProperty("stock", n(row, "stock") - n(i, "quantity"));
                JsonObject l = line(r, s(i, "skuId"));
                if (l != null) col("cart").remove(l);
            }
            JsonObject cc = find(col("couponCodes"), "code", s(o, "couponCode"));
            if (cc != null) put(cc, "isUsed", true, "usedDate", now(), "orderSn", sn);
            if (d(o, "balance") > 0) walletLog(r.m, "BALANCE", "ORDER_PAYMENT", -d(o, "balance"), "订单支付", sn);
            if (d(o, "platformBalance") > 0) walletLog(r.m, "PLATFORM", "ORDER_PAYMENT", -d(o, "platformBalance"), "订单支付", sn);
            o.addProperty("amountPaid", round(d(o, "balance") + d(o, "platformBalance")));
            col("orders").add(o);
            orderLog(o, "CREATE", "订单已创建");
            message(r.mid(), "3", "订单提交成功", "订单" + sn + "已提交", sn);
            if (due == 0) { o.addProperty("amountPayable", 0.0); payOrder(o, "余额支付"); }
            else if (cod) {
                col("arrears").add(o("id", S.id(), "sn", "AR" + sn, "memberId", r.mid(), "memberName", s(r.m, "name"), "orderId", s(o, "id"), "orderSn", sn,
                        "amount", due, "status", "NOT_PAYMENY", "type", "ORDER", "areaId", s(rc, "areaId"), "areaName", s(rc, "areaName"), "storeId", s(rc, "id"),
                        "storeName", s(rc, "storeName"), "shopName", s(rc, "storeName"), "orderCreateTime", now(), "orderDeliveryTime", dt, "paymentTime", null,
                        "paymentPluginId", null, "paymentPluginName", null, "isChecked", false, "createdDate", now(), "lastModifiedDate", now()));
                put(o, "status", "PENDING_SHIPMENT", "paidDate", now());
                orderLog(o, "PAYMENT", "货到付款，已记入欠款");
            }
            JsonArray plugins = seed.getAsJsonArray("paymentPlugins");
            return o("orderSns", Arrays.asList(sn), "orders", Arrays.asList(orderOut(o, r)), "amount", d(o, "amountPayable"), "paymentPlugins", plugins,
                    "defaultPaymentPlugin", plugins.get(0), "paymentMethod", o("id", s(o, "paymentMethodId"), "type", s(o, "paymentMethodType"),
                            "method", s(o, "paymentMethodType"), "name", s(o, "paymentMethodName"), "icon", "", "timeout", 1800),
                    "paymentMethodName", s(o, "paymentMethodName"), "shippingMethodName", "商家配送", "expireDate", s(o, "expire"), "fee", "0",
                    "online", String.valueOf(!cod));
        });
        S.au("member/order/list", r -> {
            String st = r.p("status");
            String want = st.equals("PENDING_RECEIVED_4") ? "PENDING_SHIPMENT" : st.equals("COMPLETED_4") ? "SHIPPED" : st.replace(",", " ");
            List<JsonObject> l = mine("orders", r, o -> !b(o, "hidden") && (want.isEmpty() || Arrays.asList(want.split(" ")).contains(s(o, "status"))));
            return page(l.stream().map(o -> orderOut(o, r)).collect(Collectors.toList()), r);
        });
        S.au("member/order/view", r -> o("order", orderOut(myOrder(r, "sn", r.p("orderSn")), r), "orderLogTypes", seed.get("orderLogTypes"), "isKuaidi100Enabled", false));
        S.au("member/order/detail", r -> orderOut(myOrder(r, "id", r.p("orderId")), r));
        S.au("member/order/cancel", r -> {
            JsonObject o = myOrder(r, "sn", r.p("orderSn"));
            if (!"PENDING_PAYMENT PENDING_SHIPMENT".contains(s(o, "status")) || b(o, "isAftersales")) throw fail("当前订单状态不能取消");
            cancel(o, "订单已取消");
            return "订单已取消";
        });
        S.au("member/order/receive", r -> {
            JsonObject o = myOrder(r, "sn", r.p("orderSn"));
            if (!"SHIPPED".equals(s(o, "status"))) throw fail("订单发货后才能确认收货");
            int pts = (int) Math.floor(d(o, "price")) * n(setting(), "orderReceivePoint");
            put(o, "status", "COMPLETED", "receivedDate", now(), "isAllowOrderReview", true);
            r.m.addProperty("point", n(r.m, "point") + pts);
            orderLog(o, "RECEIVE", "已确认收货");
            message(r.mid(), "3", "订单已完成", "订单" + s(o, "sn") + "已确认收货", s(o, "sn"));
            return new Two(o("point", r.b("showPoint") ? pts : 0, "orderArrears", find(col("arrears"), "orderSn", s(o, "sn"))), o("isAllowOrderReview", true, "cashCommission", 0.0));
        });
        S.au("member/order/deleteOrder", r -> {
            JsonObject o = myOrder(r, "id", r.p("orderId"));
            if (!"CANCELED COMPLETED".contains(s(o, "status"))) throw fail("当前订单状态不能删除");
            o.addProperty("hidden", true);
            return "订单已删除";
        });
        S.au("order/updateOrderReceiver", r -> {
            JsonObject o = myOrder(r, "sn", r.p("orderSn")), rc = receiver(r, r.p("receiverId"));
            if (rc == null) throw fail("门店不存在");
            if (!"PENDING_PAYMENT PENDING_SHIPMENT".contains(s(o, "status"))) throw fail("订单已发货，不能修改收货门店");
            for (String k : new String[]{"consignee", "phone", "address", "areaName", "streetName", "storeName"}) o.addProperty(k, s(rc, k));
            o.add("receiver", rc.deepCopy());
            return rcvOut(rc, r.b("isEncrypt"));
        });
        S.au("member/orderItem/check", r -> {
            JsonObject o = myOrder(r, "sn", r.p("orderSn"));
            JsonObject i = list(o.getAsJsonArray("orderItems")).stream().filter(x -> s(x, "sn").equals(r.p("orderItemSn"))).findFirst().orElseThrow(() -> fail("商品不在此订单中"));
            i.addProperty("receiveCheckStatus", "SUCCESS");
            return i;
        });
        S.au("xt-dsc-server/api/driverLocation/driver/curr", r -> {
            JsonObject rc = current(r);
            return o("id", "1", "username", r.p("username"), "sn", "D1", "lineSn", "L1", "time", now(), "lat", d(rc, "lat"), "lng", d(rc, "lng"));
        });
        S.au("member/order/transit_step", r -> o("transitSteps", new JsonArray()));

        // payment, arrears, coupon orders
        S.au("api/payment/plugin", r -> o("paymentPlugins", seed.get("paymentPlugins")));
        S.au("payment", r -> {
            List<JsonObject> items = new ArrayList<>();
            double amount = 0;
            for (int i = 0; r.has("paymentItemList[" + i + "].type"); i++) {
                String pre = "paymentItemList[" + i + "].", type = r.p(pre + "type");
                JsonObject it = o("type", type, "orderSn", r.p(pre + "orderSn"), "orderArrearsSn", r.p(pre + "orderArrearsSn"),
                        "couponOrderSn", r.p(pre + "couponOrderSn"), "memberDepositProductId", r.p(pre + "memberDepositProductId"), "amount", r.d(pre + "amount"));
                if (type.equals("ORDER_PAYMENT")) {
                    JsonObject o = myOrder(r, "sn", s(it, "orderSn"));
                    if (!"PENDING_PAYMENT".equals(s(o, "status"))) throw fail("订单无需支付");
                    it.addProperty("amount", d(o, "amountPayable"));
                } else if (type.equals("ORDER_ARREARS")) {
                    JsonObject a = find(col("arrears"), "sn", s(it, "orderArrearsSn"));
                    if (a == null || !"NOT_PAYMENY".equals(s(a, "status"))) throw fail("欠款不存在或已支付");
                    it.addProperty("amount", d(a, "amount"));
                } else if (type.equals("COUPON_ORDER")) {
                    JsonObject c = find(col("couponOrders"), "sn", s(it, "couponOrderSn"));
                    if (c == null) throw fail("优惠券订单不存在");
                    it.addProperty("amount", d(c, "amount"));
                } else if (type.equals("DEPOSIT_RECHARGE")) {
                    JsonObject dp = find(seed.getAsJsonArray("depositProducts"), "id", s(it, "memberDepositProductId"));
                    if (dp == null && d(it, "amount") <= 0) throw fail("请选择充值金额");
                    if (dp != null) it.addProperty("amount", d(dp, "paymentAmount"));
                }
                amount += d(it, "amount");
                items.add(it);
            }
            if (items.isEmpty()) throw fail("支付内容为空");
            String tsn = "PT" + sn(), plugin = r.p("paymentPluginId");
            col("transactions").add(o("id", S.id(), "sn", tsn, "memberId", r.mid(), "paymentPluginId", plugin, "items", items, "amount", round(amount),
                    "isSuccess", false, "type", s(items.get(0), "type"), "createdDate", now(), "expire", fmt(System.currentTimeMillis() + 1800000, "yyyy-MM-dd HH:mm:ss")));
            log("payment transaction " + tsn + " (" + plugin + ", " + round(amount) + ") waits for markPaid");
            // WeChat Pay issues the prepayid from a unified order and expects a sign computed over
            // the parameters. This stub places no order with WeChat Pay: prepayid, noncestr and
            // orderInfo are all the local transaction sn, sign is the fixed "unsigned", and the
            // transaction stays isSuccess false until settle runs on it.
            return o("paymentTransactionSn", tsn, "body", G.toJson(o("appid", "local", "partnerid", "local", "prepayid", tsn, "packageValue", "Sign=WXPay",
                            "noncestr", tsn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned", "orderInfo", tsn)),
                    "tn", tsn, "paymentURL", "{url}pay/" + tsn, "payQrCode", "", "respCode", "00", "respMsg", "", "requestUrl", "", "requestMethod", "POST",
                    "miniPayRequest", o("paymentPluginId", plugin), "appPayRequest", o("package", "Sign=WXPay"), "parameterMap", null);
        });
        H txOk = r -> {
            JsonObject tx = find(col("transactions"), "sn", r.has("out_trade_no") ? r.p("out_trade_no") : r.p("paymentTransactionSn"));
            if (tx == null) throw fail("支付记录不存在");
            if (!b(tx, "isSuccess")) throw fail("支付未完成");
            return new JsonObject();
        };
        S.au("payment/post_pay_ payment/pay_lock", txOk);
        S.au("payment/paymentTransactionDetail", r -> {
            JsonObject tx = find(col("transactions"), "sn", r.p("paymentTransactionSn"));
            if (tx == null) throw fail("支付记录不存在");
            return o("id", s(tx, "id"), "sn", s(tx, "sn"), "type", s(tx, "type"), "paymentPluginId", s(tx, "paymentPluginId"), "paymentPluginName", s(tx, "paymentPluginId"),
                    "amount", d(tx, "amount"), "fee", 0, "isSuccess", b(tx, "isSuccess"), "createdDate", s(tx, "createdDate"), "expire", s(tx, "expire"),
                    "refundStatus", "", "refundAmount", 0, "paymentTradeNo", s(tx, "sn"), "refundSn", "", "refundTime", "", "md5", "", "rePayUrl", "");
        });
        S.au("member/orderArrears", r -> {
            List<JsonObject> l = mine("arrears", r, a -> "NOT_PAYMENY".equals(s(a, "status")));
            return o("amountOwed", round(owed(r)), "arrearsTotal", l.size(), "unsettledOrderArrears", round(owed(r)),
                    "allowArrearsAmount", round(d(r.m, "allowArrearsAmount") - owed(r)), "arrears", l);
        });
        S.au("member/orderArrears/page", r -> page(mine("arrears", r, a -> !r.has("status") || s(a, "status").equals(r.p("status"))), r));
        S.au("member/orderArrears/mergenPayment", r -> o("arrearsList", mine("arrears", r, a -> "NOT_PAYMENY".equals(s(a, "status"))), "arrearsAmount", round(owed(r))));
        S.au("member/orderArrears/payment", r -> {
            List<JsonObject> l = mine("arrears", r, a -> csv(r.p("id")).contains(s(a, "id")) && "NOT_PAYMENY".equals(s(a, "status")));
            double sum = round(l.stream().mapToDouble(a -> d(a, "amount")).sum());
            if (l.isEmpty()) throw fail("欠款不存在或已支付");
            if (sum > d(r.m, "balance")) throw fail("余额不足");
            walletLog(r.m, "BALANCE", "ARREARS_PAYMENT", -sum, "欠款还款", s(l.get(0), "orderSn"));
            l.forEach(this::payArrears);
            return new JsonObject();
        });
        S.au("member/couponOrder/create", r -> {
            List<String> ids = csv(r.p("couponIds")), qs = csv(r.p("quantitys"));
            String batch = "CB" + sn();
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject t = template(ids.get(i).trim());
                if (t == null || d(t, "price") <= 0) throw fail("该优惠券不可购买");
                int q = i < qs.size() ? Math.max(1, Integer.parseInt(qs.get(i).trim())) : 1;
                JsonObject co = o("id", S.id(), "sn", "CO" + sn() + i, "memberId", r.mid(), "memberName", s(r.m, "name"), "couponId", s(t, "id"), "couponName", s(t, "name"),
                        "quantity", q, "amount", round(d(t, "price") * q), "status", "PENDING_PAYMENT", "batchNo", batch, "createdDate", now(), "lastModifiedDate", now(),
                        "method", null, "paymentTradeNo", null, "paymentOrderNo", null, "paymentPluginName", null, "paymentMethod", null, "paymentTime", null, "paymentPluginId", null);
                col("couponOrders").add(co);
                l.add(co);
            }
            return o("amount", round(l.stream().mapToDouble(c -> d(c, "amount")).sum()), "batchNo", batch, "couponOrders", l);
        });
        S.au("member/couponOrder/payment", r -> {
            List<JsonObject> l = mine("couponOrders", r, c -> csv(r.p("id")).contains(s(c, "id")) && "PENDING_PAYMENT".equals(s(c, "status")));
            double sum = round(l.stream().mapToDouble(c -> d(c, "amount")).sum());
            if (l.isEmpty()) throw fail("优惠券订单不存在或已支付");
            if (sum > d(r.m, "balance")) throw fail("余额不足");
            walletLog(r.m, "BALANCE", "COUPON_ORDER", -sum, "购买优惠券", s(l.get(0), "sn"));
            l.forEach(this::payCouponOrder);
            return new JsonObject();
        });

        // after-sales and evaluations
        S.au("member/aftersales_returns/aftersalesaDeposit", r -> {
            JsonObject o = myOrder(r, "id", r.p("orderId"));
            if (!paidLike(o)) throw fail("当前订单状态不能申请售后");
            List<String> ids = csv(r.p("orderItemId")), qs = csv(r.p("quantity"));
            List<JsonObject> items = new ArrayList<>();
            double amount = 0;
            for (int i = 0; i < ids.size(); i++) {
                String iid = ids.get(i).trim();
                JsonObject it = list(o.getAsJsonArray("orderItems")).stream().filter(x -> s(x, "id").equals(iid)).findFirst().orElseThrow(() -> fail("商品不在此订单中"));
                int q = i < qs.size() && !qs.get(i).trim().isEmpty() ? Integer.parseInt(qs.get(i).trim()) : 1;
                if (q <= 0) continue;
                if (q > n(it, "quantity") - n(it, "refundedQuantity")) throw fail(s(it, "name") + "可申请数量不足");
                it.addProperty("refundedQuantity", n(it, "refundedQuantity") + q);
                amount += d(it, "price") * q + d(it, "packingDeposit") / n(it, "quantity") * q;
                items.add(put(it.deepCopy(), "quantity", q, "subtotal", round(d(it, "price") * q)));
            }
            if (items.isEmpty()) throw fail("请选择售后商品");
            amount = Math.min(round(amount), d(o, "amount"));
            JsonObject a = o("id", ++S.seq, "sn", "AS" + sn(), "memberId", r.mid(), "orderId", s(o, "id"), "orderSn", s(o, "sn"), "type", "RETURNS", "status", "PENDING",
                    "reason", r.p("reason"), "imageUrl", r.p("imageUrl"), "amount", amount, "orderItems", items, "shopName", s(o, "storeName"),
                    "afterSalesStoreId", 1, "afterSalesStoreName", "自营仓", "allowCancelAftersales", true, "allowAftersalesEvaluate", false,
                    "evaluateStatus", "PENDING", "isInformEvaluate", "0", "evaluateAttitude", 0, "evaluateTime", 0, "evaluateResult", 0, "auditOpinion", "",
                    "deliveryCorpCode", "", "trackingNo", "", "salemanId", "", "salemanName", "", "shopId", "1", "member", null, "createdDate", now(), "lastModifiedDate", now());
            col("aftersales").add(a);
            o.addProperty("isAftersales", true);
            return new JsonObject();
        });
        S.au("member/aftersales/listAftersales", r -> {
            String st = r.p("status");
            List<JsonObject> l = mine("aftersales", r, a -> st.isEmpty() || st.equals("ALL") || csv(st).contains(s(a, "status")));
            return put(page(l, r), "total", String.valueOf(l.size()), "extData", "");
        });
        S.au("member/aftersales/cancelAftersales", r -> {
            JsonObject a = mine("aftersales", r, x -> s(x, "id").equals(r.p("aftersalesId"))).stream().findFirst().orElseThrow(() -> fail("售后单不存在"));
            if (!"PENDING".equals(s(a, "status"))) throw fail("当前售后单不能取消");
            put(a, "status", "CANCELED", "allowCancelAftersales", false);
            JsonObject o = find(col("orders"), "id", s(a, "orderId"));
            for (JsonObject ai : list(a.getAsJsonArray("orderItems")))
                for (JsonObject it : list(o.getAsJsonArray("orderItems")))
                    if (s(it, "id").equals(s(ai, "id"))) it.addProperty("refundedQuantity", n(it, "refundedQuantity") - n(ai, "quantity"));
            return new JsonObject();
        });
        S.au("member/aftersales/getAftersalesOfInformEvaluate", r -> mine("aftersales", r, a -> b(a, "allowAftersalesEvaluate")).stream().findFirst().orElse(null));
        S.au("member/aftersales/aftersalesEvaluate", r -> {
            JsonObject a = mine("aftersales", r, x -> s(x, "id").equals(r.p("aftersalesId"))).stream().findFirst().orElseThrow(() -> fail("售后单不存在"));
            if (!b(a, "allowAftersalesEvaluate")) throw fail("该售后单不能评价");
            put(a, "evaluateAttitude", r.i("evaluateAttitude", 0), "evaluateTime", r.i("evaluateTime", 0), "evaluateResult", r.i("evaluateResult", 0),
                    "evaluateStatus", "COMPLETED", "allowAftersalesEvaluate", false, "isInformEvaluate", "0");
            return new JsonObject();
        });
        S.au("member/orderreview/orderEvaluate", r -> {
            JsonObject o = myOrder(r, "id", r.p("orderId"));
            if (!"COMPLETED".equals(s(o, "status")) || b(o, "isReviewed")) throw fail(b(o, "isReviewed") ? "订单已评价" : "订单完成后才能评价");
            col("reviews").add(o("id", S.id(), "memberId", r.mid(), "orderId", s(o, "id"), "orderSn", s(o, "sn"), "shopName", s(o, "storeName"), "driverName", "配送员",
                    "username", s(r.m, "mobile"), "evaluateProduct", r.i("evaluateProduct", 5), "evaluateProductContent", r.p("evaluateProductContent"),
                    "evaluateDelivery", r.i("evaluateDelivery", 5), "evaluateDeliveryContent", r.p("evaluateDeliveryContent"), "createdDate", now()));
            put(o, "isReviewed", true, "isAlreadyOrderReview", true, "isAllowOrderReview", false);
            return new JsonObject();
        });
        S.au("member/orderreview/detail", r -> {
            JsonObject o = myOrder(r, "id", r.p("orderId")), v = find(col("reviews"), "orderId", s(o, "id"));
            return v != null ? v : o("id", "", "memberId", r.mid(), "orderSn", s(o, "sn"), "shopName", s(o, "storeName"), "driverName", "配送员", "username", s(r.m, "mobile"),
                    "evaluateProduct", 0, "evaluateProductContent", "", "evaluateDelivery", 0, "evaluateDeliveryContent", "", "createdDate", "");
        });

        // member, stores
        S.au("member/index", this::index);
        S.au("member/info", r -> put(r.m.deepCopy(), "username", s(r.m, "mobile"), "availableBalance", s(r.m, "balance"), "amount", s(r.m, "balance")));
        S.au("member/receiver/save member/receiver/saveReceiver", r -> {
            JsonObject rc = o("id", S.id(), "memberId", r.mid(), "status", "ENABLED", "otherLicenses", new JsonArray(), "createdDate", now(), "receiverClassId", "",
                    "receiverClassName", "", "storeImg", "", "businessLicenseImg", "", "businessLicenseCode", "", "businessLicenseName", "", "businessLicenseExpire", "",
                    "streetId", "", "streetName", "", "zipCode", "", "beginDeliveryTime", "", "endDeliveryTime", "", "lat", 0.0, "lng", 0.0, "isChecked", false);
            fillReceiver(rc, r);
            for (String k : new String[]{"storeName", "consignee", "phone", "address", "areaId"})
                if (s(rc, k).isEmpty()) throw fail("请填写完整的门店信息");
            boolean first = mine("receivers", r, x -> true).isEmpty(), def = first || r.b("def") || r.b("isDefault");
            if (def) mine("receivers", r, x -> true).forEach(x -> put(x, "isDefault", false, "def", false));
            put(rc, "isDefault", def, "def", def, "receiverId", s(rc, "id"));
            col("receivers").add(rc);
            if (first) {
                r.m.addProperty("receiverId", s(rc, "id"));
                seeded("coupons").stream().filter(t -> b(t, "register")).forEach(t -> issue(r, t));
            }
            return new JsonObject();
        });
        S.au("member/receiver/updateReceiver", r -> {
            JsonObject rc = receiver(r, r.p("receiverId"));
            if (rc == null) throw fail("门店不存在");
            fillReceiver(rc, r);
            if (r.b("isDefault") || r.b("def")) {
                mine("receivers", r, x -> true).forEach(x -> put(x, "isDefault", false, "def", false));
                put(rc, "isDefault", true, "def", true);
            }
            return new JsonObject();
        });
        S.au("member/stores/list", r -> mine("receivers", r, x -> s(x, "storeName").contains(r.p("storeName")))
                .stream().map(x -> put(rcvOut(x, r.b("isEncrypt")), "isChecked", s(x, "id").equals(s(current(r), "id")))).collect(Collectors.toList()));
        S.au("member/receiver/list", r -> page(mine("receivers", r, x -> true), r));
        S.au("member/receiver/default", r -> current(r));
        S.au("member/receiver/switch", r -> {
            if (receiver(r, r.p("receiverId")) == null) throw fail("门店不存在");
            r.m.addProperty("receiverId", r.p("receiverId"));
            return "已切换门店";
        });
        S.au("member/receiver/deleteReceiver", r -> {
            JsonObject rc = receiver(r, r.p("receiverId"));
            if (rc == null) throw fail("门店不存在");
            col("receivers").remove(rc);
            if (s(r.m, "receiverId").equals(s(rc, "id"))) r.m.addProperty("receiverId", "");
            return new JsonObject();
        });
        S.au("member/register/registerCoupons", r -> seeded("coupons").stream().filter(t -> b(t, "register")).map(t -> put(coupon(t, r),
                "minimumPrice", d(t, "minimumPrice"), "maximumPrice", d(t, "discount"), "minimumQuantity", 0, "maximumQuantity", 0, "store", null)).collect(Collectors.toList()));
        S.au("api/personalise/setting", r -> { r.m.addProperty("personaliseOpen", r.b("isOpen")); return new JsonObject(); });
        S.au("member/profile/updateInfo", r -> { for (String k : new String[]{"gender", "name", "userImg"}) if (r.p.containsKey(k)) r.m.addProperty(k, r.p(k)); return "修改成功"; });

        // coupons
        S.au("member/coupon_code/list", r -> slice(mine("couponCodes", r, c -> r.b("hasExpired") != usable(c)), r).stream().map(c -> codeOut(c, r, 0)).collect(Collectors.toList()));
        S.au("member/coupon_code/productCouponCodes", r -> {
            double price = 0;
            List<String> ids = csv(r.p("skuId")), qs = csv(r.p("quantity"));
            for (int i = 0; i < ids.size(); i++) {
                JsonObject row = skuRow(ids.get(i).trim());
                if (row != null) try { price += d(row, "price") * Integer.parseInt(qs.get(i).trim()); } catch (Exception e) { price += d(row, "price") * Math.max(1, cartQty(r, ids.get(i).trim())); }
            }
            double p = price;
            return mine("couponCodes", r, c -> usable(c) && p >= d(template(s(c, "couponId")), "minimumPrice")).stream().map(c -> codeOut(c, r, p)).collect(Collectors.toList());
        });
        S.au("member/coupon_code/exchange", r -> { claim(r, r.p("couponId")); return new JsonObject(); });
        S.au("member/coupon_code/exchangeMutiCoupon", r -> {
            List<String> ids = r.b("couponAllin") ? seeded("coupons").stream().filter(t -> b(t, "claimable")).map(t -> s(t, "id")).collect(Collectors.toList()) : csv(r.p("couponIds"));
            if (ids.isEmpty()) throw fail("请选择优惠券");
            int k = 0;
            for (String id : ids) if (!id.trim().isEmpty() && mine("couponCodes", r, c -> s(c, "couponId").equals(id.trim())).isEmpty()) { claim(r, id.trim()); k++; }
            if (k == 0) throw fail("优惠券已全部领取");
            // the coupon centre (couponAllin) reads a String, the newcomer pack (couponIds) an object
            return r.b("couponAllin") ? "成功领取" + k + "张优惠券" : o("message", "成功领取" + k + "张优惠券");
        });
        S.au("member/coupon_code/freeCoupons member/coupon_code/freeRecruitCoupons", r -> {
            boolean recruit = r.path.endsWith("Recruit" + "Coupons");
            List<JsonObject> l = freeCoupons(r, recruit);
            return new Two(put(page(l, r), "total", String.valueOf(l.size())), o("counts", counts(l)));
        });

        // messages, feedback, demands
        S.au("member/message_group/list", r -> csv(r.p("types").isEmpty() ? "2,3" : r.p("types")).stream().map(t -> o("id", t.trim(), "type", t.trim(),
                "unreads", mine("messages", r, m -> s(m, "type").equals(t.trim()) && !b(m, "isRead")).size())).collect(Collectors.toList()));
        S.au("member/message/list", r -> slice(mine("messages", r, m -> !r.has("messageGroupType") || s(m, "type").equals(r.p("messageGroupType"))), r));
        S.au("member/message/consult", r -> {
            if (r.has("content")) { col("complaints").add(o("memberId", r.mid(), "content", r.p("content"), "contactWay", r.p("contactWay"), "createdDate", now())); return new JsonObject(); }
            mine("messages", r, m -> s(m, "id").equals(r.p("id")) || (r.has("messageGroupId") && s(m, "type").equals(r.p("messageGroupId"))))
                    .forEach(m -> put(m, "isRead", true, "toUserMessageStatus", o("isRead", true, "isDeleted", false)));
            return new JsonObject();
        });
        S.on("feedback/save", r -> {
            if (!r.has("content")) throw fail("请填写反馈内容");
            col("feedbacks").add(o("memberId", r.mid(), "type", r.p("type"), "content", r.p("content"), "imageUrl", r.p("imageUrl"), "createdDate", now()));
            return "提交成功";
        });
        S.au("member/productDemand/save", r -> {
            if (!r.has("productName")) throw fail("请填写商品名称");
            col("demands").add(o("memberId", r.mid(), "productName", r.p("productName"), "brand", r.p("brand"), "sku", r.p("sku"), "quantity", r.i("quantity", 0),
                    "remark", r.p("remark"), "images", r.p("images"), "createdDate", now()));
            return "提交成功";
        });
        S.au("member/customerService/huanxin/app", r -> o("appkey", "", "tenantId", "", "configId", "", "imServieNo", s(setting(), "phone"), "type", "H5"));

        // wallet, recharge, withdraw, sign-in, red packs
        S.au("member/member_deposit/reminder", r -> {
            List<JsonObject> l = new ArrayList<>();
            if (owed(r) > 0) l.add(o("account", "挂账账户", "credit", round(owed(r)), "description", "您有" + round(owed(r)) + "元欠款未结清"));
            return l;
        });
        S.au("member/memberDepositProduct/list", r -> new Two(seed.get("depositProducts"), o("memberDepositProductPrompt", "充值后余额可用于下单")));
        S.au("member/member_deposit/memberDepositLogRecordList", r -> slice(mine("walletLogs", r, w -> "DEPOSIT_RECHARGE".equals(s(w, "type"))), r));
        S.au("member/member_deposit/params", r -> o("MemberDepositLogTypes", seed.get("depositLogTypes")));
        S.au("member/member_deposit/walletLog", r -> page(mine("walletLogs", r, w -> s(w, "account").equals(r.has("account") ? r.p("account") : "BALANCE")
                && (!r.has("type") || s(w, "type").equals(r.p("type")))), r));
        S.au("member/platformBalanceCash/index", r -> o("memberPlatformBalance", d(r.m, "platformBalance"), "wechatOpenid", s(r.m, "wechatOpenid").isEmpty() ? null : s(r.m, "wechatOpenid"),
                "sameDayCashAmount", round(mine("cashes", r, c -> s(c, "createdDate").startsWith(fmt(System.currentTimeMillis(), "yyyy-MM-dd"))).stream().mapToDouble(c -> d(c, "amount")).sum())));
        S.au("member/platformBalanceCash/page", r -> put(page(mine("cashes", r, c -> true), r), "extData", o("message", "", "status", Arrays.asList(o("name", "SUCCESS", "desc", "提现成功")))));
        S.au("member/platformBalanceCash/platformBalanceCashs", r -> {
            List<JsonObject> l = d(r.m, "platformBalance") <= 0 ? new ArrayList<>() : Arrays.asList(o("id", "PB" + r.mid(), "type", "PLATFORM", "credit", d(r.m, "platformBalance"),
                    "debit", 0.0, "balance", d(r.m, "platformBalance"), "status", "AVAILABLE", "expire", "", "memo", "平台余额", "account", "PLATFORM", "createdDate", now(),
                    "lastModifiedDate", now(), "orderSn", null, "useTime", null));
            return put(page(l, r), "extData", o("types", Arrays.asList(o("code", 0, "name", "PLATFORM", "desc", "平台余额", "account", "PLATFORM"))));
        });
        S.au("member/platformBalanceCash/cash", r -> {
            double amt = d(r.m, "platformBalance");
            if (!csv(r.p("platformBalanceCashIds")).contains("PB" + r.mid()) || amt <= 0) throw fail("没有可提现的余额");
            if (s(r.m, "wechatOpenid").isEmpty()) throw fail("请先绑定提现账户");
            amt = Math.min(amt, d(setting(), "platformBalanceCashMax"));
            // The balance is deducted and the cash record is saved with status SUCCESS straight
            // away, with cashType WECHAT_RED_PACK and the bound openid as account. No transfer or
            // red pack is sent through WeChat, which is where such a payout would really be made.
            walletLog(r.m, "PLATFORM", "CASH", -amt, "提现", "");
            col("cashes").add(o("id", S.id(), "memberId", r.mid(), "memberName", s(r.m, "name"), "memberUsername", s(r.m, "mobile"), "amount", amt, "status", "SUCCESS",
                    "cashType", "WECHAT_RED_PACK", "account", s(r.m, "wechatOpenid"), "accountHolder", null, "bank", null, "createdDate", now(), "lastModifiedDate", now()));
            return new JsonObject();
        });
        S.au("member/platformBalanceCashAccount/captcha", r -> captcha());
        S.au("member/platformBalanceCashAccount/bind", r -> {
            checkCaptcha(r.p("captchaId"), r.p("captchaCode"));
            if (!r.has("account")) throw fail("请先授权提现账户");
            r.m.addProperty("wechatOpenid", r.p("account"));
            return "绑定成功";
        });
        S.au("member/signInPoint/signIn", r -> {
            String day = fmt(System.currentTimeMillis(), "yyyy-MM-dd"), prev = fmt(System.currentTimeMillis() - DAY, "yyyy-MM-dd");
            if (!mine("signIns", r, x -> s(x, "signInDate").equals(day)).isEmpty()) throw fail("今日已签到");
            JsonObject last = mine("signIns", r, x -> s(x, "signInDate").equals(prev)).stream().findFirst().orElse(null);
            int series = last == null ? 1 : n(last, "series") + 1, pts = Math.min(series, 7);
            r.m.addProperty("point", n(r.m, "point") + pts);
            JsonObject si = o("id", S.id(), "memberId", r.mid(), "memberName", s(r.m, "name"), "signInDate", day, "series", series, "point", pts, "createdDate", now(), "lastModifiedDate", now());
            col("signIns").add(si);
            return si;
        });
        // The registration red pack, once per member: received on the first home visit, straight into the platform balance when
        // the member has a store, else frozen until a store exists and the member claims it.
        S.au("member/registerRedPack", r -> {
            JsonObject rp = mine("redPacks", r, x -> "FROZEN".equals(s(x, "status"))).stream().findFirst().orElse(null);
            if (rp == null) throw fail(mine("redPacks", r, x -> true).isEmpty() ? "暂无可领取的红包" : "红包已领取");
            if (current(r) == null) throw fail("请先创建门店");
            put(rp, "status", "CLAIMED", "lastModifiedDate", now());
            walletLog(r.m, "PLATFORM", "RED_PACK", d(rp, "amount"), "新店红包", "");
            return new Two(new JsonObject(), o("message", round(d(rp, "amount")) + "元新店红包已存入平台余额"));
        });
        S.au("member/receiveRegisterRedPack", r -> {
            if (!mine("redPacks", r, x -> true).isEmpty()) throw fail("红包已领取");
            boolean store = current(r) != null;
            JsonObject rp = o("id", S.id(), "memberId", r.mid(), "memberName", s(r.m, "name"), "memberUsername", s(r.m, "mobile"), "amount", 5.0,
                    "status", store ? "CLAIMED" : "FROZEN", "createdDate", now(), "lastModifiedDate", now());
            col("redPacks").add(rp);
            if (store) walletLog(r.m, "PLATFORM", "RED_PACK", 5.0, "新店红包", "");
            return new Two(rp, o("message", store ? "恭喜获得5元红包，已存入平台余额" : "恭喜获得5元新店红包，创建门店后即可领取"));
        });
        S.au("member/redWarConfig/next", r -> new Two(nextRedWar(), o("currentTimeMillis", System.currentTimeMillis())));
        S.au("member/redWarLog/acquid", r -> {
            JsonObject w = redWarToday();
            if (w == null || !s(w, "id").equals(r.p("id"))) throw fail("当前没有红包雨活动");
            if (!"BEGIN".equals(s(w, "status"))) throw fail("PENDING".equals(s(w, "status")) ? "红包雨还未开始" : "本场红包雨已结束");
            List<JsonObject> got = list(col("redWarLogs")).stream().filter(x -> s(x, "redWarLogConfigId").equals(s(w, "id")) && s(x, "day").equals(s(w, "round"))).collect(Collectors.toList());
            if (got.stream().anyMatch(x -> s(x, "memberId").equals(r.mid()))) throw fail("本场红包已领取，请等待下一场");
            if (got.size() >= n(w, "quantity")) throw fail("本场红包已被抢完");
            double amount = round((d(w, "amount") - got.stream().mapToDouble(x -> d(x, "amount")).sum()) / (n(w, "quantity") - got.size()));
            JsonObject log = o("id", S.id(), "amount", amount, "redWarLogConfigId", s(w, "id"), "redWarLogConfigName", s(w, "name"), "day", s(w, "round"),
                    "memberId", r.mid(), "memberUsername", s(r.m, "mobile"), "memberName", s(r.m, "name"), "createdDate", now(), "lastModifiedDate", now());
            col("redWarLogs").add(log);
            walletLog(r.m, "PLATFORM", "RED_WAR", amount, s(w, "name"), "");
            return new Two(log, o("message", "恭喜抢到" + amount + "元，已存入平台余额"));
        });

        // packing deposits (crates)
        S.au("member/order/packingDepositOrders", r -> page(mine("orders", r, o -> paidLike(o) && "NOT_RETURN".equals(s(o, "packingDepositStatus")))
                .stream().map(o -> put(orderOut(o, r), "store", o("id", "1", "name", "自营仓"), "arrearsList", new JsonArray())).collect(Collectors.toList()), r));
        S.au("member/productPackingRetrieve/add", r -> {
            JsonObject o = myOrder(r, "id", r.p("orderId"));
            List<JsonObject> items = new ArrayList<>();
            double amt = 0;
            for (int i = 0; r.has("productPackingRetrieveItems[" + i + "].orderItemId"); i++) {
                String iid = r.p("productPackingRetrieveItems[" + i + "].orderItemId");
                int q = r.i("productPackingRetrieveItems[" + i + "].retrieveQuantity", 0);
                JsonObject it = list(o.getAsJsonArray("orderItems")).stream().filter(x -> s(x, "id").equals(iid)).findFirst().orElseThrow(() -> fail("商品不在此订单中"));
                if (q <= 0 || q > n(it, "maxQuantityReturnPacking")) throw fail("回收数量超出可退数量");
                it.addProperty("maxQuantityReturnPacking", n(it, "maxQuantityReturnPacking") - q);
                double unit = d(it, "packingDeposit") / n(it, "quantity");
                amt += q * unit;
                items.add(o("id", S.id(), "orderItemId", iid, "packingName", s(it, "packingName"), "quantity", n(it, "quantity"), "retrieveQuantity", q,
                        "retrieveAmount", round(q * unit), "amount", round(q * unit), "packingDeposit", unit,
                        "createdDate", now(), "lastModifiedDate", now()));
            }
            if (items.isEmpty()) throw fail("请选择回收的包装");
            JsonObject rc = receiver(r, r.p("receiverId")) != null ? receiver(r, r.p("receiverId")) : current(r);
            col("retrieves").add(o("id", S.id(), "sn", "PR" + sn(), "memberId", r.mid(), "memberName", s(r.m, "name"), "orderId", s(o, "id"), "orderSn", s(o, "sn"),
                    "status", "PENDING", "amount", round(amt), "retrieveTime", "", "retrieveAddress", s(rc, "address"), "driver", "", "plateNumber", "", "line", "",
                    "contacts", s(rc, "consignee"), "contactsPhone", s(rc, "phone"), "shopName", s(rc, "storeName"), "storeId", s(rc, "id"), "storeName", s(rc, "storeName"),
                    "productPackingRetrieveItems", items, "createdDate", now(), "lastModifiedDate", now()));
            if (list(o.getAsJsonArray("orderItems")).stream().allMatch(x -> n(x, "maxQuantityReturnPacking") == 0)) o.addProperty("packingDepositStatus", "RETURNING");
            return "提交成功";
        });
        S.au("member/productPackingRetrieve/page", r -> page(mine("retrieves", r, x -> !r.has("status") || csv(r.p("status")).contains(s(x, "status"))), r));
    }

    void visit(Req r, String productId) {
        if (product(productId) == null) return;
        mine("visits", r, v -> s(v, "productId").equals(productId)).forEach(v -> col("visits").remove(v));
        col("visits").add(o("id", S.id(), "memberId", r.mid(), "productId", productId, "createdDate", now()));
    }

    // ---------------------------------------------------------------- pages: pictures, uploads, after-sale and service H5, order PDF

    static String esc(Object v) { return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    Object[] serve(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("img/")) return new Object[]{"image/png", png(p, null)};
        if (p.startsWith("files/")) {
            byte[] b = S.files.get(p.substring(6));
            return new Object[]{b == null ? "text/plain" : "application/octet-stream", b == null ? "文件不存在".getBytes(java.nio.charset.StandardCharsets.UTF_8) : b};
        }
        if (p.endsWith("generatePdf")) {
            JsonObject o = r.m == null ? null : find(col("orders"), "sn", r.p("orderSn"));
            if (o == null || !s(o, "memberId").equals(r.mid())) return new Object[]{"text/plain;charset=UTF-8", "订单不存在或未登录".getBytes(java.nio.charset.StandardCharsets.UTF_8)};
            List<String> l = new ArrayList<>(Arrays.asList("Order " + s(o, "sn"), "Status " + s(o, "status"), "Created " + s(o, "createdDate"), "Delivery " + s(o, "deliveryTime")));
            for (JsonObject i : list(o.getAsJsonArray("orderItems"))) l.add("SKU " + s(i, "skuId") + "  x" + n(i, "quantity") + "  " + d(i, "subtotal"));
            l.add("Amount " + d(o, "amount") + "  Paid " + d(o, "amountPaid") + "  Payable " + d(o, "amountPayable"));
            return new Object[]{"application/pdf", pdf(l)};
        }
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>");
        boolean sale = p.endsWith("sale.html");
        h.append(sale ? "售后服务" : "在线客服").append("</title></head><body>");
        // The app puts its parameters after "#", which browsers never send: reload with them as a query.
        h.append("<script>var q=location.hash.split('?')[1];if(q&&location.search.indexOf('token=')<0)location.replace(location.pathname+'?'+q+'&view='+(location.hash.indexOf('userAfterSaleList')>0?'list':'apply'));</script>");
        if (r.m == null) h.append("<p>请先登录</p>");
        else if (!sale) {
            h.append("<h3>在线客服</h3><p>客服电话：").append(esc(s(setting(), "phone"))).append("</p><h4>最近订单</h4><ul>");
            for (JsonObject o : mine("orders", r, o -> !b(o, "hidden")).stream().limit(5).collect(Collectors.toList()))
                h.append("<li>").append(esc(s(o, "sn"))).append(" ").append(esc(s(o, "status"))).append(" ¥").append(d(o, "amount")).append("</li>");
            h.append("</ul>");
        } else {
            JsonObject o = r.has("orderSn") && !"list".equals(r.p("view")) ? find(col("orders"), "sn", r.p("orderSn")) : null;
            if (o != null && s(o, "memberId").equals(r.mid())) {
                JsonObject v = orderOut(o, r);
                h.append("<h3>申请售后</h3><p>订单号：").append(esc(s(o, "sn"))).append("　状态：").append(esc(s(o, "status"))).append("　实付：¥").append(d(o, "amountPaid"))
                        .append("</p><form method=\"post\" action=\"member/aftersales_returns/aftersalesaDeposit\"><input type=\"hidden\" name=\"token\" value=\"").append(esc(r.p("token")))
                        .append("\"><input type=\"hidden\" name=\"orderId\" value=\"").append(esc(s(o, "id"))).append("\"><table border=\"1\"><tr><th>商品</th><th>单价</th><th>购买</th><th>可退</th><th>退货数量</th></tr>");
                for (JsonObject i : list(v.getAsJsonArray("orderItems")))
                    h.append("<tr><td>").append(esc(s(i, "name"))).append(" ").append(esc(i.get("specifications").getAsJsonArray().get(0).getAsString())).append("</td><td>").append(d(i, "price"))
                            .append("</td><td>").append(n(i, "quantity")).append("</td><td>").append(n(i, "allowApplyAftersalesQuantity"))
                            .append("</td><td><input type=\"hidden\" name=\"orderItemId\" value=\"").append(esc(s(i, "id"))).append("\"><input type=\"number\" name=\"quantity\" min=\"0\" max=\"")
                            .append(n(i, "allowApplyAftersalesQuantity")).append("\" value=\"0\"></td></tr>");
                h.append("</table><p>原因：<input name=\"reason\"></p><button type=\"submit\">提交申请</button></form>");
            }
            h.append("<h3>售后记录</h3><table border=\"1\"><tr><th>售后单</th><th>订单</th><th>状态</th><th>金额</th><th>原因</th></tr>");
            for (JsonObject a : mine("aftersales", r, a -> o == null || s(a, "orderId").equals(s(o, "id"))))
                h.append("<tr><td>").append(esc(s(a, "sn"))).append("</td><td>").append(esc(s(a, "orderSn"))).append("</td><td>").append(esc(s(a, "status")))
                        .append("</td><td>").append(d(a, "amount")).append("</td><td>").append(esc(s(a, "reason"))).append("</td></tr>");
            h.append("</table>");
        }
        return new Object[]{"text/html;charset=UTF-8", h.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)};
    }

    /** A one-page PDF with ASCII lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String l : lines) c.append("(").append(l.replaceAll("[^ -~]|[()\\\\]", "")).append(") Tj T*\n");
        c.append("ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + c.length() + ">>stream\n" + c + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> off = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { off.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int x = b.length();
        b.append("xref\n0 6\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(x).append("\n%%EOF");
        return b.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
