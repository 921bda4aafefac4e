package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInServer.Answer;
import com.brivivo.app.cheok.server.StandInServer.Call;
import com.brivivo.app.cheok.server.StandInState.Brand;
import com.brivivo.app.cheok.server.StandInState.Car;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Model;
import com.brivivo.app.cheok.server.StandInState.Style;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Backend stand-in actions of the mine tab: subscriptions, price alerts, bargains, shopping planning,
 * feedback screens (see StandInServer). A subscription is one of the Member's subscriptions: the
 * buy-car list conditions that subscribeCar sent (under the list's parameter names, so the list's
 * rules find its cars), its text, subscriptionID and autoMessage. Price alerts are the Member's
 * collects (price when collected) against the cars' prices now. Both agree with
 * getMineFragmentOtherCount. Bargains (made on the bargain web page) and shopping plans (the
 * buy-intention web page) have no native way in, so they are seeded from data/subscribe.json; the
 * plans' cities are their member's buyIntentionCities. Feedback types come from the same file;
 * suggestions are kept here.
 */
public final class SubscribeActions {

    /** The buy-car list's conditions that a subscription keeps (StandInServer.inPlace, matches), and the theme. */
    private static final List<String> CONDITIONS = Arrays.asList("provinceID", "cityID", "brandID", "modelID", "queryKey",
            "minPrice", "maxPrice", "carType", "minCarAge", "maxCarAge", "minKmNum", "maxKmNum", "minDisplacement",
            "maxDisplacement", "emissionStandard", "carColorId", "gearbox", "themeName");

    static class FeedbackType {
        int typeValue;
        String typeDesc;
    }

    /** A bid the member made on the car's bargain page; byCall 1 when the dealer took it on the phone. */
    static class Bargain {
        int id;
        String mobile;
        int carId;
        double amount;
        long time;
        int byCall;
    }

    /** A buying intention left on the web page. */
    static class Plan {
        int id;
        String mobile;
        int cityId;
        int modelId;
        Double minPrice;
        Double maxPrice;
        String note;
        long time;
    }

    private static class Seed {
        List<FeedbackType> feedbackTypes;
        List<Bargain> bargains;
        List<Plan> plans;
    }

    private final StandInServer server;
    private final StandInState state;
    private final Seed seed;
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    /** member -> collected car -> when the price alert list first showed it (the Member keeps no collect time) */
    private final Map<Member, Map<Integer, Long>> alertTimes = new HashMap<>();
    private int nextSubscriptionId = 1;

    private SubscribeActions(StandInServer server) throws IOException {
        this.server = server;
        this.state = server.state;
        try (Reader reader = new InputStreamReader(SubscribeActions.class.getResourceAsStream("/server-data/subscribe.json"), StandardCharsets.UTF_8)) {
            seed = server.gson.fromJson(reader, Seed.class);
        }
        for (Plan plan : seed.plans) {
            Member member = state.memberByMobile(plan.mobile);
            if (!member.buyIntentionCities.contains(plan.cityId)) member.buyIntentionCities.add(plan.cityId);
        }
    }

    static void register(StandInServer server) throws IOException {
        SubscribeActions actions = new SubscribeActions(server);
        server.api("subscribeCar", actions::subscribeCar);
        server.api("subscribeList", actions::subscribeList);
        server.api("subscribeDetails", actions::subscribeDetails);
        server.api("cancelSubscribe", actions::cancelSubscribe);
        server.api("getReducePriceWarningList", actions::getReducePriceWarningList);
        server.api("getReducePriceDelete", actions::getReducePriceDelete);
        server.api("bargainCheck", actions::bargainCheck);
        server.api("getBargainList", actions::getBargainList);
        server.api("getBargainDeleteList", actions::getBargainDeleteList);
        server.api("shoppingPlanning", actions::shoppingPlanning);
        server.api("feedbackMenu", actions::feedbackMenu);
        server.api("submitSuggestion", actions::submitSuggestion);
    }

    /** The dealer changes the price of the car (the dealers' side, which this app has not). */
    public static void changePrice(StandInServer server, int carId, double price) {
        synchronized (server.state) {
            server.state.car(carId).price = price;
        }
    }

    // ---------------------------------------------------------------- subscriptions

    /**
     * The conditions, mobile and autoMessage; a visitor also sends the SMS code (useType 8) of the
     * mobile and is logged in by it. Answers LoginModel.
     */
    Answer subscribeCar(Call call) {
        Member member = server.member(call);
        String token = call.header("AccessToken");
        if (member == null) {
            String mobile = call.param("mobile");
            String code = state.smsCodes.get(mobile);
            if (code == null || !code.equals(call.param("validationCode"))) {
                return StandInServer.fail("验证码错误");
            }
            state.smsCodes.remove(mobile);
            member = state.memberByMobile(mobile);
            token = state.newToken(member);
        }
        Map<String, String> subscription = new LinkedHashMap<>();
        for (String name : CONDITIONS) {
            if (call.has(name)) subscription.put(name, String.join(",", call.params(name)));
        }
        subscription.put("conditions", conditions(subscription));
        subscription.put("subscriptionID", String.valueOf(nextSubscriptionId++));
        subscription.put("autoMessage", call.param("autoMessage"));
        member.subscriptions.add(subscription);
        return StandInServer.ok(StandInServer.row("accessToken", token, "memberId", member.id, "userId", member.id,
                "mobile", member.mobile, "photo", member.photo));
    }

    /** The member's subscriptions, last first, each with its number of cars and the three newest. */
    Answer subscribeList(Call call) {
        Member member = server.requireMember(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = member.subscriptions.size() - 1; i >= 0; i--) {
            Map<String, String> subscription = member.subscriptions.get(i);
            List<Car> cars = cars(call, subscription);
            rows.add(StandInServer.row("subscriptionID", Integer.parseInt(subscription.get("subscriptionID")),
                    "carSourceNum", cars.size(), "conditions", subscription.get("conditions"),
                    "carList", cars.stream().limit(3).map(this::carOf).collect(Collectors.toList())));
        }
        return StandInServer.ok(rows);
    }

    /** subscriptionID: its conditions and its cars with a row before each day's cars (MySubscribeDetailModel), paged. */
    Answer subscribeDetails(Call call) {
        Member member = server.requireMember(call);
        Map<String, String> subscription = subscription(member, call.param("subscriptionID"));
        if (subscription == null) {
            return StandInServer.fail("订阅不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        String day = null;
        for (Car car : cars(call, subscription)) {
            if (!car.publish.equals(day)) {
                day = car.publish;
                rows.add(StandInServer.row("itemType", 1, "groupName", dayName(day)));
            }
            rows.add(carOf(car));
        }
        Answer answer = page(call, rows);
        answer.object = StandInServer.row("conditions", subscription.get("conditions"), "carList", answer.object);
        return answer;
    }

    Answer cancelSubscribe(Call call) {
        Member member = server.requireMember(call);
        Map<String, String> subscription = subscription(member, call.param("subscriptionID"));
        if (subscription == null) {
            return StandInServer.fail("订阅不存在");
        }
        member.subscriptions.remove(subscription);
        return StandInServer.ok(member.subscriptions.size());
    }

    private static Map<String, String> subscription(Member member, String id) {
        for (Map<String, String> subscription : member.subscriptions) {
            if (subscription.get("subscriptionID").equals(id)) return subscription;
        }
        return null;
    }

    /** The cars of a subscription, last published first: its conditions take the place of the request's, so the buy-car list's rules apply. */
    private List<Car> cars(Call call, Map<String, String> subscription) {
        call.params.keySet().removeAll(CONDITIONS);
        subscription.forEach((name, value) -> {
            if (CONDITIONS.contains(name)) {
                call.params.put(name, "carType".equals(name) ? Arrays.asList(value.split(",")) : Collections.singletonList(value));
            }
        });
        int provinceId = call.intParam("provinceID", 0), cityId = call.intParam("cityID", 0);
        String theme = subscription.get("themeName");
        return state.cars.stream()
                .filter(c -> server.inPlace(c, provinceId, cityId) && server.matches(c, call) && (theme == null || theme.equals(c.theme)))
                .sorted(Comparator.comparing((Car c) -> c.publish).reversed())
                .collect(Collectors.toList());
    }

    /** The conditions as the list shows them, comma separated (car type, colour and emission standard have no names here). */
    private String conditions(Map<String, String> s) {
        List<String> parts = new ArrayList<>();
        parts.add(s.containsKey("cityID") ? state.region(Integer.parseInt(s.get("cityID"))).name
                : s.containsKey("provinceID") ? state.region(Integer.parseInt(s.get("provinceID"))).name : "全国");
        if (s.containsKey("brandID")) parts.add(state.brand(Integer.parseInt(s.get("brandID"))).name);
        if (s.containsKey("modelID")) parts.add(state.model(Integer.parseInt(s.get("modelID"))).name);
        parts.add(s.get("queryKey"));
        parts.add(range(s, "minPrice", "maxPrice", 10000, "万"));
        parts.add(range(s, "minCarAge", "maxCarAge", 1, "年"));
        parts.add(range(s, "minKmNum", "maxKmNum", 10000, "万公里"));
        parts.add(range(s, "minDisplacement", "maxDisplacement", 1, "L"));
        // gearbox: 1 manual, 2 automatic
        if (s.containsKey("gearbox")) parts.add("1".equals(s.get("gearbox")) ? "手动" : "自动");
        parts.add(s.get("themeName"));
        parts.removeIf(Objects::isNull);
        return String.join(",", parts);
    }

    /** "10-20万", "10万以上", "20万以下", or null when neither end is set. */
    private static String range(Map<String, String> s, String min, String max, double scale, String unit) {
        String low = s.containsKey(min) ? number(Double.parseDouble(s.get(min)) / scale) : null;
        String high = s.containsKey(max) ? number(Double.parseDouble(s.get(max)) / scale) : null;
        if (low == null && high == null) return null;
        if (high == null) return low + unit + "以上";
        if (low == null) return high + unit + "以下";
        return low + "-" + high + unit;
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String dayName(String day) {
        LocalDate date = LocalDate.parse(day), today = LocalDate.now(StandInServer.CHINA);
        return (date.equals(today) ? "今天" : date.equals(today.minusDays(1)) ? "昨天" : day + " ") + "更新的车";
    }

    /** A car as SubCarListModel / SubscribeCarListInfo. */
    private Map<String, Object> carOf(Car car) {
        Style style = state.style(car.styleId);
        Model model = server.modelOf(car);
        return StandInServer.row("carId", car.id, "itemType", 0, "fullName", model.name + " " + style.name,
                "carName", server.brandOf(car).name + " " + model.name, "themeName", car.theme, "themeColor", car.themeColor,
                "photo", server.url(car.photo), "firstRegDate", StandInServer.firstRegMillis(car), "carEmissions", style.emission,
                "isNewCar", car.newCar, "price", (int) car.price, "kmNum", (int) car.km, "publishTime", car.publish);
    }

    // ---------------------------------------------------------------- price alerts and bargains

    /** The member's collected cars, last collected first, with the price when collected and now (ReducePriceWarningModel). */
    Answer getReducePriceWarningList(Call call) {
        Member member = server.requireMember(call);
        Map<Integer, Long> times = alertTimes.computeIfAbsent(member, m -> new HashMap<>());
        times.keySet().retainAll(member.collects.keySet());
        List<Integer> ids = new ArrayList<>(member.collects.keySet());
        Collections.reverse(ids);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids) {
            Car car = state.car(id);
            Style style = state.style(car.styleId);
            Model model = server.modelOf(car);
            Brand brand = server.brandOf(car);
            double addPrice = member.collects.get(id), spread = addPrice - car.price;
            // carStatus: 0 price dropped (the amount in the text is shown bold), 1 not dropped, 2 sold
            int status = car.sold == 1 ? 2 : spread > 0 ? 0 : 1;
            rows.add(StandInServer.row("depreciateID", id, "carID", id, "addPrice", addPrice,
                    "addTime", times.computeIfAbsent(id, k -> System.currentTimeMillis()), "carPhoto", server.url(car.photo),
                    "brandName", brand.name, "modelName", model.name, "styleName", style.name,
                    "carName", brand.name + " " + model.name, "fullName", model.name + " " + style.name,
                    "firstRegDate", StandInServer.firstRegMillis(car), "kmNum", car.km, "currentPrice", car.price,
                    "priceSpreads", spread, "carStatus", status,
                    "carStatusDesc", status == 0 ? "已降价" + Math.round(spread) + "元" : status == 1 ? "暂未降价" : "已售",
                    "bargainStatus", bargainOf(member, id) == null ? 0 : 1));
        }
        return page(call, rows);
    }

    /** depreciateID (repeated, the collected car's id): stops watching these cars, i.e. removes them from the collection. */
    Answer getReducePriceDelete(Call call) {
        Member member = server.requireMember(call);
        for (String id : call.params("depreciateID")) {
            member.collects.remove(Integer.valueOf(id.trim()));
        }
        return StandInServer.ok(member.collects.size());
    }

    /** carID: may the member bid for the car; answers how many bids its dealer took, and by phone (ReducePriceModel). */
    Answer bargainCheck(Call call) {
        Member member = server.requireMember(call);
        Car car = state.car(call.intParam("carID", 0));
        if (car == null) {
            return StandInServer.fail("车源不存在");
        }
        if (car.sold == 1) {
            return StandInServer.fail("该车已售出");
        }
        if (bargainOf(member, car.id) != null) {
            return StandInServer.fail("您已砍过价");
        }
        List<Bargain> bargains = seed.bargains.stream().filter(b -> b.carId == car.id).collect(Collectors.toList());
        return StandInServer.ok(StandInServer.row("bargainSuccess", bargains.size(),
                "bargainCall", bargains.stream().filter(b -> b.byCall == 1).count()));
    }

    private Bargain bargainOf(Member member, int carId) {
        for (Bargain bargain : seed.bargains) {
            if (bargain.carId == carId && bargain.mobile.equals(member.mobile)) return bargain;
        }
        return null;
    }

    /** The member's bids, last first (BargainModel; carStatus 1 on sale, 2 sold). */
    Answer getBargainList(Call call) {
        Member member = server.requireMember(call);
        List<Map<String, Object>> rows = seed.bargains.stream().filter(b -> b.mobile.equals(member.mobile))
                .sorted(Comparator.comparingLong((Bargain b) -> b.time).reversed())
                .map(b -> {
                    Car car = state.car(b.carId);
                    Style style = state.style(car.styleId);
                    return StandInServer.row("bargainID", b.id, "carId", car.id, "carInfo", style.name,
                            "fullName", server.modelOf(car).name + " " + style.name, "photo", server.url(car.photo),
                            "carStatus", car.sold == 1 ? 2 : 1, "bargainTime", b.time, "firstReg", StandInServer.firstRegMillis(car),
                            "kmNum", car.km, "buyAmount", car.price, "bargainAmount", b.amount);
                }).collect(Collectors.toList());
        return page(call, rows);
    }

    /** bargainID (repeated): deletes these bids of the member. */
    Answer getBargainDeleteList(Call call) {
        Member member = server.requireMember(call);
        List<String> ids = call.params("bargainID");
        seed.bargains.removeIf(b -> b.mobile.equals(member.mobile) && ids.contains(String.valueOf(b.id)));
        return StandInServer.ok(seed.bargains.stream().filter(b -> b.mobile.equals(member.mobile)).count());
    }

    // ---------------------------------------------------------------- shopping planning and feedback

    /** The member's buying intentions, last first (ShoppingPlanningModel). */
    Answer shoppingPlanning(Call call) {
        Member member = server.requireMember(call);
        return StandInServer.ok(seed.plans.stream().filter(p -> p.mobile.equals(member.mobile))
                .sorted(Comparator.comparingLong((Plan p) -> p.time).reversed())
                .map(p -> {
                    Model model = state.model(p.modelId);
                    return StandInServer.row("buyIntentionRecordId", p.id, "submitTime", p.time,
                            "desc", state.brand(state.factory(model.factoryId).brandId).name + model.name,
                            "intentionCarInfo", state.region(p.cityId).name + "，" + p.note, "minPrice", p.minPrice, "maxPrice", p.maxPrice);
                }).collect(Collectors.toList()));
    }

    Answer feedbackMenu(Call call) {
        return StandInServer.ok(seed.feedbackTypes);
    }

    /** feedBackContent, feedBackTypes and feedBackTypeNames (repeated), mobile; a visitor may send one too. */
    Answer submitSuggestion(Call call) {
        if (!call.has("feedBackContent")) {
            return StandInServer.fail("请输入意见内容");
        }
        if (call.params("feedBackTypes").isEmpty()) {
            return StandInServer.fail("请选择类型");
        }
        Member member = server.member(call);
        suggestions.add(StandInServer.row("memberId", member == null ? null : member.id, "mobile", call.param("mobile"),
                "types", call.params("feedBackTypes"), "content", call.param("feedBackContent"), "time", System.currentTimeMillis()));
        return StandInServer.ok(suggestions.size());
    }

    /** One page of the rows by currentPage (from 0) and pageSize. */
    private static Answer page(Call call, List<Map<String, Object>> rows) {
        int pageSize = call.intParam("pageSize", 20), currentPage = call.intParam("currentPage", 0);
        Answer answer = StandInServer.ok(rows.stream().skip((long) currentPage * pageSize).limit(pageSize).collect(Collectors.toList()));
        answer.page = StandInServer.page(currentPage, pageSize, rows.size());
        return answer;
    }
}
