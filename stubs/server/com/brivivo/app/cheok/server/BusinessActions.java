/*
 * Backend stand-in (test code, not part of the app): the buy-car area's actions, written from
 * their callers in the app. Car search suggestions and hot searches (SearchCarActivity), the
 * brand/model search of the brand pickers (SearchBrandActivity), the filter screen's live count
 * (BusinessScreenPresenter, same rules as getBusinessCarList), the compare header car and the
 * side-by-side list (SelectCompareCarPresenter, CompareCarDetailPresenter), the dealer's virtual
 * number for a call (CallVirtualPhoneUtil) and the common payment (PayComponentView,
 * PayVerifyActivity). Dealers, colour and emission names come from /server-data/business.json.
 * Payment is a plain stand-in: it asks for the SMS code sent to the member's mobile and then
 * answers "not paid", unless a test has set payments paid (setPaid).
 */
package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInServer.Answer;
import com.brivivo.app.cheok.server.StandInServer.Call;
import com.brivivo.app.cheok.server.StandInState.Brand;
import com.brivivo.app.cheok.server.StandInState.Car;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Model;
import com.brivivo.app.cheok.server.StandInState.Style;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/** Backend stand-in actions of the buy-car area: search, the filter screen, car comparison, payment screens (see StandInServer). */
public final class BusinessActions {

    /** A dealer selling cars, reached through the platform's virtual line and its extension. */
    static class Dealer {
        int id;
        String name;
        String mobile;
        String address;
        String extCode;
        List<Integer> cars = new ArrayList<>();
    }

    /** Seed data of the area (business.json). */
    static class Data {
        List<Dealer> dealers;
        String virtualLine;
        Map<String, String> colors;
        Map<String, String> emissionStandards;
        Map<String, String> bodyTypes;
    }

    private static final Map<StandInServer, BusinessActions> ACTIONS = new WeakHashMap<>();

    private final StandInServer server;
    private final Data data;
    /** "memberId/bizType/bizID" of the payments waiting for their SMS code, and of those paid */
    private final Set<String> pending = new HashSet<>();
    private final Set<String> paid = new HashSet<>();
    /** whether the payment provider confirms payments; a stand-in answers unpaid unless a test says so */
    private boolean paymentsPaid;

    private BusinessActions(StandInServer server) {
        this.server = server;
        try (Reader reader = new InputStreamReader(BusinessActions.class.getResourceAsStream("/server-data/business.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(StandInServer server) {
        BusinessActions actions = new BusinessActions(server);
        ACTIONS.put(server, actions);
        server.api("searchCar", actions::searchCar);
        server.api("hotSearch", actions::hotSearch);
        server.api("searchBrand", actions::searchBrand);
        server.api("getScreenCarNumber", actions::getScreenCarNumber);
        server.api("compareCarDetail", actions::compareCarDetail);
        server.api("compareCarDetailList", actions::compareCarDetailList);
        server.api("virtualNumber", actions::virtualNumber);
        server.api("commonPay", actions::commonPay);
    }

    /** Lets the server's payments succeed (true) or stay unpaid (false, the default). */
    public static void setPaid(StandInServer server, boolean paid) {
        synchronized (server.state) {
            ACTIONS.get(server).paymentsPaid = paid;
        }
    }

    /** Whether payments are set paid (setPaid), for the other areas' payments. */
    static boolean paymentsPaid(StandInServer server) {
        return ACTIONS.get(server).paymentsPaid;
    }

    // ---------------------------------------------------------------- search

    /** Cars of the request's place (provinceID/cityID) that match its other conditions. */
    private List<Car> carsFound(Call call) {
        int provinceId = call.intParam("provinceID", 0), cityId = call.intParam("cityID", 0);
        return server.state.cars.stream().filter(c -> server.inPlace(c, provinceId, cityId) && server.matches(c, call))
                .collect(Collectors.toList());
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key);
    }

    /**
     * keyWord -> brands (type 1) and models (type 2) whose names or pinyin hold it, each with the
     * number of cars offered in the request's place (resultNum); those without cars are left out.
     */
    Answer searchCar(Call call) {
        String key = call.param("keyWord").trim().toLowerCase();
        List<Car> cars = carsFound(call);
        List<Map<String, Object>> results = new ArrayList<>();
        for (Brand brand : server.state.brands) {
            long count = cars.stream().filter(c -> server.brandOf(c) == brand).count();
            if (count > 0 && (contains(brand.name, key) || contains(brand.pinyin, key))) {
                results.add(StandInServer.row("brandId", brand.id, "modelId", null, "resultId", brand.id, "resultNum", count,
                        "type", 1, "result", brand.name, "brandName", brand.name, "modelName", null));
            }
        }
        for (Model model : server.state.models) {
            Brand brand = server.state.brand(server.state.factory(model.factoryId).brandId);
            long count = cars.stream().filter(c -> server.modelOf(c) == model).count();
            if (count > 0 && (contains(model.name, key) || contains(brand.name + model.name, key) || contains(brand.pinyin, key))) {
                results.add(StandInServer.row("brandId", brand.id, "modelId", model.id, "resultId", model.id, "resultNum", count,
                        "type", 2, "result", model.name, "brandName", brand.name, "modelName", model.name));
            }
        }
        return StandInServer.ok(results);
    }

    /** The models most offered in the request's place (provinceID/cityID), at most 8. */
    Answer hotSearch(Call call) {
        Map<Model, Long> offered = carsFound(call).stream()
                .collect(Collectors.groupingBy(server::modelOf, LinkedHashMap::new, Collectors.counting()));
        return StandInServer.ok(offered.entrySet().stream()
                .sorted(Map.Entry.<Model, Long>comparingByValue().reversed()).limit(8)
                .map(e -> {
                    Model model = e.getKey();
                    Brand brand = server.state.brand(server.state.factory(model.factoryId).brandId);
                    return StandInServer.row("result", model.name, "resultID", model.id, "type", 2, "brandName", brand.name,
                            "modelName", model.name, "brandID", brand.id, "modelID", model.id);
                }).collect(Collectors.toList()));
    }

    /** keyWord -> catalog brands (type 1, no model) and models (type 2) whose names or pinyin hold it. */
    Answer searchBrand(Call call) {
        String key = call.param("keyWord").trim().toLowerCase();
        List<Map<String, Object>> results = new ArrayList<>();
        for (Brand brand : server.state.brands) {
            if (brand.deleted == 0 && (contains(brand.name, key) || contains(brand.pinyin, key))) {
                results.add(StandInServer.row("brandId", brand.id, "modelId", null, "resultId", brand.id, "type", 1,
                        "result", brand.name, "brandName", brand.name, "modelName", null));
            }
        }
        for (Model model : server.state.models) {
            Brand brand = server.state.brand(server.state.factory(model.factoryId).brandId);
            if (model.deleted == 0 && (contains(model.name, key) || contains(brand.name + model.name, key))) {
                results.add(StandInServer.row("brandId", brand.id, "modelId", model.id, "resultId", model.id, "type", 2,
                        "result", brand.name + " " + model.name, "brandName", brand.name, "modelName", model.name));
            }
        }
        return StandInServer.ok(results);
    }

    /** The number of cars the buy-car list would show for the same conditions (getBusinessCarList's rules). */
    Answer getScreenCarNumber(Call call) {
        return StandInServer.ok(String.valueOf(carsFound(call).size()));
    }

    // ---------------------------------------------------------------- compare

    private Dealer dealerOf(Car car) {
        for (Dealer dealer : data.dealers) {
            if (dealer.cars.contains(car.id)) return dealer;
        }
        return null;
    }

    /** carID -> the car as CarCollectModel (the compare screen's header car). */
    Answer compareCarDetail(Call call) {
        Car car = server.state.car(call.intParam("carID", 0));
        if (car == null) {
            return StandInServer.fail("车源不存在");
        }
        Style style = server.state.style(car.styleId);
        Model model = server.modelOf(car);
        return StandInServer.ok(StandInServer.row("carID", car.id, "photo", server.url(car.photo), "brandName", server.brandOf(car).name,
                "modelName", model.name, "styleName", style.name, "fullName", model.name + " " + style.name,
                "carEmissions", style.emission, "kmNum", car.km, "firstRegDate", StandInServer.firstRegMillis(car), "price", car.price,
                "isNewCar", car.newCar, "themeName", car.theme, "themeColor", car.themeColor, "identity", car.ownerType,
                "identityName", server.state.settings.ownerTypes.get(String.valueOf(car.ownerType)),
                "saleCheckStatus", car.sold, "isBeibeiche", car.bbc));
    }

    /** carIDs (repeated) -> the cars as CompareCarListModel, in the order asked, with their dealers. */
    Answer compareCarDetailList(Call call) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (String id : call.params("carIDs")) {
            Car car = server.state.car(Integer.parseInt(id.trim()));
            if (car == null) {
                return StandInServer.fail("车源不存在");
            }
            Style style = server.state.style(car.styleId);
            Model model = server.modelOf(car);
            Dealer dealer = dealerOf(car);
            cars.add(StandInServer.row("carID", car.id, "photo", server.url(car.photo), "brandName", server.brandOf(car).name,
                    "modelName", model.name, "styleName", style.name, "fullName", model.name + " " + style.name,
                    "price", car.price, "carNewPrice", (double) Math.round(style.newPrice * 10000),
                    "groundingDate", LocalDate.parse(car.publish).atTime(12, 0).toInstant(StandInServer.CHINA).toEpochMilli(),
                    "firstRegDate", StandInServer.firstRegMillis(car), "kmNum", (int) car.km, "carEmissions", style.emission,
                    "emission", data.emissionStandards.get(String.valueOf(car.emissionStandard)),
                    "gearbox", style.automatic == 1 ? "自动" : "手动", "colorName", data.colors.get(String.valueOf(car.color)),
                    "firm", server.state.factory(model.factoryId).name, "level", data.bodyTypes.get(String.valueOf(model.bodyType)),
                    "enterID", dealer == null ? null : dealer.id, "enterName", dealer == null ? null : dealer.name,
                    "enterMobile", dealer == null ? null : dealer.mobile, "custAddress", dealer == null ? null : dealer.address));
        }
        return StandInServer.ok(cars);
    }

    /** bizType 20000 (a car) + bizID -> the platform's virtual line and the extension of the car's dealer (PhoneModel). */
    Answer virtualNumber(Call call) {
        Car car = "20000".equals(call.param("bizType")) ? server.state.car(call.intParam("bizID", 0)) : null;
        Dealer dealer = car == null ? null : dealerOf(car);
        if (dealer == null) {
            return StandInServer.fail("暂无可用号码");
        }
        // a logged-in caller's call shows in 联系记录
        Member member = server.member(call);
        if (member != null) {
            MineActions.contacted(server, member.mobile, car.id, dealer.mobile);
        }
        return StandInServer.ok(StandInServer.row("virtualNumber", data.virtualLine, "extCode", dealer.extCode));
    }

    // ---------------------------------------------------------------- payment

    /**
     * bizType + bizID: the first submit answers the route of the SMS check (check/pay/phone); the
     * submit with the code sent to the member's mobile is paid only when payments are set paid.
     */
    Answer commonPay(Call call) {
        Member member = server.requireMember(call);
        String payment = member.id + "/" + call.param("bizType") + "/" + call.param("bizID");
        if (paid.contains(payment)) {
            return StandInServer.fail("该笔账单已支付");
        }
        if (!call.has("code")) {
            pending.add(payment);
            return StandInServer.ok("btcust://www.brivivo.com/check/pay/phone?bizType=" + call.param("bizType") + "&bizID=" + call.param("bizID"));
        }
        if (!pending.contains(payment) || !call.param("code").equals(server.state.smsCodes.get(member.mobile))) {
            return StandInServer.fail("验证码错误");
        }
        if (!paymentsPaid) {
            return StandInServer.fail("支付未成功，请稍后重试");
        }
        server.state.smsCodes.remove(member.mobile);
        pending.remove(payment);
        paid.add(payment);
        LoanActions.paid(server, call.param("bizType"), call.param("bizID"));
        Answer answer = StandInServer.ok("");
        answer.message = "支付成功";
        return answer;
    }
}
