package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInServer.Answer;
import com.brivivo.app.cheok.server.StandInServer.Call;
import com.brivivo.app.cheok.server.StandInState.Bank;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Region;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/**
 * Backend stand-in actions of the service tab: good loans (很好贷), car loan repayment, repayment bank
 * cards and the video interview queue (see StandInServer). Written from the callers (ServiceFragment,
 * BillQueryActivity, GoodLoanListPresenter, ConfirmAmountActivity, CarLoad*RefundPresenter,
 * BindBankCardPresenter, BindBankCardVerifyActivity, BankCardListPresenter, BankBranchActivity,
 * RefundBankCardPresenter, WaitingForVideoInterviewActivity, VideoActivity). The lender's customers,
 * their contracts, bills, cards and interviews, the card number prefixes and the bank branches come
 * from /server-data/loan.json. A member is real-name verified once linked to a customer: at once when
 * the lender has verified the member's mobile, else by a bill query with the customer's name, ID
 * number and an SMS code sent to the customer's mobile. Binding a card, repay orders and cancelled
 * interviews are kept here. Payments stay unpaid unless a test sets them paid (BusinessActions.setPaid):
 * then submitPayGoodLoan repays and a repay order paid by commonPay repays its bill. A test ends an
 * interview with interviewDone.
 */
public final class LoanActions {

    static class Customer {
        String id;
        String name;
        String idCard;
        String mobile;
        /** the lender has verified this mobile as the customer's own */
        boolean verified;
        int cityId;
    }

    /** A good loan (很好贷) contract. */
    static class GoodLoan {
        int id;
        String code;
        String custId;
        String carInfo;
        double amount;
        int term;
        double monthly;
        int paidTerms;
        String signed;
        String settled;
    }

    /** A monthly bill of a car loan. */
    static class CarBill {
        int id;
        String custId;
        String carInfo;
        String orderNo;
        double amount;
        double overdueFee;
        int term;
        int currentTerm;
        int dueInDays;
        boolean paid;
    }

    /** A repayment card of a customer for one business type (0 car loan, 1 good loan). */
    static class Card {
        String custId;
        int bizType;
        String bankCode;
        String account;
        int cityId;
        String branch;
        String mobile;
        int channel;
    }

    static class Branch {
        String bankCode;
        int cityId;
        String name;
    }

    static class Interview {
        int id;
        int bankId;
        String custId;
        int waitMinutes;
        boolean cancelled;
        boolean done;
    }

    /** An order made by carLoadRepay for one bill. */
    static class Order {
        int id;
        CarBill bill;
    }

    private static class Seed {
        Map<String, Integer> bindChannels;
        Map<String, String> cardBins;
        List<Customer> customers;
        List<GoodLoan> goodLoans;
        List<CarBill> carBills;
        List<Card> cards;
        List<Branch> branches;
        List<Interview> interviews;
    }

    private static final Map<StandInServer, LoanActions> ACTIONS = new WeakHashMap<>();

    private final StandInServer server;
    private final Seed seed;
    private final LocalDate today = LocalDate.now(StandInServer.CHINA);
    /** member id -> customer id, once the member is real-name verified */
    private final Map<Integer, String> realNames = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextOrderId = 7001;

    private LoanActions(StandInServer server) {
        this.server = server;
        try (Reader reader = new InputStreamReader(LoanActions.class.getResourceAsStream("/server-data/loan.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(StandInServer server) {
        LoanActions loan = new LoanActions(server);
        ACTIONS.put(server, loan);
        server.api("isRealName", loan::isRealName);
        server.api("queryGoodLoan", loan::queryGoodLoan);
        server.api("getWaitGoodLoanList", call -> loan.goodLoanList(call, false));
        server.api("getEndGoodLoanList", call -> loan.goodLoanList(call, true));
        server.api("getPaymentInfo", loan::getPaymentInfo);
        server.api("submitPayGoodLoan", loan::submitPayGoodLoan);
        server.api("getCarLoadWaitRefundList", loan::getCarLoadWaitRefundList);
        server.api("getCarLoadAlreadyRefundList", loan::getCarLoadAlreadyRefundList);
        server.api("carLoadRepay", loan::carLoadRepay);
        server.api("getPayInfo", loan::getPayInfo);
        server.api("getSupportBankList", loan::getSupportBankList);
        server.api("getBankBranch", loan::getBankBranch);
        server.api("bindCheckBank", loan::bindCheckBank);
        server.api("refundBankCard", loan::refundBankCard);
        server.api("checkRefundBankCard", call -> loan.checkCard(call, false));
        server.api("getBindBankCardCode", call -> loan.checkCard(call, true));
        server.api("bindRefundBankCard", loan::bindRefundBankCard);
        server.api("bindUnionPayBank", loan::bindUnionPayBank);
        server.api("getWaitingForVideoInterview", loan::getWaitingForVideoInterview);
        server.api("getVideoInterviewCount", loan::getVideoInterviewCount);
        server.api("videoCancelWaiting", loan::videoCancelWaiting);
        server.api("getVideoSign", loan::getVideoSign);
    }

    // ---------------------------------------------------------------- customers

    /** The customer the member is linked to; a member whose mobile the lender verified is linked on first use. */
    Customer customerOf(Member member) {
        String id = realNames.get(member.id);
        if (id == null) {
            for (Customer customer : seed.customers) {
                if (customer.verified && customer.mobile.equals(member.mobile)) {
                    realNames.put(member.id, customer.id);
                    return customer;
                }
            }
            return null;
        }
        return customer(id);
    }

    Customer customer(String id) {
        for (Customer customer : seed.customers) {
            if (customer.id.equals(id)) return customer;
        }
        return null;
    }

    static long millis(LocalDate date) {
        return date.atTime(12, 0).toInstant(StandInServer.CHINA).toEpochMilli();
    }

    Answer isRealName(Call call) {
        return StandInServer.ok(customerOf(server.requireMember(call)) != null);
    }

    // ---------------------------------------------------------------- good loans

    Map<String, Object> goodLoanRow(GoodLoan loan) {
        Customer customer = customer(loan.custId);
        boolean settled = loan.settled != null;
        return StandInServer.row("custID", loan.custId, "contractID", loan.id, "contractCode", loan.code,
                "customName", customer.name, "carInfo", loan.carInfo, "loanAmount", loan.amount, "loanTerm", loan.term,
                "signedTime", millis(LocalDate.parse(loan.signed)), "payAmount", settled ? 0 : loan.monthly,
                "settleAmount", loan.monthly * (loan.term - loan.paidTerms), "settleTime", settled ? millis(LocalDate.parse(loan.settled)) : 0);
    }

    /**
     * phone, customName, idCard and validationCode (the SMS code sent to phone): the contracts still
     * being repaid of the customer with that name, ID number and mobile. Finding the customer links
     * the member to it (real-name verified).
     */
    Answer queryGoodLoan(Call call) {
        Member member = server.requireMember(call);
        String phone = call.param("phone");
        String code = server.state.smsCodes.get(phone);
        if (code == null || !code.equals(call.param("validationCode"))) {
            return StandInServer.fail("验证码错误");
        }
        server.state.smsCodes.remove(phone);
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Customer customer : seed.customers) {
            if (customer.name.equals(call.param("customName")) && customer.idCard.equalsIgnoreCase(call.param("idCard"))
                    && customer.mobile.equals(phone)) {
                realNames.put(member.id, customer.id);
                for (GoodLoan loan : seed.goodLoans) {
                    if (loan.custId.equals(customer.id) && loan.settled == null) bills.add(goodLoanRow(loan));
                }
            }
        }
        return StandInServer.ok(bills);
    }

    /** The member's contracts being repaid (or settled), newest first, paged by currentPage (from 0) / pageSize. */
    Answer goodLoanList(Call call, boolean settled) {
        Customer customer = customerOf(server.requireMember(call));
        int pageSize = call.intParam("pageSize", 20), currentPage = call.intParam("currentPage", 0);
        List<GoodLoan> loans = seed.goodLoans.stream()
                .filter(l -> customer != null && l.custId.equals(customer.id) && (l.settled != null) == settled)
                .sorted(Comparator.comparing((GoodLoan l) -> l.signed).reversed()).collect(Collectors.toList());
        Answer answer = StandInServer.ok(loans.stream().skip((long) currentPage * pageSize).limit(pageSize)
                .map(this::goodLoanRow).collect(Collectors.toList()));
        answer.page = StandInServer.page(currentPage, pageSize, loans.size());
        return answer;
    }

    GoodLoan goodLoan(Member member, int id) {
        Customer customer = customerOf(member);
        for (GoodLoan loan : seed.goodLoans) {
            if (loan.id == id && customer != null && loan.custId.equals(customer.id) && loan.settled == null) return loan;
        }
        return null;
    }

    /** bizType 0 pays this month's instalment, 1 settles the whole contract bizID, from the good loan card. */
    Answer getPaymentInfo(Call call) {
        Member member = server.requireMember(call);
        GoodLoan loan = goodLoan(member, call.intParam("bizID", 0));
        if (loan == null) {
            return StandInServer.fail("账单不存在或已结清");
        }
        Card card = card(loan.custId, 1);
        if (card == null) {
            return StandInServer.fail("请先绑定还款卡");
        }
        Bank bank = bank(card.bankCode);
        double total = "1".equals(call.param("bizType")) ? loan.monthly * (loan.term - loan.paidTerms) : loan.monthly;
        boolean limited = card.channel == 0;
        return StandInServer.ok(StandInServer.row("bizType", call.param("bizType"), "bizID", loan.id, "contractID", loan.id,
                "totalAmount", total, "poundage", 0, "payAmount", total, "bankName", bank.name, "bankLogo", server.url(bank.logo),
                "account", masked(card.account), "dayQuotaAmount", limited ? bank.dayLimit : 0, "oneQuotaAmount", limited ? bank.onceLimit : 0));
    }

    /** The debit succeeds only when payments are set paid: bizType 0 repays this month's instalment, 1 the whole contract. */
    Answer submitPayGoodLoan(Call call) {
        GoodLoan loan = goodLoan(server.requireMember(call), call.intParam("bizID", 0));
        if (loan == null) {
            return StandInServer.fail("账单不存在或已结清");
        }
        if (!BusinessActions.paymentsPaid(server)) {
            return StandInServer.fail("扣款未成功，账单仍待还款");
        }
        loan.paidTerms = "1".equals(call.param("bizType")) ? loan.term : loan.paidTerms + 1;
        if (loan.paidTerms == loan.term) {
            loan.settled = today.toString();
        }
        return StandInServer.ok(loan.id);
    }

    // ---------------------------------------------------------------- car loan bills

    Map<String, Object> billRow(CarBill bill) {
        LocalDate due = today.plusDays(bill.dueInDays);
        boolean overdue = !bill.paid && due.isBefore(today);
        return StandInServer.row("billID", bill.id, "carInfo", bill.carInfo, "orderNo", bill.orderNo, "payAmount", bill.amount + (overdue ? bill.overdueFee : 0),
                "overdueFee", overdue ? bill.overdueFee : 0, "loanTerm", bill.term, "currentLoanTerm", bill.currentTerm,
                "payDate", millis(due), "isOverdue", overdue ? 1 : 0, "status", 0, "statusInfo", bill.paid ? "已还款" : "");
    }

    List<CarBill> bills(Customer customer, boolean paid) {
        return seed.carBills.stream().filter(b -> b.custId.equals(customer.id) && b.paid == paid)
                .sorted(Comparator.comparingInt((CarBill b) -> b.dueInDays)).collect(Collectors.toList());
    }

    /**
     * The unpaid bills, earliest due first. With none, map.billType is "1" when the customer has bills
     * (all repaid) and "0" when there are none; a member not linked to a customer gets code 1001 (no bill yet).
     */
    Answer getCarLoadWaitRefundList(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        if (customer == null) {
            Answer answer = StandInServer.fail("暂无账单");
            answer.code = 1001;
            return answer;
        }
        List<CarBill> unpaid = bills(customer, false);
        Answer answer = StandInServer.ok(unpaid.stream().map(this::billRow).collect(Collectors.toList()));
        answer.map = new LinkedHashMap<>();
        answer.map.put("billType", unpaid.isEmpty() && !bills(customer, true).isEmpty() ? "1" : "0");
        return answer;
    }

    /** The repaid bills, latest first, paged by currentPage (from 0) / pageSize. */
    Answer getCarLoadAlreadyRefundList(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        int pageSize = call.intParam("pageSize", 20), currentPage = call.intParam("currentPage", 0);
        List<CarBill> paid = customer == null ? new ArrayList<>() : bills(customer, true);
        Collections.reverse(paid);
        Answer answer = StandInServer.ok(paid.stream().skip((long) currentPage * pageSize).limit(pageSize)
                .map(this::billRow).collect(Collectors.toList()));
        answer.page = StandInServer.page(currentPage, pageSize, paid.size());
        return answer;
    }

    /** billID: makes a repay order (bizType 0, car loan) for the member's unpaid bill; commonPay pays it. */
    Answer carLoadRepay(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        int billId = call.intParam("billID", 0);
        for (CarBill bill : customer == null ? new ArrayList<CarBill>() : bills(customer, false)) {
            if (bill.id == billId) {
                Order order = new Order();
                order.id = nextOrderId++;
                order.bill = bill;
                orders.put(order.id, order);
                return StandInServer.ok(StandInServer.row("bizID", order.id, "bizType", "0"));
            }
        }
        return StandInServer.fail("账单不存在或已还款");
    }

    /** A paid commonPay of a repay order (bizType 0, bizID the order) repays its bill. */
    static void paid(StandInServer server, String bizType, String bizId) {
        Order order = "0".equals(bizType) ? ACTIONS.get(server).orders.get(Integer.valueOf(bizId)) : null;
        if (order != null) {
            order.bill.paid = true;
        }
    }

    /** bizType/bizID of a repay order: the cashier's amounts and the car loan card that pays. */
    Answer getPayInfo(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        Order order = orders.get(call.intParam("bizID", 0));
        if (order == null || customer == null || !order.bill.custId.equals(customer.id)) {
            return StandInServer.fail("订单不存在");
        }
        Card card = card(customer.id, 0);
        if (card == null) {
            return StandInServer.fail("请先绑定还款银行卡");
        }
        Bank bank = bank(card.bankCode);
        double amount = (Double) billRow(order.bill).get("payAmount");
        String account = card.account;
        return StandInServer.ok(StandInServer.row("bizType", "0", "bizID", order.id, "billID", order.bill.id,
                "orderAmount", amount, "poundage", 0, "payAmount", amount, "bindbankCode", account,
                "bankName", bank.name, "dayQuotaAmount", "(每日限额" + Math.round(bank.dayLimit) + "元)",
                "payWay", bank.name + "(" + account.substring(account.length() - 4) + ")"));
    }

    // ---------------------------------------------------------------- bank cards

    Bank bank(String code) {
        for (Bank bank : server.state.banks) {
            if (bank.code.equals(code)) return bank;
        }
        return null;
    }

    /** The bank of a card number, by its prefix. */
    Bank bankOfAccount(String account) {
        for (Map.Entry<String, String> bin : seed.cardBins.entrySet()) {
            if (account != null && account.startsWith(bin.getKey())) return bank(bin.getValue());
        }
        return null;
    }

    Card card(String custId, int bizType) {
        for (Card card : seed.cards) {
            if (card.custId.equals(custId) && card.bizType == bizType) return card;
        }
        return null;
    }

    static String masked(String account) {
        return "**** **** **** " + account.substring(account.length() - 4);
    }

    Answer getSupportBankList(Call call) {
        return StandInServer.ok(server.state.banks.stream().map(b -> StandInServer.row("bankCode", b.code, "bankName", b.name,
                "dayQuotaAmount", b.dayLimit, "oneQuotaAmount", b.onceLimit, "bankLogo", server.url(b.logo))).collect(Collectors.toList()));
    }

    /** bankCode and the opening cityID (or provinceID): the branch names. */
    Answer getBankBranch(Call call) {
        int cityId = call.intParam("cityID", 0), provinceId = call.intParam("provinceID", 0);
        return StandInServer.ok(seed.branches.stream().filter(b -> b.bankCode.equals(call.param("bankCode"))
                && (cityId > 0 ? b.cityId == cityId : provinceId <= 0 || server.state.region(b.cityId).parentId == provinceId))
                .map(b -> b.name).collect(Collectors.toList()));
    }

    /** account: the supported bank that issued the card. */
    Answer bindCheckBank(Call call) {
        Bank bank = bankOfAccount(call.param("account"));
        if (bank == null) {
            return StandInServer.fail("暂不支持该银行卡");
        }
        return StandInServer.ok(StandInServer.row("bankCode", bank.code, "bankName", bank.name));
    }

    /**
     * bizTypeNumber (default 0): the member's repayment card of that business, or isHaveCard "0" with
     * the customer's name, ID number and city to fill in; bindchannel 0 binds with opening city,
     * branch and an SMS code, 1 (UnionPay) directly.
     */
    Answer refundBankCard(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        int bizType = call.intParam("bizTypeNumber", 0);
        int channel = seed.bindChannels.get(String.valueOf(bizType));
        if (customer == null) {
            return StandInServer.ok(StandInServer.row("isHaveCard", "0", "provinceID", -1, "cityID", -1, "biztype_number", String.valueOf(bizType), "bindchannel", channel));
        }
        Card card = card(customer.id, bizType);
        Region city = server.state.region(card == null ? customer.cityId : card.cityId);
        Region province = server.state.region(city.parentId);
        Map<String, Object> row = StandInServer.row("isHaveCard", card == null ? "0" : "1", "name", customer.name, "idCard", customer.idCard,
                "provinceID", province.id, "provinceName", province.name, "cityID", city.id, "cityName", city.name,
                "biztype_number", String.valueOf(bizType), "bindchannel", card == null ? channel : card.channel);
        if (card != null) {
            Bank bank = bank(card.bankCode);
            row.putAll(StandInServer.row("bankCode", bank.code, "bankName", bank.name, "bankLogo", server.url(bank.logo), "account", card.account,
                    "bankBranch", card.branch, "status", 1, "statusInfo", "已绑定",
                    "dayQuotaAmount", card.channel == 0 ? bank.dayLimit : 0, "oneQuotaAmount", card.channel == 0 ? bank.onceLimit : 0));
        }
        return StandInServer.ok(row);
    }

    /** Why the card in the request (name, idCard, bankCode, account, cityID, bankBranch) can't be bound, or null. */
    String cardError(Call call, Customer customer, boolean withBranch) {
        if (customer == null || !customer.name.equals(call.param("name")) || !customer.idCard.equalsIgnoreCase(call.param("idCard"))) {
            return "持卡人须为实名认证本人";
        }
        Bank bank = bankOfAccount(call.param("account"));
        if (bank == null || !bank.code.equals(call.param("bankCode")) || !call.param("account").matches("\\d{16,19}")) {
            return "卡号与所选银行不符";
        }
        if (withBranch && (call.intParam("cityID", 0) <= 0 || !call.has("bankBranch"))) {
            return "请选择开户城市和支行";
        }
        return null;
    }

    /** checkRefundBankCard checks the card; getBindBankCardCode also sends an SMS code to the bank's mobile. */
    Answer checkCard(Call call, boolean sendCode) {
        String error = cardError(call, customerOf(server.requireMember(call)), true);
        if (error != null) {
            return StandInServer.fail(error);
        }
        if (sendCode) {
            if (!call.has("mobile") || !call.param("mobile").matches("1\\d{10}")) {
                return StandInServer.fail("请输入正确的银行预留手机号");
            }
            server.state.issueCode(call.param("mobile"));
        }
        return StandInServer.ok(null);
    }

    Answer bindRefundBankCard(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        String error = cardError(call, customer, true);
        if (error != null) {
            return StandInServer.fail(error);
        }
        String mobile = call.param("mobile");
        String code = server.state.smsCodes.get(mobile);
        if (code == null || !code.equals(call.param("code"))) {
            return StandInServer.fail("验证码错误");
        }
        server.state.smsCodes.remove(mobile);
        return bind(call, customer, 0);
    }

    Answer bindUnionPayBank(Call call) {
        Customer customer = customerOf(server.requireMember(call));
        String error = cardError(call, customer, false);
        return error != null ? StandInServer.fail(error) : bind(call, customer, 1);
    }

    /** Binds the card as the customer's repayment card of bizTypeNumber, replacing an earlier one. */
    Answer bind(Call call, Customer customer, int channel) {
        Card card = new Card();
        card.custId = customer.id;
        card.bizType = call.intParam("bizTypeNumber", 0);
        card.bankCode = call.param("bankCode");
        card.account = call.param("account");
        card.cityId = channel == 0 ? call.intParam("cityID", 0) : customer.cityId;
        card.branch = call.param("bankBranch");
        card.mobile = call.param("mobile");
        card.channel = channel;
        seed.cards.remove(card(customer.id, card.bizType));
        seed.cards.add(card);
        return StandInServer.ok(null);
    }

    // ---------------------------------------------------------------- video interview

    Interview waitingInterview(Customer customer) {
        for (Interview interview : seed.interviews) {
            if (customer != null && interview.custId.equals(customer.id) && !interview.cancelled && !interview.done) return interview;
        }
        return null;
    }

    /** How many customers wait before the interview in its bank's queue. */
    int ahead(Interview interview) {
        int ahead = 0;
        for (Interview other : seed.interviews) {
            if (other == interview) break;
            if (other.bankId == interview.bankId && !other.cancelled && !other.done) ahead++;
        }
        return ahead;
    }

    /** The member's interview waiting in the queue. */
    Answer getWaitingForVideoInterview(Call call) {
        Interview interview = waitingInterview(customerOf(server.requireMember(call)));
        if (interview == null) {
            return StandInServer.fail("没有待面签的业务");
        }
        return StandInServer.ok(StandInServer.row("interviewID", interview.id, "bankID", interview.bankId,
                "waitCustNum", String.valueOf(ahead(interview)), "waitMinutes", String.valueOf(interview.waitMinutes)));
    }

    Interview memberInterview(Call call) {
        Interview interview = waitingInterview(customerOf(server.requireMember(call)));
        return interview != null && interview.id == call.intParam("interviewID", 0) ? interview : null;
    }

    /** bankID/interviewID: the number of customers before it, as text. */
    Answer getVideoInterviewCount(Call call) {
        Interview interview = memberInterview(call);
        return interview == null ? StandInServer.fail("面签不存在或已取消") : StandInServer.ok(String.valueOf(ahead(interview)));
    }

    /** interviewID: leaves the queue. */
    Answer videoCancelWaiting(Call call) {
        Interview interview = memberInterview(call);
        if (interview == null) {
            return StandInServer.fail("面签不存在或已取消");
        }
        interview.cancelled = true;
        return StandInServer.ok(interview.id);
    }

    /** The video account (encryptId) and a signature for the member's waiting interview; both windows open. */
    Answer getVideoSign(Call call) {
        Member member = server.requireMember(call);
        Interview interview = waitingInterview(customerOf(member));
        if (interview == null) {
            return StandInServer.fail("没有待面签的业务");
        }
        return StandInServer.ok(StandInServer.row("encryptId", "M" + member.id, "userSig", UUID.randomUUID().toString().replace("-", ""),
                "windowOpen", 1, "windowIsOpen", 1));
    }

    /**
     * The bank ends the interview: the next answer to each member linked to its customer carries the
     * done event (action 0x17, GoLivingDoneEvent), which closes the video screen for the done screen.
     */
    public static void interviewDone(StandInServer server, int interviewId) {
        synchronized (server.state) {
            LoanActions loan = ACTIONS.get(server);
            for (Interview interview : loan.seed.interviews) {
                if (interview.id != interviewId) continue;
                interview.done = true;
                loan.realNames.forEach((memberId, custId) -> {
                    if (custId.equals(interview.custId)) {
                        server.state.events.put(memberId, StandInServer.row("action", 0x17,
                                "jumpLocation", "btcust://www.brivivo.com/service/video_interview_done"));
                    }
                });
            }
        }
    }
}
