/*
 * Backend stand-in (test code, not part of the app): the in-memory state of the stand-in server.
 * Written from the app's callers (sync events, ADHelper, login, mine and buy-car pages).
 * It holds the catalog, regions, cars, ads and configuration read from the seed files under
 * /server-data/ on the test class path, plus what requests change: members and their access
 * tokens, issued SMS codes, bound device tokens, browse history, heartbeats, the events waiting for a
 * member's next answer and uploaded reports.
 */
package com.brivivo.app.cheok.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInState {

    /** A row of a synchronised data set: the app asks for rows changed after its last sync time. */
    static class Row {
        long updateTime;
        int deleted;
    }

    static class Region extends Row {
        int id;
        Integer parentId;
        String name;
        String code;
        String type;
        String pinyin;
        String baiduCode;
        int hot;
    }

    static class Brand extends Row {
        int id;
        String name;
        String pinyin;
        String logo;
        int hot;
        int hotOrder;
        int order;
    }

    static class Factory extends Row {
        int id;
        int brandId;
        String name;
        int type;
        int order;
    }

    static class Model extends Row {
        int id;
        int factoryId;
        String name;
        int bodyType;
        int order;
    }

    static class Style extends Row {
        int id;
        int modelId;
        String name;
        String year;
        String emission;
        int automatic;
        String sellBegin;
        String sellEnd;
        double newPrice;
    }

    static class Car {
        int id;
        int styleId;
        int cityId;
        double price;
        double km;
        String firstReg;
        String publish;
        int color;
        int emissionStandard;
        int ownerType;
        int staging;
        int sold;
        int newCar;
        int bbc;
        String theme;
        String themeColor;
        List<String> labels = new ArrayList<>();
        String photo;
    }

    static class Ad extends Row {
        int id;
        String location;
        String photo;
        String visit;
        long start;
        long end;
        int status = 100;
        int sort;
        int provinceId;
        int cityId;
    }

    static class Placeholder extends Row {
        String location;
        String photo;
        String visit;
        long start;
        long end;
        int status = 100;
        String titles = "";
    }

    static class StaticAd extends Row {
        int id;
        String location;
        int appType;
        int sort;
    }

    static class ConfigEntry extends Row {
        int id;
        String key;
        String name;
        String value;
    }

    static class PathRule extends Row {
        int id;
        String path;
        int web;
        int minVersion = 1;
        int visitor;
    }

    static class BreakRule extends Row {
        int id;
        String province;
        String prefix;
        String plate;
        int frameLen;
        int engineLen;
    }

    static class Bank {
        String code;
        String name;
        double dayLimit;
        double onceLimit;
        String logo;
    }

    static class Notice {
        int id;
        String title;
        long time;
    }

    static class Settings {
        String appVersion;
        String minAppVersion;
        String appUpdateTitle;
        String appUpdateInfo;
        String htmlVersion;
        /** app version -> patch version published for it */
        Map<String, String> patches = new HashMap<>();
        long sessionExpireTime;
        Map<String, Integer> servicePermission = new LinkedHashMap<>();
        int bbcStatus;
        String bbcHostUrl;
        double downPaymentRate;
        Map<String, String> ownerTypes = new HashMap<>();
        Map<String, String> labelColors = new HashMap<>();
    }

    /** A user of the app, created by the first login with a mobile number. */
    static class Member {
        int id;
        String mobile;
        String photo = "";
        String deviceToken;
        /** collected car id -> its price when collected */
        final Map<Integer, Double> collects = new LinkedHashMap<>();
        final List<Map<String, String>> subscriptions = new ArrayList<>();
        /** cities where the member left a buying intention */
        final List<Integer> buyIntentionCities = new ArrayList<>();
        /** car id -> last view time */
        final Map<Integer, Long> browsed = new LinkedHashMap<>();
    }

    private static class Catalog {
        List<Brand> brands;
        List<Factory> factories;
        List<Model> models;
        List<Style> styles;
    }

    private static class AdData {
        List<Ad> ads;
        List<Placeholder> placeholders;
        List<StaticAd> staticAds;
    }

    private static class ConfigData {
        List<ConfigEntry> staticConfig;
        List<PathRule> paths;
        List<BreakRule> breakRules;
        List<Bank> banks;
        List<Notice> notices;
    }

    final List<Region> regions;
    final List<Brand> brands;
    final List<Factory> factories;
    final List<Model> models;
    final List<Style> styles;
    final List<Car> cars;
    final List<Ad> ads;
    final List<Placeholder> placeholders;
    final List<StaticAd> staticAds;
    final List<ConfigEntry> staticConfig;
    final List<PathRule> paths;
    final List<BreakRule> breakRules;
    final List<Bank> banks;
    final List<Notice> notices;
    final Settings settings;

    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> the last code sent by SMS or voice */
    final Map<String, String> smsCodes = new HashMap<>();
    /** device code (request header) -> push device token */
    final Map<String, String> deviceTokens = new HashMap<>();
    /** interview id -> heartbeats received */
    final Map<String, Integer> heartbeats = new HashMap<>();
    /** member id -> the event (handelEntity) that the member's next answer carries */
    final Map<Integer, Map<String, Object>> events = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();

    private final Random random = new Random();
    private int nextMemberId = 10001;

    StandInState() throws IOException {
        Gson gson = new Gson();
        regions = read(gson, "regions.json", new TypeToken<List<Region>>() {}.getType());
        Catalog catalog = read(gson, "catalog.json", Catalog.class);
        brands = catalog.brands;
        factories = catalog.factories;
        models = catalog.models;
        styles = catalog.styles;
        cars = read(gson, "cars.json", new TypeToken<List<Car>>() {}.getType());
        AdData adData = read(gson, "ads.json", AdData.class);
        ads = adData.ads;
        placeholders = adData.placeholders;
        staticAds = adData.staticAds;
        ConfigData config = read(gson, "config.json", ConfigData.class);
        staticConfig = config.staticConfig;
        paths = config.paths;
        breakRules = config.breakRules;
        banks = config.banks;
        notices = config.notices;
        settings = read(gson, "settings.json", Settings.class);
    }

    private static <T> T read(Gson gson, String file, Type type) throws IOException {
        try (Reader reader = new InputStreamReader(StandInState.class.getResourceAsStream("/server-data/" + file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }

    /** The newest update time of a data set, 0 when it is empty. */
    static long latest(List<? extends Row> rows) {
        long latest = 0;
        for (Row row : rows) {
            latest = Math.max(latest, row.updateTime);
        }
        return latest;
    }

    /** The data set behind a sync event type (PollEventType), or null for an unknown type. */
    List<? extends Row> rowsOfEventType(int eventType) {
        switch (eventType) {
            case 1: return staticAds;
            case 2: return brands;
            case 3: return models;
            case 4: return styles;
            case 5: return factories;
            case 6: return breakRules;
            case 7: return staticConfig;
            case 8: return regions;
            case 9: return paths;
            case 10: return placeholders;
            default: return null;
        }
    }

    Region region(int id) {
        for (Region region : regions) {
            if (region.id == id) return region;
        }
        return null;
    }

    Brand brand(int id) {
        for (Brand brand : brands) {
            if (brand.id == id) return brand;
        }
        return null;
    }

    Factory factory(int id) {
        for (Factory factory : factories) {
            if (factory.id == id) return factory;
        }
        return null;
    }

    Model model(int id) {
        for (Model model : models) {
            if (model.id == id) return model;
        }
        return null;
    }

    Style style(int id) {
        for (Style style : styles) {
            if (style.id == id) return style;
        }
        return null;
    }

    Car car(int id) {
        for (Car car : cars) {
            if (car.id == id) return car;
        }
        return null;
    }

    /** Issues a new random 6-digit code for the mobile, replacing any earlier one. */
    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The member with this mobile, created on first use. */
    Member memberByMobile(String mobile) {
        for (Member member : members.values()) {
            if (member.mobile.equals(mobile)) return member;
        }
        Member member = new Member();
        member.id = nextMemberId++;
        member.mobile = mobile;
        members.put(member.id, member);
        return member;
    }

    Member memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    String newToken(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.id);
        return token;
    }
}
