/*
 * Carries a bank card's details (bank identity, per-day and per-transaction limits, account
 * holder, region, branch and binding channel) and moves them between Android components as a
 * Parcelable. writeToParcel writes the nineteen fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. CREATOR calls that constructor. Adding,
 * removing or moving a field means changing both sequences together. writeToParcel and
 * createFromParcel ask PatchProxy first and skip their own body when it reports isSupported.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefundBankModel implements Parcelable{
    /**
     * Hook passed to PatchProxy.proxy by writeToParcel; the Creator below keeps its own separate
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String bankLogo;
    private String bankCode;

    /** 审批单ID */
    private int approvalOrderID;

    private String bankName;
    /** 单日限额 */
    private double dayQuotaAmount;
    /** 单笔限额 */
    private double oneQuotaAmount;

    private String account;

    /** 当前状态 */
    private int status;
    private String statusInfo;

    /** 是否有银行卡 */
    private String isHaveCard;
    private String name;
    private String idCard;

    /**
     * provinceID and provinceName, like cityID and cityName, are independent fields: setting one
     * never updates its partner, so callers must keep each pair consistent.
     */
    private int provinceID;
    private String provinceName;
    private int cityID;
    private String cityName;

    private String bankBranch;

    private String biztype_number;

    /**
     * Written and read last in the parcel, after biztype_number, as an int.
     */
    private int bindchannel;

    public String getBiztype_number() {
        return biztype_number;
    }

    public void setBiztype_number(String biztype_number) {
        this.biztype_number = biztype_number;
    }

    public int getBindchannel() {
        return bindchannel;
    }

    public void setBindchannel(int bindchannel) {
        this.bindchannel = bindchannel;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getApprovalOrderID() {
        return approvalOrderID;
    }

    public void setApprovalOrderID(int approvalOrderID) {
        this.approvalOrderID = approvalOrderID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getDayQuotaAmount() {
        return dayQuotaAmount;
    }

    /**
     * Limits are held as doubles, so decimal amounts such as 0.1 are stored inexactly; compare
     * them with a tolerance rather than with ==.
     */
    public void setDayQuotaAmount(double dayQuotaAmount) {
        this.dayQuotaAmount = dayQuotaAmount;
    }

    public double getOneQuotaAmount() {
        return oneQuotaAmount;
    }

    public void setOneQuotaAmount(double oneQuotaAmount) {
        this.oneQuotaAmount = oneQuotaAmount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getIsHaveCard() {
        return isHaveCard;
    }

    /**
     * Whether a card exists is kept as a String, not a boolean, so callers compare text and null
     * is possible.
     */
    public void setIsHaveCard(String isHaveCard) {
        this.isHaveCard = isHaveCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Leaves every String null and every number 0, so an unset object parcels as nulls and zeros.
     */
    public RefundBankModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports isSupported, nothing at all is written to dest.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2417, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // This order is the wire format: Strings go through writeString, which accepts null, and
        // ints and doubles are written raw. The Parcel constructor must read the same types in the
        // same sequence, or every later field shifts.
        dest.writeString(this.bankLogo);
        dest.writeString(this.bankCode);
        dest.writeInt(this.approvalOrderID);
        dest.writeString(this.bankName);
        dest.writeDouble(this.dayQuotaAmount);
        dest.writeDouble(this.oneQuotaAmount);
        dest.writeString(this.account);
        dest.writeInt(this.status);
        dest.writeString(this.statusInfo);
        dest.writeString(this.isHaveCard);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeInt(this.provinceID);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityID);
        dest.writeString(this.cityName);
        dest.writeString(this.bankBranch);
        dest.writeString(this.biztype_number);
        dest.writeInt(this.bindchannel);
    }

    /**
     * Reads in the order writeToParcel wrote. Reading a double where an int was written, or
     * skipping one value, misaligns every field after it.
     */
    public RefundBankModel(Parcel in) {
        this.bankLogo = in.readString();
        this.bankCode = in.readString();
        this.approvalOrderID = in.readInt();
        this.bankName = in.readString();
        this.dayQuotaAmount = in.readDouble();
        this.oneQuotaAmount = in.readDouble();
        this.account = in.readString();
        this.status = in.readInt();
        this.statusInfo = in.readString();
        this.isHaveCard = in.readString();
        this.name = in.readString();
        this.idCard = in.readString();
        this.provinceID = in.readInt();
        this.provinceName = in.readString();
        this.cityID = in.readInt();
        this.cityName = in.readString();
        this.bankBranch = in.readString();
        this.biztype_number = in.readString();
        this.bindchannel = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<RefundBankModel> CREATOR = new Creator<RefundBankModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RefundBankModel createFromParcel(Parcel source) {
            // When PatchProxy answers, its object is returned and source is left unread.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2418, new Class[]{Parcel.class}, RefundBankModel.class);
            if (patchResult.isSupported) {
                return (RefundBankModel) patchResult.result;
            } else {
                return new RefundBankModel(source);
            }
        }

        @Override
        public RefundBankModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for parcels that hold arrays of
            // this type.
            return new RefundBankModel[size];
        }
    };
}
