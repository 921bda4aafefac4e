/*
 * Backend stand-in (test code, not part of the app): the mine tab's actions, written from their
 * callers in the app: the collect button of the car detail page (CarDetailWebActivity), 收藏的车
 * (CollectCarActivity), 浏览记录 (CarCookiesActivity), 联系记录 (ContactRecordActivity) and the two
 * lists of the compare picker (CompareBrowsePresenter, CompareCollectPresenter). Collections and
 * browse records are the Member's (collects; browsed, filled by uploadBrowse), so
 * getMineFragmentOtherCount agrees with them; contact records are kept here per member and made by
 * contacted(...) when the member calls a dealer. Lists answer CarCollectModel / ContactRecordModel
 * rows, newest first, paged by currentPage (from 0) and pageSize, or after the car prePageCarID
 * when the compare lists send it.
 */
package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInServer.Answer;
import com.brivivo.app.cheok.server.StandInServer.Call;
import com.brivivo.app.cheok.server.StandInState.Car;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/** Backend stand-in actions of the mine tab: collections, browse and contact records, the compare lists screens (see StandInServer). */
final class MineActions {

    /** One call of the member to the dealer of a car (ContactRecordModel). */
    static class Contact {
        int saleKeyId;
        int carId;
        String consumerPhone;
        long time;
    }

    /** The contact records of each member; saleKeyIds count up per member. */
    static class Contacts {
        int nextId = 1;
        final List<Contact> records = new ArrayList<>();
    }

    private static final Map<Member, Contacts> CONTACTS = new WeakHashMap<>();

    private MineActions() {
    }

    static void register(StandInServer server) {
        server.api("checkCarCollect", call -> checkCarCollect(server, call));
        server.api("collectCarCollect", call -> collectCarCollect(server, call));
        server.api("collectCarCancel", call -> collectCarCancel(server, call));
        server.api("getCollectCarList", call -> collectList(server, call));
        server.api("compareCollectCar", call -> collectList(server, call));
        server.api("getCarCookies", call -> browseList(server, call));
        server.api("compareBrowseCar", call -> browseList(server, call));
        server.api("cancelCookies", call -> cancelCookies(server, call));
        server.api("getConstactsList", call -> getConstactsList(server, call));
        server.api("removeContacts", call -> removeContacts(server, call));
    }

    /** Records that the member with this mobile called the dealer of the car at the phone number. */
    static void contacted(StandInServer server, String mobile, int carId, String phone) {
        synchronized (server.state) {
            Contacts contacts = CONTACTS.computeIfAbsent(server.state.memberByMobile(mobile), m -> new Contacts());
            Contact contact = new Contact();
            contact.saleKeyId = contacts.nextId++;
            contact.carId = carId;
            contact.consumerPhone = phone;
            contact.time = System.currentTimeMillis();
            contacts.records.add(contact);
        }
    }

    /** carId -> 1 when the member collected the car, else 0 (also for a visitor: the detail page asks before login). */
    static Answer checkCarCollect(StandInServer server, Call call) {
        Member member = server.member(call);
        return StandInServer.ok(member != null && member.collects.containsKey(call.intParam("carId", 0)) ? 1 : 0);
    }

    /** carID: collects the car at its current price (the price-drop count compares with it). */
    static Answer collectCarCollect(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        Car car = server.state.car(call.intParam("carID", 0));
        if (car == null) {
            return StandInServer.fail("车源不存在");
        }
        member.collects.putIfAbsent(car.id, car.price);
        return StandInServer.ok(member.collects.size());
    }

    /** carID (repeated): removes these cars from the collection. */
    static Answer collectCarCancel(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        for (String carId : call.params("carID")) {
            member.collects.remove(Integer.valueOf(carId.trim()));
        }
        return StandInServer.ok(member.collects.size());
    }

    /** The member's collected cars, last collected first. */
    static Answer collectList(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        List<Integer> ids = new ArrayList<>(member.collects.keySet());
        Collections.reverse(ids);
        return page(call, ids.stream().map(id -> carModel(server, server.state.car(id))).collect(Collectors.toList()));
    }

    /** The member's browse records (uploadBrowse), last viewed first, with their view time. */
    static Answer browseList(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        return page(call, member.browsed.entrySet().stream()
                .sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
                .map(e -> {
                    Map<String, Object> row = carModel(server, server.state.car(e.getKey()));
                    row.put("viewDate", e.getValue());
                    return row;
                }).collect(Collectors.toList()));
    }

    /** carID (repeated): deletes these browse records. */
    static Answer cancelCookies(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        for (String carId : call.params("carID")) {
            member.browsed.remove(Integer.valueOf(carId.trim()));
        }
        return StandInServer.ok(member.browsed.size());
    }

    /** The member's contact records, last call first. */
    static Answer getConstactsList(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        Contacts contacts = CONTACTS.getOrDefault(member, new Contacts());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = contacts.records.size() - 1; i >= 0; i--) {
            Contact contact = contacts.records.get(i);
            Car car = server.state.car(contact.carId);
            Map<String, Object> model = carModel(server, car);
            rows.add(StandInServer.row("saleKeyId", contact.saleKeyId, "carId", car.id, "carInfo", model.get("styleName"),
                    "fullName", model.get("fullName"), "kmNum", (int) car.km, "firstRegDate", model.get("firstRegDate"),
                    "carPrice", car.price, "imgUrl", model.get("photo"), "themeName", car.theme, "themeColor", car.themeColor,
                    "isNewCar", car.newCar, "saleCheckStatus", car.sold, "consumerPhone", contact.consumerPhone));
        }
        return page(call, rows);
    }

    /** saleKeyId (repeated): deletes these contact records. */
    static Answer removeContacts(StandInServer server, Call call) {
        Member member = server.requireMember(call);
        Contacts contacts = CONTACTS.getOrDefault(member, new Contacts());
        List<String> ids = call.params("saleKeyId");
        contacts.records.removeIf(c -> ids.contains(String.valueOf(c.saleKeyId)));
        return StandInServer.ok(contacts.records.size());
    }

    /** A car as CarCollectModel. */
    static Map<String, Object> carModel(StandInServer server, Car car) {
        Style style = server.state.style(car.styleId);
        String model = server.modelOf(car).name;
        return StandInServer.row("carID", car.id, "photo", server.url(car.photo), "brandName", server.brandOf(car).name,
                "modelName", model, "styleName", style.name, "fullName", model + " " + style.name,
                "carEmissions", style.emission, "kmNum", car.km, "firstRegDate", StandInServer.firstRegMillis(car),
                "price", car.price, "identity", car.ownerType,
                "identityName", server.state.settings.ownerTypes.get(String.valueOf(car.ownerType)),
                "isNewCar", car.newCar, "themeName", car.theme, "themeColor", car.themeColor,
                "saleCheckStatus", car.sold, "isBeibeiche", car.bbc);
    }

    /** One page of the rows: after the row of car prePageCarID if sent, else page currentPage. */
    static Answer page(Call call, List<Map<String, Object>> rows) {
        int pageSize = call.intParam("pageSize", 20), currentPage = call.intParam("currentPage", 0);
        int from = currentPage * pageSize;
        if (call.has("prePageCarID")) {
            for (int i = 0; i < rows.size(); i++) {
                if (call.param("prePageCarID").trim().equals(String.valueOf(rows.get(i).get("carID")))) {
                    from = i + 1;
                }
            }
        }
        Answer answer = StandInServer.ok(rows.stream().skip(from).limit(pageSize).collect(Collectors.toList()));
        answer.page = StandInServer.row("currentPage", currentPage, "hasNextPage", from + pageSize < rows.size(),
                "totalRecords", rows.size());
        return answer;
    }
}
