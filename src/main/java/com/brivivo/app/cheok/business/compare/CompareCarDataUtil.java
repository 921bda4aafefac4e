/*
 * Builds the flat row list for a side-by-side comparison table of two or three cars. Each row
 * holds a title, one display string per car column, and a flag saying whether the columns match.
 * getCompareCarList takes the first two or three models from the input list and emits rows in a
 * fixed order: a summary group, then a parameter group split into titled subsections. Each value
 * row gets its flag from checkStrSame. checkStrSame reads the static mCarCount, which
 * getCompareCarList overwrites on entry, so the flag always reflects the car count of the latest
 * build call.
 */
package com.brivivo.app.cheok.business.compare;

import android.text.TextUtils;

import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.CompareCarDetailInfo;
import com.brivivo.app.cheok.model.CompareCarListModel;
import com.brivivo.app.cheok.model.LoanPlanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members; the one piece of mutable state is mCarCount, which is shared across
 * all callers.
 */
public class CompareCarDataUtil {
    /**
     * Passed to every PatchProxy.proxy call in this class. Each method runs its own body only when
     * the returned PatchProxyResult is not marked as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Column count used by checkStrSame: 3 selects the three-way comparison, and any other value
     * selects the two-way one. Only getCompareCarList writes it, so the value persists between
     * calls until the next build replaces it.
     */
    private static int mCarCount = 2;

    /**
     * Returns null for a null list; otherwise it returns a new list whose order is the on-screen
     * row order. The loan and maintenance rows appear only when at least one car has the data, so
     * row positions are not fixed. Every other row is always present. Missing object values are
     * shown as "-", and the loan and maintenance rows use their own fallback text.
     */
    public static List<CompareCarDetailInfo> getCompareCarList(List<CompareCarListModel> mDataList, int carCount) {
        // Patch dispatch: when the proxy result is supported, its value is returned as the list
        // and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mDataList, new Integer(carCount)}, null, changeQuickRedirect, true, 368, new Class[]{List.class, Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Must be stored before the first checkStrSame call below, because that method reads this
        // static count to decide how many columns to compare.
        mCarCount = carCount;
        // A null input skips all row building and falls through to return null at the end of the
        // method.
        if (mDataList != null) {
            CompareCarDetailInfo mInfo;
            // All three columns start as newly constructed models. Any column not filled from the
            // list keeps one of these, so the getters below are never called on a null reference.
            CompareCarListModel first = new CompareCarListModel();
            CompareCarListModel second = new CompareCarListModel();
            CompareCarListModel third = new CompareCarListModel();
            // Columns are filled only when the list has at least two entries. A list of size 0 or
            // 1 leaves all three columns as the new models, so even a single entry is not used.
            if (mDataList.size() >= 2) {
                first = mDataList.get(0);
                second = mDataList.get(1);
            }
            // With exactly two entries, third stays a new model. Its values are still formatted,
            // but checkStrSame ignores the third argument unless mCarCount is 3.
            if (mDataList.size() > 2) {
                third = mDataList.get(2);
            }
            // Rows are appended strictly in display order; a new row must be inserted at the
            // matching position in this sequence.
            List<CompareCarDetailInfo> mList = new ArrayList();
            // Group 1 header row. It has item type 1 and no column values or same flag.
            CompareCarDetailInfo compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(1);
            compareCarDetailInfo.setItemType(1);
            compareCarDetailInfo.setTitleName("车型概况");
            mList.add(compareCarDetailInfo);
            // Each row is a fresh object assigned to the reused variable. Earlier rows already in
            // the list are therefore never changed by later setter calls.
            mInfo = new CompareCarDetailInfo();
            mInfo.setItemType(0);
            mInfo.setTitleName("售价");
            mInfo.setGroupId(1);
            // The match flag compares String.valueOf of the raw price, not the formatted text. A
            // null price becomes the string "null", so two null prices count as equal.
            mInfo.setSameStatus(checkStrSame(String.valueOf(first.getPrice()), String.valueOf(second.getPrice()), String.valueOf(third.getPrice())));
            // Display divides the price by 10000 and appends 万. For example, 158000 becomes 15.8
            // before BigDecimalUtil.formatCommaAnd2Point formats it. A null price shows "-".
            mInfo.setFirstName(first.getPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(first.getPrice().doubleValue(), 10000.0d))) + "万");
            mInfo.setSecondName(second.getPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(second.getPrice().doubleValue(), 10000.0d))) + "万");
            mInfo.setThirdName(third.getPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(third.getPrice().doubleValue(), 10000.0d))) + "万");
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("新车含税");
            // Same pattern as the price row, applied to the new-car price including tax: raw
            // values are compared, and the display is divided by 10000 with a 万 suffix.
            mInfo.setSameStatus(checkStrSame(String.valueOf(first.getCarNewPrice()), String.valueOf(second.getCarNewPrice()), String.valueOf(third.getCarNewPrice())));
            mInfo.setFirstName(first.getCarNewPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(first.getCarNewPrice().doubleValue(), 10000.0d))) + "万");
            mInfo.setSecondName(second.getCarNewPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(second.getCarNewPrice().doubleValue(), 10000.0d))) + "万");
            mInfo.setThirdName(third.getCarNewPrice() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(third.getCarNewPrice().doubleValue(), 10000.0d))) + "万");
            mList.add(mInfo);
            // The loan row is added only when at least one column has a non-null, non-empty loan
            // plan list. When no car has a plan, the row is omitted entirely rather than shown
            // with three fallback values.
            if ((first.getLoanPlan() != null && !first.getLoanPlan().isEmpty()) || ((second.getLoanPlan() != null && !second.getLoanPlan().isEmpty()) || (third.getLoanPlan() != null && !third.getLoanPlan().isEmpty()))) {
                mInfo = new CompareCarDetailInfo();
                mInfo.setGroupId(1);
                mInfo.setItemType(0);
                mInfo.setTitleName("金融方案");
                // Columns without a plan keep this fallback text, which also takes part in the
                // match comparison.
                String carm1 = "不支持";
                String carm2 = "不支持";
                String carm3 = "不支持";
                if (first.getLoanPlan() != null && !first.getLoanPlan().isEmpty()) {
                    // Only the first plan in the list is used. A down payment of exactly 0.0 shows
                    // "0元". Otherwise the amount is divided by 10000 and put into the 首付…万
                    // pattern; for example, 30000 gives 3 before format2Point. A newline then
                    // precedes the monthly payment, which is rounded by formatCeil into 月供…元.
                    carm1 = (first.getLoanPlan().get(0).getDownPaymentAmount() == 0.0d ? "0元" : String.format("首付%1$s万", new Object[]{BigDecimalUtil.format2Point(BigDecimalUtil.div(first.getLoanPlan().get(0).getDownPaymentAmount(), 10000.0d))})) + "\n" + String.format("月供%1$s元", new Object[]{BigDecimalUtil.formatCeil(first.getLoanPlan().get(0).getMonthPayment())});
                }
                if (second.getLoanPlan() != null && !second.getLoanPlan().isEmpty()) {
                    carm2 = (second.getLoanPlan().get(0).getDownPaymentAmount() == 0.0d ? "0元" : String.format("首付%1$s万", new Object[]{BigDecimalUtil.format2Point(BigDecimalUtil.div(second.getLoanPlan().get(0).getDownPaymentAmount(), 10000.0d))})) + "\n" + String.format("月供%1$s元", new Object[]{BigDecimalUtil.formatCeil(second.getLoanPlan().get(0).getMonthPayment())});
                }
                if (third.getLoanPlan() != null && !third.getLoanPlan().isEmpty()) {
                    carm3 = (third.getLoanPlan().get(0).getDownPaymentAmount() == 0.0d ? "0元" : String.format("首付%1$s万", new Object[]{BigDecimalUtil.format2Point(BigDecimalUtil.div(third.getLoanPlan().get(0).getDownPaymentAmount(), 10000.0d))})) + "\n" + String.format("月供%1$s元", new Object[]{BigDecimalUtil.formatCeil(third.getLoanPlan().get(0).getMonthPayment())});
                }
                // Compares the fully built display strings. Two cars with the same first-plan
                // figures match, and so do two cars that both lack a plan.
                mInfo.setSameStatus(checkStrSame(carm1, carm2, carm3));
                mInfo.setFirstName(carm1);
                mInfo.setSecondName(carm2);
                mInfo.setThirdName(carm3);
                mList.add(mInfo);
            }
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("发布时间");
            // The match flag uses the formatted dates of the raw values, including a value of 0.
            // Two cars both without a date therefore compare through getTimerYMD(0), not through
            // the "-" shown on screen.
            mInfo.setSameStatus(checkStrSame(TimeUtil.getTimerYMD(first.getGroundingDate()), TimeUtil.getTimerYMD(second.getGroundingDate()), TimeUtil.getTimerYMD(third.getGroundingDate())));
            // A grounding date of 0 is treated as absent and shown as "-". Any other value is
            // formatted by TimeUtil.getTimerYMD.
            mInfo.setFirstName(first.getGroundingDate() == 0 ? "-" : TimeUtil.getTimerYMD(first.getGroundingDate()));
            mInfo.setSecondName(second.getGroundingDate() == 0 ? "-" : TimeUtil.getTimerYMD(second.getGroundingDate()));
            mInfo.setThirdName(third.getGroundingDate() == 0 ? "-" : TimeUtil.getTimerYMD(third.getGroundingDate()));
            mList.add(mInfo);
            // The maintenance row is skipped only when all three codes are null. It uses item type
            // 3, which no other row in this list uses.
            if (!(first.getCode() == null && second.getCode() == null && third.getCode() == null)) {
                mInfo = new CompareCarDetailInfo();
                mInfo.setGroupId(1);
                mInfo.setItemType(3);
                mInfo.setTitleName("维保记录");
                // Columns with a null code show this fallback text.
                String m1 = "无";
                String m2 = "无";
                String m3 = "无";
                if (first.getCode() != null) {
                    // A column with a code shows the 最近到店 label. If a last-shop time exists, it is
                    // appended after a newline; an empty or null time leaves just the label.
                    m1 = String.format("最近到店%1$s", new Object[]{TextUtils.isEmpty(first.getLastTimeToShop()) ? "" : "\n" + first.getLastTimeToShop()});
                }
                if (second.getCode() != null) {
                    m2 = String.format("最近到店%1$s", new Object[]{TextUtils.isEmpty(second.getLastTimeToShop()) ? "" : "\n" + second.getLastTimeToShop()});
                }
                if (third.getCode() != null) {
                    m3 = String.format("最近到店%1$s", new Object[]{TextUtils.isEmpty(third.getLastTimeToShop()) ? "" : "\n" + third.getLastTimeToShop()});
                }
                // The flag compares the built label strings, not the codes. Two cars with
                // different codes but the same last-shop time still count as matching.
                mInfo.setSameStatus(checkStrSame(m1, m2, m3));
                // The raw codes are stored alongside the text, so the row carries each column's
                // code even though only the label is displayed.
                mInfo.setFirstMaintenanceCode(first.getCode());
                mInfo.setSecondMaintenanceCode(second.getCode());
                mInfo.setThirdMaintenanceCode(third.getCode());
                mInfo.setFirstName(m1);
                mInfo.setSecondName(m2);
                mInfo.setThirdName(m3);
                mList.add(mInfo);
            }
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("上牌时间");
            // Same split as the grounding date: the flag compares getTimeArabStr of the raw
            // registration dates, including 0, while the display replaces 0 with "-".
            mInfo.setSameStatus(checkStrSame(TimeUtil.getTimeArabStr(first.getFirstRegDate()), TimeUtil.getTimeArabStr(second.getFirstRegDate()), TimeUtil.getTimeArabStr(third.getFirstRegDate())));
            mInfo.setFirstName(first.getFirstRegDate() == 0 ? "-" : TimeUtil.getTimeArabStr(first.getFirstRegDate()));
            mInfo.setSecondName(second.getFirstRegDate() == 0 ? "-" : TimeUtil.getTimeArabStr(second.getFirstRegDate()));
            mInfo.setThirdName(third.getFirstRegDate() == 0 ? "-" : TimeUtil.getTimeArabStr(third.getFirstRegDate()));
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("表显里程");
            // Compares the raw mileage as strings; two null values both become "null" and match.
            mInfo.setSameStatus(checkStrSame(String.valueOf(first.getKmNum()), String.valueOf(second.getKmNum()), String.valueOf(third.getKmNum())));
            // Mileage is converted with intValue, divided by 10000, and suffixed with 万公里. For
            // example, 56000 becomes 5.6 before formatting.
            mInfo.setFirstName(first.getKmNum() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div((double) first.getKmNum().intValue(), 10000.0d))) + "万公里");
            mInfo.setSecondName(second.getKmNum() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div((double) second.getKmNum().intValue(), 10000.0d))) + "万公里");
            mInfo.setThirdName(third.getKmNum() == null ? "-" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div((double) third.getKmNum().intValue(), 10000.0d))) + "万公里");
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("变速箱");
            // Plain string fields follow this pattern from here on. A null value is shown as "-"
            // and is also mapped to "-" inside checkStrSame, so two nulls match, while a null and
            // a real value do not.
            mInfo.setSameStatus(checkStrSame(first.getGearbox(), second.getGearbox(), third.getGearbox()));
            mInfo.setFirstName(first.getGearbox() == null ? "-" : first.getGearbox());
            mInfo.setSecondName(second.getGearbox() == null ? "-" : second.getGearbox());
            mInfo.setThirdName(third.getGearbox() == null ? "-" : third.getGearbox());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("排量");
            // Displacement as shown in the summary group. Group 2 has its own displacement row
            // read from a different getter.
            mInfo.setSameStatus(checkStrSame(first.getCarEmissions(), second.getCarEmissions(), third.getCarEmissions()));
            mInfo.setFirstName(first.getCarEmissions() == null ? "-" : first.getCarEmissions());
            mInfo.setSecondName(second.getCarEmissions() == null ? "-" : second.getCarEmissions());
            mInfo.setThirdName(third.getCarEmissions() == null ? "-" : third.getCarEmissions());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("排放标准");
            // The emission standard appears here and again in the engine subsection of group 2,
            // built from the same getter.
            mInfo.setSameStatus(checkStrSame(first.getEmission(), second.getEmission(), third.getEmission()));
            mInfo.setFirstName(first.getEmission() == null ? "-" : first.getEmission());
            mInfo.setSecondName(second.getEmission() == null ? "-" : second.getEmission());
            mInfo.setThirdName(third.getEmission() == null ? "-" : third.getEmission());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("过户次数");
            // The transfer count is compared through String.valueOf of the boxed value, so a null
            // count becomes "null".
            mInfo.setSameStatus(checkStrSame(String.valueOf(first.getTransferNum()), String.valueOf(second.getTransferNum()), String.valueOf(third.getTransferNum())));
            // Non-null counts are concatenated with 次; for example, 2 becomes "2次".
            mInfo.setFirstName(first.getTransferNum() == null ? "-" : first.getTransferNum() + "次");
            mInfo.setSecondName(second.getTransferNum() == null ? "-" : second.getTransferNum() + "次");
            mInfo.setThirdName(third.getTransferNum() == null ? "-" : third.getTransferNum() + "次");
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("车身颜色");
            mInfo.setSameStatus(checkStrSame(first.getColorName(), second.getColorName(), third.getColorName()));
            mInfo.setFirstName(first.getColorName() == null ? "-" : first.getColorName());
            mInfo.setSecondName(second.getColorName() == null ? "-" : second.getColorName());
            mInfo.setThirdName(third.getColorName() == null ? "-" : third.getColorName());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("商家信息");
            // Dealer name and address rows use the same null-to-"-" rule. Their flags compare the
            // raw strings exactly, so any difference in spacing counts as a mismatch.
            mInfo.setSameStatus(checkStrSame(first.getEnterName(), second.getEnterName(), third.getEnterName()));
            mInfo.setFirstName(first.getEnterName() == null ? "-" : first.getEnterName());
            mInfo.setSecondName(second.getEnterName() == null ? "-" : second.getEnterName());
            mInfo.setThirdName(third.getEnterName() == null ? "-" : third.getEnterName());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("商家地址");
            mInfo.setSameStatus(checkStrSame(first.getCustAddress(), second.getCustAddress(), third.getCustAddress()));
            mInfo.setFirstName(first.getCustAddress() == null ? "-" : first.getCustAddress());
            mInfo.setSecondName(second.getCustAddress() == null ? "-" : second.getCustAddress());
            mInfo.setThirdName(third.getCustAddress() == null ? "-" : third.getCustAddress());
            mList.add(mInfo);
            // Group 2 header. Unlike the group 1 header, it sets itemShow to 1, as does every row
            // after it.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setItemType(1);
            compareCarDetailInfo.setTitleName("参数配置");
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemShow(1);
            mList.add(compareCarDetailInfo);
            // Subsection header rows in group 2 use item type 2 and carry only a title, with no
            // values or match flag.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemType(2);
            compareCarDetailInfo.setTitleName("基本参数");
            compareCarDetailInfo.setItemShow(1);
            mList.add(compareCarDetailInfo);
            // The first value row of group 2. Every value row from here to the end sets groupId 2
            // and itemShow 1 before its values.
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("厂商");
            mInfo.setSameStatus(checkStrSame(first.getFirm(), second.getFirm(), third.getFirm()));
            mInfo.setFirstName(first.getFirm() == null ? "-" : first.getFirm());
            mInfo.setSecondName(second.getFirm() == null ? "-" : second.getFirm());
            mInfo.setThirdName(third.getFirm() == null ? "-" : third.getFirm());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("级别");
            mInfo.setSameStatus(checkStrSame(first.getLevel(), second.getLevel(), third.getLevel()));
            mInfo.setFirstName(first.getLevel() == null ? "-" : first.getLevel());
            mInfo.setSecondName(second.getLevel() == null ? "-" : second.getLevel());
            mInfo.setThirdName(third.getLevel() == null ? "-" : third.getLevel());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("发动机");
            mInfo.setSameStatus(checkStrSame(first.getEngine(), second.getEngine(), third.getEngine()));
            mInfo.setFirstName(first.getEngine() == null ? "-" : first.getEngine());
            mInfo.setSecondName(second.getEngine() == null ? "-" : second.getEngine());
            mInfo.setThirdName(third.getEngine() == null ? "-" : third.getEngine());
            mList.add(mInfo);
            // The gearbox value is shown a second time here, from the same getter as the summary
            // row, so both rows always carry the same flag.
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("变速箱");
            mInfo.setSameStatus(checkStrSame(first.getGearbox(), second.getGearbox(), third.getGearbox()));
            mInfo.setFirstName(first.getGearbox() == null ? "-" : first.getGearbox());
            mInfo.setSecondName(second.getGearbox() == null ? "-" : second.getGearbox());
            mInfo.setThirdName(third.getGearbox() == null ? "-" : third.getGearbox());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("车身结构");
            mInfo.setSameStatus(checkStrSame(first.getCarBody(), second.getCarBody(), third.getCarBody()));
            mInfo.setFirstName(first.getCarBody() == null ? "-" : first.getCarBody());
            mInfo.setSecondName(second.getCarBody() == null ? "-" : second.getCarBody());
            mInfo.setThirdName(third.getCarBody() == null ? "-" : third.getCarBody());
            mList.add(mInfo);
            // The dimension string is compared whole. Cars differing in any one of length, width
            // or height are flagged as different.
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("长*宽*高(mm)");
            mInfo.setSameStatus(checkStrSame(first.getLwh(), second.getLwh(), third.getLwh()));
            mInfo.setFirstName(first.getLwh() == null ? "-" : first.getLwh());
            mInfo.setSecondName(second.getLwh() == null ? "-" : second.getLwh());
            mInfo.setThirdName(third.getLwh() == null ? "-" : third.getLwh());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("轴距(mm)");
            mInfo.setSameStatus(checkStrSame(first.getWheelBase(), second.getWheelBase(), third.getWheelBase()));
            mInfo.setFirstName(first.getWheelBase() == null ? "-" : first.getWheelBase());
            mInfo.setSecondName(second.getWheelBase() == null ? "-" : second.getWheelBase());
            mInfo.setThirdName(third.getWheelBase() == null ? "-" : third.getWheelBase());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("行李箱容积(L)");
            mInfo.setSameStatus(checkStrSame(first.getBootCubage(), second.getBootCubage(), third.getBootCubage()));
            mInfo.setFirstName(first.getBootCubage() == null ? "-" : first.getBootCubage());
            mInfo.setSecondName(second.getBootCubage() == null ? "-" : second.getBootCubage());
            mInfo.setThirdName(third.getBootCubage() == null ? "-" : third.getBootCubage());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("整备质量(kg)");
            mInfo.setSameStatus(checkStrSame(first.getCurbWeight(), second.getCurbWeight(), third.getCurbWeight()));
            mInfo.setFirstName(first.getCurbWeight() == null ? "-" : first.getCurbWeight());
            mInfo.setSecondName(second.getCurbWeight() == null ? "-" : second.getCurbWeight());
            mInfo.setThirdName(third.getCurbWeight() == null ? "-" : third.getCurbWeight());
            mList.add(mInfo);
            // Engine subsection header. It is built through mInfo rather than
            // compareCarDetailInfo, but the result is the same kind of title-only row.
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(2);
            mInfo.setTitleName("发动机参数");
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("排量(L)");
            mInfo.setSameStatus(checkStrSame(first.getDisplacement(), second.getDisplacement(), third.getDisplacement()));
            mInfo.setFirstName(first.getDisplacement() == null ? "-" : first.getDisplacement());
            mInfo.setSecondName(second.getDisplacement() == null ? "-" : second.getDisplacement());
            mInfo.setThirdName(third.getDisplacement() == null ? "-" : third.getDisplacement());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("进气形式");
            mInfo.setSameStatus(checkStrSame(first.getIntakeType(), second.getIntakeType(), third.getIntakeType()));
            mInfo.setFirstName(first.getIntakeType() == null ? "-" : first.getIntakeType());
            mInfo.setSecondName(second.getIntakeType() == null ? "-" : second.getIntakeType());
            mInfo.setThirdName(third.getIntakeType() == null ? "-" : third.getIntakeType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("气缸");
            mInfo.setSameStatus(checkStrSame(first.getAirCylinder(), second.getAirCylinder(), third.getAirCylinder()));
            mInfo.setFirstName(first.getAirCylinder() == null ? "-" : first.getAirCylinder());
            mInfo.setSecondName(second.getAirCylinder() == null ? "-" : second.getAirCylinder());
            mInfo.setThirdName(third.getAirCylinder() == null ? "-" : third.getAirCylinder());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("最大马力(Ps)");
            mInfo.setSameStatus(checkStrSame(first.getMaxHorsePower(), second.getMaxHorsePower(), third.getMaxHorsePower()));
            mInfo.setFirstName(first.getMaxHorsePower() == null ? "-" : first.getMaxHorsePower());
            mInfo.setSecondName(second.getMaxHorsePower() == null ? "-" : second.getMaxHorsePower());
            mInfo.setThirdName(third.getMaxHorsePower() == null ? "-" : third.getMaxHorsePower());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("最大扭矩(N*m)");
            mInfo.setSameStatus(checkStrSame(first.getMaxTorque(), second.getMaxTorque(), third.getMaxTorque()));
            mInfo.setFirstName(first.getMaxTorque() == null ? "-" : first.getMaxTorque());
            mInfo.setSecondName(second.getMaxTorque() == null ? "-" : second.getMaxTorque());
            mInfo.setThirdName(third.getMaxTorque() == null ? "-" : third.getMaxTorque());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("燃料类型");
            mInfo.setSameStatus(checkStrSame(first.getFuelType(), second.getFuelType(), third.getFuelType()));
            mInfo.setFirstName(first.getFuelType() == null ? "-" : first.getFuelType());
            mInfo.setSecondName(second.getFuelType() == null ? "-" : second.getFuelType());
            mInfo.setThirdName(third.getFuelType() == null ? "-" : third.getFuelType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("供油方式");
            mInfo.setSameStatus(checkStrSame(first.getOilSupplyType(), second.getOilSupplyType(), third.getOilSupplyType()));
            mInfo.setFirstName(first.getOilSupplyType() == null ? "-" : first.getOilSupplyType());
            mInfo.setSecondName(second.getOilSupplyType() == null ? "-" : second.getOilSupplyType());
            mInfo.setThirdName(third.getOilSupplyType() == null ? "-" : third.getOilSupplyType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("燃油标号");
            mInfo.setSameStatus(checkStrSame(first.getFuelOil(), second.getFuelOil(), third.getFuelOil()));
            mInfo.setFirstName(first.getFuelOil() == null ? "-" : first.getFuelOil());
            mInfo.setSecondName(second.getFuelOil() == null ? "-" : second.getFuelOil());
            mInfo.setThirdName(third.getFuelOil() == null ? "-" : third.getFuelOil());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            // Duplicate of the summary-group emission row: same getter, same values, same flag.
            mInfo.setTitleName("排放标准");
            mInfo.setSameStatus(checkStrSame(first.getEmission(), second.getEmission(), third.getEmission()));
            mInfo.setFirstName(first.getEmission() == null ? "-" : first.getEmission());
            mInfo.setSecondName(second.getEmission() == null ? "-" : second.getEmission());
            mInfo.setThirdName(third.getEmission() == null ? "-" : third.getEmission());
            mList.add(mInfo);
            // Chassis and brakes subsection header; the rows up to the next header belong to it.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemShow(1);
            compareCarDetailInfo.setItemType(2);
            compareCarDetailInfo.setTitleName("底盘及制动");
            mList.add(compareCarDetailInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("驱动方式");
            mInfo.setSameStatus(checkStrSame(first.getDriveMode(), second.getDriveMode(), third.getDriveMode()));
            mInfo.setFirstName(first.getDriveMode() == null ? "-" : first.getDriveMode());
            mInfo.setSecondName(second.getDriveMode() == null ? "-" : second.getDriveMode());
            mInfo.setThirdName(third.getDriveMode() == null ? "-" : third.getDriveMode());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("助力类型");
            mInfo.setSameStatus(checkStrSame(first.getHelpType(), second.getHelpType(), third.getHelpType()));
            mInfo.setFirstName(first.getHelpType() == null ? "-" : first.getHelpType());
            mInfo.setSecondName(second.getHelpType() == null ? "-" : second.getHelpType());
            mInfo.setThirdName(third.getHelpType() == null ? "-" : third.getHelpType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前悬挂类型");
            mInfo.setSameStatus(checkStrSame(first.getForwardMountingType(), second.getForwardMountingType(), third.getForwardMountingType()));
            mInfo.setFirstName(first.getForwardMountingType() == null ? "-" : first.getForwardMountingType());
            mInfo.setSecondName(second.getForwardMountingType() == null ? "-" : second.getForwardMountingType());
            mInfo.setThirdName(third.getForwardMountingType() == null ? "-" : third.getForwardMountingType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("后悬挂类型");
            mInfo.setSameStatus(checkStrSame(first.getBehindMountingType(), second.getBehindMountingType(), third.getBehindMountingType()));
            mInfo.setFirstName(first.getBehindMountingType() == null ? "-" : first.getBehindMountingType());
            mInfo.setSecondName(second.getBehindMountingType() == null ? "-" : second.getBehindMountingType());
            mInfo.setThirdName(third.getBehindMountingType() == null ? "-" : third.getBehindMountingType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前制动类型");
            mInfo.setSameStatus(checkStrSame(first.getForwardBrakingType(), second.getForwardBrakingType(), third.getForwardBrakingType()));
            mInfo.setFirstName(first.getForwardBrakingType() == null ? "-" : first.getForwardBrakingType());
            mInfo.setSecondName(second.getForwardBrakingType() == null ? "-" : second.getForwardBrakingType());
            mInfo.setThirdName(third.getForwardBrakingType() == null ? "-" : third.getForwardBrakingType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("后制动类型");
            mInfo.setSameStatus(checkStrSame(first.getBehindBrakingType(), second.getBehindBrakingType(), third.getBehindBrakingType()));
            mInfo.setFirstName(first.getBehindBrakingType() == null ? "-" : first.getBehindBrakingType());
            mInfo.setSecondName(second.getBehindBrakingType() == null ? "-" : second.getBehindBrakingType());
            mInfo.setThirdName(third.getBehindBrakingType() == null ? "-" : third.getBehindBrakingType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("驻车制动类型");
            mInfo.setSameStatus(checkStrSame(first.getParkingBrakingType(), second.getParkingBrakingType(), third.getParkingBrakingType()));
            mInfo.setFirstName(first.getParkingBrakingType() == null ? "-" : first.getParkingBrakingType());
            mInfo.setSecondName(second.getParkingBrakingType() == null ? "-" : second.getParkingBrakingType());
            mInfo.setThirdName(third.getParkingBrakingType() == null ? "-" : third.getParkingBrakingType());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前轮胎规格");
            mInfo.setSameStatus(checkStrSame(first.getForwardTireSpec(), second.getForwardTireSpec(), third.getForwardTireSpec()));
            mInfo.setFirstName(first.getForwardTireSpec() == null ? "-" : first.getForwardTireSpec());
            mInfo.setSecondName(second.getForwardTireSpec() == null ? "-" : second.getForwardTireSpec());
            mInfo.setThirdName(third.getForwardTireSpec() == null ? "-" : third.getForwardTireSpec());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("后轮胎规格");
            mInfo.setSameStatus(checkStrSame(first.getBehindTireSpec(), second.getBehindTireSpec(), third.getBehindTireSpec()));
            mInfo.setFirstName(first.getBehindTireSpec() == null ? "-" : first.getBehindTireSpec());
            mInfo.setSecondName(second.getBehindTireSpec() == null ? "-" : second.getBehindTireSpec());
            mInfo.setThirdName(third.getBehindTireSpec() == null ? "-" : third.getBehindTireSpec());
            mList.add(mInfo);
            // Safety subsection header.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemShow(1);
            compareCarDetailInfo.setItemType(2);
            compareCarDetailInfo.setTitleName("安全配置");
            mList.add(compareCarDetailInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("主副驾驶安全气囊");
            mInfo.setSameStatus(checkStrSame(first.getMainAirbags(), second.getMainAirbags(), third.getMainAirbags()));
            mInfo.setFirstName(first.getMainAirbags() == null ? "-" : first.getMainAirbags());
            mInfo.setSecondName(second.getMainAirbags() == null ? "-" : second.getMainAirbags());
            mInfo.setThirdName(third.getMainAirbags() == null ? "-" : third.getMainAirbags());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前后排侧气囊");
            mInfo.setSameStatus(checkStrSame(first.getSideAirbags(), second.getSideAirbags(), third.getSideAirbags()));
            mInfo.setFirstName(first.getSideAirbags() == null ? "-" : first.getSideAirbags());
            mInfo.setSecondName(second.getSideAirbags() == null ? "-" : second.getSideAirbags());
            mInfo.setThirdName(third.getSideAirbags() == null ? "-" : third.getSideAirbags());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前后排头部气囊");
            mInfo.setSameStatus(checkStrSame(first.getHeadAirbags(), second.getHeadAirbags(), third.getHeadAirbags()));
            mInfo.setFirstName(first.getHeadAirbags() == null ? "-" : first.getHeadAirbags());
            mInfo.setSecondName(second.getHeadAirbags() == null ? "-" : second.getHeadAirbags());
            mInfo.setThirdName(third.getHeadAirbags() == null ? "-" : third.getHeadAirbags());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("胎压监测");
            mInfo.setSameStatus(checkStrSame(first.getTpms(), second.getTpms(), third.getTpms()));
            mInfo.setFirstName(first.getTpms() == null ? "-" : first.getTpms());
            mInfo.setSecondName(second.getTpms() == null ? "-" : second.getTpms());
            mInfo.setThirdName(third.getTpms() == null ? "-" : third.getTpms());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("车内中控锁");
            mInfo.setSameStatus(checkStrSame(first.getCarInLock(), second.getCarInLock(), third.getCarInLock()));
            mInfo.setFirstName(first.getCarInLock() == null ? "-" : first.getCarInLock());
            mInfo.setSecondName(second.getCarInLock() == null ? "-" : second.getCarInLock());
            mInfo.setThirdName(third.getCarInLock() == null ? "-" : third.getCarInLock());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("儿童座椅接口");
            mInfo.setSameStatus(checkStrSame(first.getChildLock(), second.getChildLock(), third.getChildLock()));
            mInfo.setFirstName(first.getChildLock() == null ? "-" : first.getChildLock());
            mInfo.setSecondName(second.getChildLock() == null ? "-" : second.getChildLock());
            mInfo.setThirdName(third.getChildLock() == null ? "-" : third.getChildLock());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("无钥匙启动");
            mInfo.setSameStatus(checkStrSame(first.getUnKeyStart(), second.getUnKeyStart(), third.getUnKeyStart()));
            mInfo.setFirstName(first.getUnKeyStart() == null ? "-" : first.getUnKeyStart());
            mInfo.setSecondName(second.getUnKeyStart() == null ? "-" : second.getUnKeyStart());
            mInfo.setThirdName(third.getUnKeyStart() == null ? "-" : third.getUnKeyStart());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("防抱死系统(ABS)");
            mInfo.setSameStatus(checkStrSame(first.getAbs(), second.getAbs(), third.getAbs()));
            mInfo.setFirstName(first.getAbs() == null ? "-" : first.getAbs());
            mInfo.setSecondName(second.getAbs() == null ? "-" : second.getAbs());
            mInfo.setThirdName(third.getAbs() == null ? "-" : third.getAbs());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("车身稳定控制(ESP)");
            mInfo.setSameStatus(checkStrSame(first.getEsp(), second.getEsp(), third.getEsp()));
            mInfo.setFirstName(first.getEsp() == null ? "-" : first.getEsp());
            mInfo.setSecondName(second.getEsp() == null ? "-" : second.getEsp());
            mInfo.setThirdName(third.getEsp() == null ? "-" : third.getEsp());
            mList.add(mInfo);
            // Exterior subsection header.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemShow(1);
            compareCarDetailInfo.setItemType(2);
            compareCarDetailInfo.setTitleName("外部配置");
            mList.add(compareCarDetailInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("电动天窗");
            mInfo.setSameStatus(checkStrSame(first.getSkylight(), second.getSkylight(), third.getSkylight()));
            mInfo.setFirstName(first.getSkylight() == null ? "-" : first.getSkylight());
            mInfo.setSecondName(second.getSkylight() == null ? "-" : second.getSkylight());
            mInfo.setThirdName(third.getSkylight() == null ? "-" : third.getSkylight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("全景天窗");
            mInfo.setSameStatus(checkStrSame(first.getSunroof(), second.getSunroof(), third.getSunroof()));
            mInfo.setFirstName(first.getSunroof() == null ? "-" : first.getSunroof());
            mInfo.setSecondName(second.getSunroof() == null ? "-" : second.getSunroof());
            mInfo.setThirdName(third.getSunroof() == null ? "-" : third.getSunroof());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("日间行车灯");
            mInfo.setSameStatus(checkStrSame(first.getColicLight(), second.getColicLight(), third.getColicLight()));
            mInfo.setFirstName(first.getColicLight() == null ? "-" : first.getColicLight());
            mInfo.setSecondName(second.getColicLight() == null ? "-" : second.getColicLight());
            mInfo.setThirdName(third.getColicLight() == null ? "-" : third.getColicLight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("转向辅助灯");
            mInfo.setSameStatus(checkStrSame(first.getLedLight(), second.getLedLight(), third.getLedLight()));
            mInfo.setFirstName(first.getLedLight() == null ? "-" : first.getLedLight());
            mInfo.setSecondName(second.getLedLight() == null ? "-" : second.getLedLight());
            mInfo.setThirdName(third.getLedLight() == null ? "-" : third.getLedLight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("自动头灯");
            mInfo.setSameStatus(checkStrSame(first.getAutomaticLight(), second.getAutomaticLight(), third.getAutomaticLight()));
            mInfo.setFirstName(first.getAutomaticLight() == null ? "-" : first.getAutomaticLight());
            mInfo.setSecondName(second.getAutomaticLight() == null ? "-" : second.getAutomaticLight());
            mInfo.setThirdName(third.getAutomaticLight() == null ? "-" : third.getAutomaticLight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前雾灯");
            mInfo.setSameStatus(checkStrSame(first.getForwardFoglight(), second.getForwardFoglight(), third.getForwardFoglight()));
            mInfo.setFirstName(first.getForwardFoglight() == null ? "-" : first.getForwardFoglight());
            mInfo.setSecondName(second.getForwardFoglight() == null ? "-" : second.getForwardFoglight());
            mInfo.setThirdName(third.getForwardFoglight() == null ? "-" : third.getForwardFoglight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前/后电动车窗");
            mInfo.setSameStatus(checkStrSame(first.getFrontAndBackSkyLight(), second.getFrontAndBackSkyLight(), third.getFrontAndBackSkyLight()));
            mInfo.setFirstName(first.getFrontAndBackSkyLight() == null ? "-" : first.getFrontAndBackSkyLight());
            mInfo.setSecondName(second.getFrontAndBackSkyLight() == null ? "-" : second.getFrontAndBackSkyLight());
            mInfo.setThirdName(third.getFrontAndBackSkyLight() == null ? "-" : third.getFrontAndBackSkyLight());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("后视镜电动调节");
            mInfo.setSameStatus(checkStrSame(first.getBackMirror(), second.getBackMirror(), third.getBackMirror()));
            mInfo.setFirstName(first.getBackMirror() == null ? "-" : first.getBackMirror());
            mInfo.setSecondName(second.getBackMirror() == null ? "-" : second.getBackMirror());
            mInfo.setThirdName(third.getBackMirror() == null ? "-" : third.getBackMirror());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("后视镜加热");
            mInfo.setSameStatus(checkStrSame(first.getBackMirrorHeat(), second.getBackMirrorHeat(), third.getBackMirrorHeat()));
            mInfo.setFirstName(first.getBackMirrorHeat() == null ? "-" : first.getBackMirrorHeat());
            mInfo.setSecondName(second.getBackMirrorHeat() == null ? "-" : second.getBackMirrorHeat());
            mInfo.setThirdName(third.getBackMirrorHeat() == null ? "-" : third.getBackMirrorHeat());
            mList.add(mInfo);
            // Interior subsection header; the rows after it are the last ones in the list.
            compareCarDetailInfo = new CompareCarDetailInfo();
            compareCarDetailInfo.setGroupId(2);
            compareCarDetailInfo.setItemShow(1);
            compareCarDetailInfo.setItemType(2);
            compareCarDetailInfo.setTitleName("内部配置");
            mList.add(compareCarDetailInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("座椅材质");
            mInfo.setSameStatus(checkStrSame(first.getSeat(), second.getSeat(), third.getSeat()));
            mInfo.setFirstName(first.getSeat() == null ? "-" : first.getSeat());
            mInfo.setSecondName(second.getSeat() == null ? "-" : second.getSeat());
            mInfo.setThirdName(third.getSeat() == null ? "-" : third.getSeat());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前/后排座椅加热");
            mInfo.setSameStatus(checkStrSame(first.getSeatHeat(), second.getSeatHeat(), third.getSeatHeat()));
            mInfo.setFirstName(first.getSeatHeat() == null ? "-" : first.getSeatHeat());
            mInfo.setSecondName(second.getSeatHeat() == null ? "-" : second.getSeatHeat());
            mInfo.setThirdName(third.getSeatHeat() == null ? "-" : third.getSeatHeat());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("前/后排座椅通风");
            mInfo.setSameStatus(checkStrSame(first.getSeatVentilate(), second.getSeatVentilate(), third.getSeatVentilate()));
            mInfo.setFirstName(first.getSeatVentilate() == null ? "-" : first.getSeatVentilate());
            mInfo.setSecondName(second.getSeatVentilate() == null ? "-" : second.getSeatVentilate());
            mInfo.setThirdName(third.getSeatVentilate() == null ? "-" : third.getSeatVentilate());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("多功能方向盘");
            mInfo.setSameStatus(checkStrSame(first.getSteeringWheel(), second.getSteeringWheel(), third.getSteeringWheel()));
            mInfo.setFirstName(first.getSteeringWheel() == null ? "-" : first.getSteeringWheel());
            mInfo.setSecondName(second.getSteeringWheel() == null ? "-" : second.getSteeringWheel());
            mInfo.setThirdName(third.getSteeringWheel() == null ? "-" : third.getSteeringWheel());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("定速巡航");
            mInfo.setSameStatus(checkStrSame(first.getCruiseControl(), second.getCruiseControl(), third.getCruiseControl()));
            mInfo.setFirstName(first.getCruiseControl() == null ? "-" : first.getCruiseControl());
            mInfo.setSecondName(second.getCruiseControl() == null ? "-" : second.getCruiseControl());
            mInfo.setThirdName(third.getCruiseControl() == null ? "-" : third.getCruiseControl());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("GPS导航");
            mInfo.setSameStatus(checkStrSame(first.getGps(), second.getGps(), third.getGps()));
            mInfo.setFirstName(first.getGps() == null ? "-" : first.getGps());
            mInfo.setSecondName(second.getGps() == null ? "-" : second.getGps());
            mInfo.setThirdName(third.getGps() == null ? "-" : third.getGps());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("倒车雷达");
            mInfo.setSameStatus(checkStrSame(first.getRadar(), second.getRadar(), third.getRadar()));
            mInfo.setFirstName(first.getRadar() == null ? "-" : first.getRadar());
            mInfo.setSecondName(second.getRadar() == null ? "-" : second.getRadar());
            mInfo.setThirdName(third.getRadar() == null ? "-" : third.getRadar());
            mList.add(mInfo);
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("倒车影像系统");
            mInfo.setSameStatus(checkStrSame(first.getRvc(), second.getRvc(), third.getRvc()));
            mInfo.setFirstName(first.getRvc() == null ? "-" : first.getRvc());
            mInfo.setSecondName(second.getRvc() == null ? "-" : second.getRvc());
            mInfo.setThirdName(third.getRvc() == null ? "-" : third.getRvc());
            mList.add(mInfo);
            // The final row. Any row added after it must come before the return below to appear in
            // the table.
            mInfo = new CompareCarDetailInfo();
            mInfo.setGroupId(2);
            mInfo.setItemShow(1);
            mInfo.setItemType(0);
            mInfo.setTitleName("空调控制方式");
            mInfo.setSameStatus(checkStrSame(first.getAirConditioningCtrlType(), second.getAirConditioningCtrlType(), third.getAirConditioningCtrlType()));
            mInfo.setFirstName(first.getAirConditioningCtrlType() == null ? "-" : first.getAirConditioningCtrlType());
            mInfo.setSecondName(second.getAirConditioningCtrlType() == null ? "-" : second.getAirConditioningCtrlType());
            mInfo.setThirdName(third.getAirConditioningCtrlType() == null ? "-" : third.getAirConditioningCtrlType());
            mList.add(mInfo);
            // The returned list is newly built on each call and is not kept in any field here.
            return mList;
        }
        // Reached only for a null input list.
        return null;
    }

    // Returns 1 when the compared values (two or three, by mCarCount) are all empty or all equal, else 0.
    private static int checkStrSame(String str1, String str2, String str3) {
        // Patch dispatch for the comparison. A supported result is unboxed as the int flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str1, str2, str3}, null, changeQuickRedirect, true, 369, new Class[]{String.class, String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null inputs are replaced with "-" before comparing. checkStrNull therefore never treats
        // a null as empty, and two nulls end up equal through equals.
        if (str1 == null) {
            str1 = "-";
        }
        if (str2 == null) {
            str2 = "-";
        }
        if (str3 == null) {
            str3 = "-";
        }
        // Only an mCarCount of exactly 3 compares three columns; 2 or any other value falls
        // through to the two-column branch.
        if (mCarCount == 3) {
            // All three values empty, meaning zero-length strings, counts as a match.
            if (checkStrNull(str1) && checkStrNull(str2) && checkStrNull(str3)) {
                return 1;
            }
            // Any single empty value among non-empty ones gives 0. So does str1 differing from
            // either of the others. For example, "a", "a", "" gives 0, and "a", "a", "a" gives 1.
            if (checkStrNull(str1) || checkStrNull(str2) || checkStrNull(str3) || !str1.equals(str2) || !str1.equals(str3)) {
                return 0;
            }
            return 1;
        } else if (checkStrNull(str1) && checkStrNull(str2)) {
            return 1;
        } else {
            // One empty and one non-empty value count as different.
            if (checkStrNull(str1) || checkStrNull(str2)) {
                return 0;
            }
            // Two non-empty values match only on exact, case-sensitive equality; for example, "自动"
            // and "自动 " give 0.
            if (str1.equals(str2)) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Emptiness test used by checkStrSame; it runs after null substitution, so in practice it
     * detects only zero-length strings.
     */
    private static boolean checkStrNull(String str) {
        // Patch dispatch for the emptiness test. A supported result is unboxed as the boolean
        // answer.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 370, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // TextUtils.isEmpty is true for null or a zero-length string. Whitespace-only strings
        // count as non-empty.
        return TextUtils.isEmpty(str);
    }
}
