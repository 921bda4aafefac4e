package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInServer.Answer;
import com.brivivo.app.cheok.server.StandInServer.Call;
import com.brivivo.app.cheok.server.StandInState.BreakRule;
import com.brivivo.app.cheok.server.StandInState.Car;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Region;
import com.brivivo.app.cheok.server.StandInState.Style;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Backend stand-in actions of the service tab: relocation limits, valuation, violations, installment
 * purchase screens (see StandInServer). Written from the callers (ResultPresenter, LimitCheckCity*,
 * CarAssessPresenter, CarBreachPresenter, BreachHistoryPresenter, Staging*Presenter). The rules,
 * emission standards, violations and valuation rates come from /server-data/serve.json; corrections,
 * valuation records, violation query records and installment intentions are kept here.
 */
final class ServeActions {

    static class Emission {
        int type;
        String name;
    }

    /** A city's relocation (限迁) admission rule. */
    static class Limit {
        int id;
        int cityId;
        int emissionType;
        String office;
        String desc;
    }

    static class Violation {
        String plate;
        int points;
        double fine;
        long time;
    }

    static class AssessRates {
        String servicePhone;
        double yearlyKm;
        double yearlyRate;
        double kmRate;
        double minRate;
    }

    private static class Seed {
        List<Emission> emissions;
        List<Limit> limits;
        List<Violation> violations;
        AssessRates assess;
    }

    /** A user's correction of a city's rule (limitSubmit). */
    static class Correction {
        int id;
        int limitId;
        int cityId;
        int emissionType;
        String remark;
    }

    static class Valuation {
        int id;
        Integer memberId;
        int styleId;
        long firstRegDate;
        int mileage;
        int cityId;
        /** 万元 */
        double price;
        long time;
    }

    /** A member's violation query of one plate (the 查询记录 list). */
    static class ViolationRecord {
        int id;
        String plate;
        long lastUpdateTime;
    }

    static class Intention {
        int id;
        int memberId;
        int carId;
        int brandId;
        int modelId;
        int styleId;
        String carName;
        /** 万元 */
        double firstPay;
        double repayMonthly;
        int repayYears;
        long time;
    }

    private final StandInServer server;
    private final StandInState state;
    private final Seed seed;
    final List<Correction> corrections = new ArrayList<>();
    final List<Valuation> valuations = new ArrayList<>();
    /** member id -> the plates the member queried */
    final Map<Integer, List<ViolationRecord>> violationRecords = new LinkedHashMap<>();
    final List<Intention> intentions = new ArrayList<>();
    private int nextId = 1;

    private ServeActions(StandInServer server) {
        this.server = server;
        this.state = server.state;
        try (Reader reader = new InputStreamReader(ServeActions.class.getResourceAsStream("/server-data/serve.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(StandInServer server) {
        ServeActions actions = new ServeActions(server);
        server.api("limitSearchCity", actions::limitSearchCity);
        server.api("limitEmission", actions::limitEmission);
        server.api("limitSubmit", actions::limitSubmit);
        server.api("limitSearchEmission", actions::limitSearchEmission);
        server.api("serviceAssessQueryCount", actions::serviceAssessQueryCount);
        server.api("getFirstRegdate", actions::getFirstRegdate);
        server.api("checkMileage", actions::checkMileage);
        server.api("queryAssess", actions::queryAssess);
        server.api("checkServiceIsSupport", actions::checkServiceIsSupport);
        server.api("getViolationHistory", actions::getViolationHistory);
        server.api("deleteViolationHistory", actions::deleteViolationHistory);
        server.api("stageServiceBuyCar", actions::stageServiceBuyCar);
        server.api("stageBuyCar", actions::stageBuyCar);
        server.api("getStagingCars", actions::getStagingCars);
    }

    // ---------------------------------------------------------------- relocation limits

    Limit limitOfCity(int cityId) {
        return seed.limits.stream().filter(l -> l.cityId == cityId).findFirst().orElse(null);
    }

    String emissionName(int type) {
        return seed.emissions.stream().filter(e -> e.type == type).map(e -> e.name).findFirst().orElse(null);
    }

    /** provinceID + cityID -> LimitSearchCityModel; limitMoveID 0 when the city has no rule. */
    Answer limitSearchCity(Call call) {
        Region city = state.region(call.intParam("cityID", 0));
        if (city == null || city.parentId == null || city.parentId != call.intParam("provinceID", 0)) {
            return StandInServer.fail("城市不存在");
        }
        Limit limit = limitOfCity(city.id);
        return StandInServer.ok(StandInServer.row("limitMoveID", limit == null ? 0 : limit.id, "cityID", city.id, "cityName", city.name,
                "provinceName", state.region(city.parentId).name,
                "vehicleAdministration", limit == null ? null : limit.office,
                "emission", limit == null ? null : emissionName(limit.emissionType),
                "emissionDesc", limit == null ? null : limit.desc));
    }

    /** The emission standards, as LimitEmissionModel. */
    Answer limitEmission(Call call) {
        return StandInServer.ok(seed.emissions.stream().map(e -> StandInServer.row("emissionType", e.type, "emission", e.name))
                .collect(Collectors.toList()));
    }

    /**
     * A correction of a city's rule: limitMoveID, cityID, emissionType (0 = 不限), remark; with
     * limitMoveErrorID the earlier correction is changed. Answers the correction's id.
     */
    Answer limitSubmit(Call call) {
        Limit limit = seed.limits.stream().filter(l -> l.id == call.intParam("limitMoveID", 0)).findFirst().orElse(null);
        if (limit == null || limit.cityId != call.intParam("cityID", 0)) {
            return StandInServer.fail("限迁规则不存在");
        }
        int type = call.intParam("emissionType", 0);
        if (type != 0 && emissionName(type) == null) {
            return StandInServer.fail("排放标准有误");
        }
        int id = call.intParam("limitMoveErrorID", 0);
        Correction correction = corrections.stream().filter(c -> c.id == id && c.limitId == limit.id).findFirst().orElse(null);
        if (correction == null) {
            correction = new Correction();
            correction.id = nextId++;
            correction.limitId = limit.id;
            correction.cityId = limit.cityId;
            corrections.add(correction);
        }
        correction.emissionType = type;
        correction.remark = call.param("remark");
        return StandInServer.ok(correction.id);
    }

    /** emissionType -> the provinces with their cities that admit cars of this standard (LimitSearchEmissionModel). */
    Answer limitSearchEmission(Call call) {
        int type = call.intParam("emissionType", 0);
        Map<Integer, List<Map<String, Object>>> byProvince = new LinkedHashMap<>();
        for (Region city : state.regions) {
            Limit limit = city.parentId == null ? null : limitOfCity(city.id);
            if (limit != null && limit.emissionType == type) {
                byProvince.computeIfAbsent(city.parentId, k -> new ArrayList<>()).add(StandInServer.row("cityName", city.name));
            }
        }
        List<Map<String, Object>> provinces = new ArrayList<>();
        byProvince.forEach((provinceId, cities) -> provinces.add(StandInServer.row("provinceName", state.region(provinceId).name, "cityList", cities)));
        return StandInServer.ok(provinces);
    }

    // ---------------------------------------------------------------- valuation

    /** The number of valuations made so far. */
    Answer serviceAssessQueryCount(Call call) {
        return StandInServer.ok(valuations.size());
    }

    static long monthStart(String yearMonth) {
        return YearMonth.parse(yearMonth).atDay(1).atStartOfDay(StandInServer.CHINA).toInstant().toEpochMilli();
    }

    /** styleID -> FirstRegDateModel: a car of the style can be registered from its sale start until this month. */
    Answer getFirstRegdate(Call call) {
        Style style = state.style(call.intParam("styleID", 0));
        if (style == null) {
            return StandInServer.fail("请选择品牌车型");
        }
        // noon of the first day, so the month is the same in any time zone the app formats it in
        return StandInServer.ok(StandInServer.row("sellBegin", monthStart(style.sellBegin) + 12 * 3600 * 1000L,
                "sellEnd", System.currentTimeMillis()));
    }

    /** Whole months from the registration date to now, at least 1. */
    static long monthsSince(long firstRegDate) {
        LocalDate reg = Instant.ofEpochMilli(firstRegDate).atZone(StandInServer.CHINA).toLocalDate();
        return Math.max(1, ChronoUnit.MONTHS.between(reg.withDayOfMonth(1), LocalDate.now(StandInServer.CHINA).withDayOfMonth(1)));
    }

    /** firstRegDate + mileage (km) -> "1" when the yearly average is above what cars usually run, else "0". */
    Answer checkMileage(Call call) {
        long firstRegDate = call.longParam("firstRegDate", 0);
        double mileage = call.doubleParam("mileage", 0);
        if (firstRegDate <= 0) {
            return StandInServer.ok("0");
        }
        return StandInServer.ok(mileage * 12 / monthsSince(firstRegDate) > seed.assess.yearlyKm ? "1" : "0");
    }

    /**
     * Values a car (styleID, firstRegDate, mileage in km, provinceID/cityID) from its new price, age and
     * mileage and records the valuation; answers CarAssessModel with the record id. Without data for the
     * style or registration date the answer fails with the "no data" dialog and the service phone.
     */
    Answer queryAssess(Call call) {
        Style style = state.style(call.intParam("styleID", 0));
        long firstRegDate = call.longParam("firstRegDate", 0);
        Region city = state.region(call.intParam("cityID", 0));
        if (city == null || city.parentId == null || city.parentId != call.intParam("provinceID", 0)) {
            return StandInServer.fail("请选择所在省市");
        }
        if (style == null || style.newPrice <= 0 || firstRegDate < monthStart(style.sellBegin) || firstRegDate > System.currentTimeMillis()) {
            Answer answer = StandInServer.fail("暂无该车型的估值数据");
            answer.object = StandInServer.row("recordId", 0, "isShowDialog", 1, "servicePhone", seed.assess.servicePhone);
            return answer;
        }
        int mileage = call.intParam("mileage", 0);
        double rate = Math.pow(seed.assess.yearlyRate, monthsSince(firstRegDate) / 12.0) - seed.assess.kmRate * mileage / 10000;
        Valuation valuation = new Valuation();
        valuation.id = nextId++;
        Member member = server.member(call);
        valuation.memberId = member == null ? null : member.id;
        valuation.styleId = style.id;
        valuation.firstRegDate = firstRegDate;
        valuation.mileage = mileage;
        valuation.cityId = city.id;
        valuation.price = Math.round(style.newPrice * Math.max(seed.assess.minRate, rate) * 100) / 100.0;
        valuation.time = System.currentTimeMillis();
        valuations.add(valuation);
        return StandInServer.ok(StandInServer.row("recordId", valuation.id, "isShowDialog", 0, "servicePhone", seed.assess.servicePhone));
    }

    // ---------------------------------------------------------------- violations

    /**
     * carPlateNum (province prefix + 6), VIN and EIN with the lengths the plate's rule asks for
     * (0 none, 99 the whole number). A query of a logged-in member goes into the member's records.
     */
    Answer checkServiceIsSupport(Call call) {
        String plate = call.has("carPlateNum") ? call.param("carPlateNum").trim().toUpperCase() : "";
        if (plate.length() != 7) {
            return StandInServer.fail("请填写正确的车牌号");
        }
        BreakRule rule = state.breakRules.stream().filter(r -> r.deleted == 0 && plate.startsWith(r.plate)).findFirst().orElse(null);
        if (rule == null) {
            return StandInServer.fail("暂不支持该地区的违章查询");
        }
        String vin = call.has("VIN") ? call.param("VIN").trim() : "";
        String ein = call.has("EIN") ? call.param("EIN").trim() : "";
        if (rule.frameLen > 0 && (vin.isEmpty() || rule.frameLen != 99 && vin.length() != rule.frameLen)) {
            return StandInServer.fail("车架号有误");
        }
        if (rule.engineLen > 0 && (ein.isEmpty() || rule.engineLen != 99 && ein.length() != rule.engineLen)) {
            return StandInServer.fail("发动机号有误");
        }
        Member member = server.member(call);
        if (member != null) {
            List<ViolationRecord> records = violationRecords.computeIfAbsent(member.id, k -> new ArrayList<>());
            ViolationRecord record = records.stream().filter(r -> r.plate.equals(plate)).findFirst().orElse(null);
            if (record == null) {
                record = new ViolationRecord();
                record.id = nextId++;
                record.plate = plate;
                records.add(record);
            }
            record.lastUpdateTime = System.currentTimeMillis();
        }
        return StandInServer.ok(plate);
    }

    /** The member's queried plates, newest first, with their violations (CarBreachHistoryModel), paged. */
    Answer getViolationHistory(Call call) {
        Member member = server.requireMember(call);
        int pageSize = call.intParam("pageSize", 6), currentPage = call.intParam("currentPage", 0);
        List<ViolationRecord> records = violationRecords.getOrDefault(member.id, new ArrayList<>()).stream()
                .sorted(Comparator.comparingLong((ViolationRecord r) -> r.lastUpdateTime).reversed()).collect(Collectors.toList());
        Answer answer = StandInServer.ok(records.stream().skip((long) currentPage * pageSize).limit(pageSize).map(r -> {
            List<Violation> found = seed.violations.stream().filter(v -> v.plate.equals(r.plate)).collect(Collectors.toList());
            return StandInServer.row("recordId", r.id, "carPlateNum", r.plate, "violationNum", found.size(),
                    "deductionNum", found.stream().mapToInt(v -> v.points).sum(), "fine", found.stream().mapToDouble(v -> v.fine).sum(),
                    "lastUpdateTime", r.lastUpdateTime);
        }).collect(Collectors.toList()));
        answer.page = StandInServer.page(currentPage, pageSize, records.size());
        return answer;
    }

    /** recordId (repeated): removes those of the member's records. */
    Answer deleteViolationHistory(Call call) {
        Member member = server.requireMember(call);
        List<String> ids = call.params("recordId");
        if (ids.isEmpty()) {
            return StandInServer.fail("还没选中任何需要删除的数据");
        }
        List<ViolationRecord> records = violationRecords.getOrDefault(member.id, new ArrayList<>());
        int before = records.size();
        records.removeIf(r -> ids.contains(String.valueOf(r.id)));
        Answer answer = StandInServer.ok(before - records.size());
        answer.message = "删除成功";
        return answer;
    }

    // ---------------------------------------------------------------- installment purchase

    /** Checks the amounts of an intention (firstPayMoney in 万, repayMonthly in 元, repayDeadline in years 1-5). */
    static String checkAmounts(Call call) {
        if (call.doubleParam("firstPayMoney", 0) <= 0) return "请填写首付金额";
        if (call.doubleParam("repayMonthly", 0) <= 0) return "请填写月还金额";
        int years = call.intParam("repayDeadline", 0);
        if (years < 1 || years > 5) return "请选择还款年限";
        return null;
    }

    Intention intention(Member member, Call call) {
        Intention intention = new Intention();
        intention.id = nextId++;
        intention.memberId = member.id;
        intention.firstPay = call.doubleParam("firstPayMoney", 0);
        intention.repayMonthly = call.doubleParam("repayMonthly", 0);
        intention.repayYears = call.intParam("repayDeadline", 0);
        intention.time = System.currentTimeMillis();
        intentions.add(intention);
        return intention;
    }

    /** An installment purchase intention for a chosen brand/model/style (logged in). */
    Answer stageServiceBuyCar(Call call) {
        Member member = server.requireMember(call);
        Style style = state.style(call.intParam("styleID", 0));
        if (style == null || style.modelId != call.intParam("modelID", 0)
                || state.factory(state.model(style.modelId).factoryId).brandId != call.intParam("brandID", 0)) {
            return StandInServer.fail("请选择意向车型");
        }
        String wrong = checkAmounts(call);
        if (wrong != null) {
            return StandInServer.fail(wrong);
        }
        Intention intention = intention(member, call);
        intention.brandId = call.intParam("brandID", 0);
        intention.modelId = style.modelId;
        intention.styleId = style.id;
        intention.carName = state.model(style.modelId).name + " " + style.name;
        return StandInServer.ok(intention.id);
    }

    /** An installment purchase intention for a listed car (carId, logged in). */
    Answer stageBuyCar(Call call) {
        Member member = server.requireMember(call);
        Car car = state.car(call.intParam("carId", 0));
        if (car == null || car.sold == 1 || car.staging != 1) {
            return StandInServer.fail("该车源不支持分期购车");
        }
        String wrong = checkAmounts(call);
        if (wrong != null) {
            return StandInServer.fail(wrong);
        }
        if (call.doubleParam("firstPayMoney", 0) * 10000 >= car.price) {
            return StandInServer.fail("首付金额不能高于车价");
        }
        Intention intention = intention(member, call);
        intention.carId = car.id;
        intention.styleId = car.styleId;
        intention.carName = server.modelOf(car).name + " " + state.style(car.styleId).name;
        return StandInServer.ok(intention.id);
    }

    /**
     * The installment cars (unsold, staging) whose down payment the first payment (firstPayMoney, 万)
     * covers, as StagingSuccessCarModel: of the chosen car's model first, then its brand, then the
     * down payment nearest the first payment; the car itself (carId) left out.
     */
    Answer getStagingCars(Call call) {
        double firstPay = call.doubleParam("firstPayMoney", 0) * 10000;
        Car chosen = state.car(call.intParam("carId", 0));
        int modelId = chosen != null ? server.modelOf(chosen).id : call.intParam("modelID", -1);
        int brandId = chosen != null ? server.brandOf(chosen).id : call.intParam("brandID", -1);
        double rate = state.settings.downPaymentRate;
        return StandInServer.ok(state.cars.stream()
                .filter(c -> c.staging == 1 && c.sold == 0 && c != chosen && c.price * rate <= firstPay)
                .sorted(Comparator.comparingInt((Car c) -> server.modelOf(c).id == modelId ? 0 : server.brandOf(c).id == brandId ? 1 : 2)
                        .thenComparingDouble(c -> firstPay - c.price * rate))
                .limit(6).map(c -> server.carRow(c, 0)).collect(Collectors.toList()));
    }
}
