/*
 * Holds one car's record for a comparison list as a plain mutable bean. It carries identifiers and
 * listing data, prices, the cust* and enter* contact fields, a long run of specification and
 * equipment values, the attached loan plans and a maintenance reference. Every accessor reads or
 * overwrites a single field with no checks, conversion or derived values, so whatever a caller or
 * deserializer stores is exactly what later readers get back. Instances share nothing except the
 * static patch hook.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CompareCarListModel {
    /**
     * Static hook field that the Robust patching library looks for; no method in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primitive int, so a record whose ID was never set reads as 0 rather than null, and callers
     * cannot tell a missing ID from an ID of 0.
     */
    private int carID;
    private String photo;
    private String brandName;
    private String modelName;
    private String styleName;
    /**
     * Both prices are boxed Double and stay null until set; assigning getPrice() or
     * getCarNewPrice() straight to a double unboxes the value and throws NullPointerException on a
     * record that never received a price.
     */
    private Double price;
    private Double carNewPrice;
    /**
     * The two dates are primitive long numbers with no unit or format applied in this class; a
     * date that was never set reads as 0.
     */
    private long groundingDate;
    private long firstRegDate;
    /**
     * Mileage and transfer count are boxed Integer and may be null, unlike carID; arithmetic such
     * as kmNum + 1 unboxes and throws NullPointerException when kmNum is null, so test for null
     * first.
     */
    private Integer kmNum;
    /**
     * A text field separate from emission further down; setting one leaves the other unchanged, so
     * code that shows emissions must choose which one it reads.
     */
    private String carEmissions;
    private Integer transferNum;
    private String colorName;
    /**
     * The cust and enter IDs are boxed Integer and may be null; the name, mobile and address
     * fields beside them are free text with no format check.
     */
    private Integer custID;
    private String custName;
    private String custMobile;
    private String custAddress;
    private Integer enterID;
    private String enterName;
    /**
     * From here to airConditioningCtrlType every spec and equipment value is a String, so figures
     * such as displacement or horsepower arrive as display text, and comparing two cars
     * numerically means parsing in the caller.
     */
    private String firm; //厂商
    private String level; //级别
    private String engine; //发动机
    private String gearbox;
    private String carBody; //车身
    /**
     * All three dimensions share one string; nothing in this class splits it into separate values.
     */
    private String lwh; //长*宽*高
    private String wheelBase; //轴距
    private String bootCubage; //行李箱容积
    private String curbWeight; //整备质量
    private String displacement; //排量
    private String intakeType; //进气形式
    private String airCylinder; //汽缸
    private String maxHorsePower; //最大马力
    private String maxTorque; //最大扭矩
    private String fuelType; //发动机具体燃料类型
    private String oilSupplyType; //供油方式
    private String fuelOil; //燃油标号
    private String emissionStandard; //排放标准
    private String driveMode; //驱动方式
    private String helpType; //转向助力形式
    private String forwardMountingType; //前悬架形式
    private String behindMountingType; //后悬架形式
    private String forwardBrakingType; //前制动器类型
    private String behindBrakingType; //后制动器类型
    private String parkingBrakingType; //驻车制动
    private String forwardTireSpec; //前轮胎规格
    private String behindTireSpec; //后轮胎规格
    /**
     * The equipment fields from here on hold whatever text the source supplies for each feature;
     * nothing maps a value to a boolean, so null, blank and any marker text all pass through
     * unchanged.
     */
    private String mainAirbags; //主副安全气囊
    private String sideAirbags; //侧安全气囊
    private String headAirbags; //头安全气囊
    private String tpms; //胎压监测
    private String carInLock; //车内中控锁
    private String childLock; //儿童锁
    private String unKeyStart; //无钥匙启动系统
    private String abs; //ABS 安全
    private String esp; //ESP 安全
    private String skylight; //天窗
    private String sunroof; //全景天窗
    private String colicLight; //氙气灯
    private String ledLight; //LED 灯
    private String automaticLight; //自动头灯
    private String forwardFoglight; //前雾灯
    private String frontAndBackSkyLight; //前大灯雨雾灯
    private String backMirror; //后视镜
    private String backMirrorHeat; //后视镜加热
    private String seat; //座椅
    private String seatHeat; //座椅加热
    private String seatVentilate; //座椅通风
    private String steeringWheel; //多功能方向盘
    private String cruiseControl; //定速巡航
    private String gps; //gps导航系统
    private String radar; //自动泊车辅助系统
    private String rvc; //后车探头监测
    private String airConditioningCtrlType; //空调控制方式
    /**
     * Holds the caller's list reference itself, not a copy, so later changes to that list show
     * through getLoanPlan; the field is null until set.
     */
    private List<LoanPlanInfo> loanPlan; //可以购买车的金融方案
    /**
     * Boxed Integer, null until set.
     */
    private Integer maintainingRecordID; //保养id
    /**
     * Kept as a String, unlike the long groundingDate and firstRegDate, so it is passed through as
     * text rather than as a number.
     */
    private String lastTimeToShop; //上次来店
    /**
     * Free-text code and enter mobile; neither is validated or trimmed here.
     */
    private String code;
    private String enterMobile;

    /**
     * Reads fullName, which is declared further down next to emission; Java lets a method use a
     * field declared after it, so the declaration order has no effect.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Returns emission, not carEmissions; the two are independent fields.
     */
    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    /**
     * Declared below its accessors, which read and write it like any other field; null until set.
     */
    private String fullName;

    private String emission;

    /**
     * Returns the primitive, so a record whose ID was never set gives 0.
     */
    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Returns the boxed value, which is null until setPrice is called with a non-null value.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Accepts null, which puts the price back into the unset state.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCarNewPrice() {
        return carNewPrice;
    }

    /**
     * Stores the value as given; nothing checks it against price, so any pair of values is kept.
     */
    public void setCarNewPrice(Double carNewPrice) {
        this.carNewPrice = carNewPrice;
    }

    /**
     * Returns 0 when the date was never set, since the field is a primitive long.
     */
    public long getGroundingDate() {
        return groundingDate;
    }

    public void setGroundingDate(long groundingDate) {
        this.groundingDate = groundingDate;
    }

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    /**
     * Can return null; unboxing the result into an int throws NullPointerException.
     */
    public Integer getKmNum() {
        return kmNum;
    }

    /**
     * Stores any Integer, including null or a negative count; no range is checked.
     */
    public void setKmNum(Integer kmNum) {
        this.kmNum = kmNum;
    }

    public String getCarEmissions() {
        return carEmissions;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
    }

    /**
     * Same null rule as getKmNum.
     */
    public Integer getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(Integer transferNum) {
        this.transferNum = transferNum;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Returns null when no cust ID was set.
     */
    public Integer getCustID() {
        return custID;
    }

    public void setCustID(Integer custID) {
        this.custID = custID;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    /**
     * Returns null when no enter ID was set.
     */
    public Integer getEnterID() {
        return enterID;
    }

    public void setEnterID(Integer enterID) {
        this.enterID = enterID;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getCarBody() {
        return carBody;
    }

    public void setCarBody(String carBody) {
        this.carBody = carBody;
    }

    /**
     * Returns the combined dimension string exactly as stored, separators included.
     */
    public String getLwh() {
        return lwh;
    }

    public void setLwh(String lwh) {
        this.lwh = lwh;
    }

    public String getWheelBase() {
        return wheelBase;
    }

    public void setWheelBase(String wheelBase) {
        this.wheelBase = wheelBase;
    }

    public String getBootCubage() {
        return bootCubage;
    }

    public void setBootCubage(String bootCubage) {
        this.bootCubage = bootCubage;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    /**
     * Returns text, so any numeric comparison of displacement needs the caller to parse it first.
     */
    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getIntakeType() {
        return intakeType;
    }

    public void setIntakeType(String intakeType) {
        this.intakeType = intakeType;
    }

    public String getAirCylinder() {
        return airCylinder;
    }

    public void setAirCylinder(String airCylinder) {
        this.airCylinder = airCylinder;
    }

    /**
     * Text as supplied; ranking two cars by power needs the caller to parse both strings.
     */
    public String getMaxHorsePower() {
        return maxHorsePower;
    }

    public void setMaxHorsePower(String maxHorsePower) {
        this.maxHorsePower = maxHorsePower;
    }

    public String getMaxTorque() {
        return maxTorque;
    }

    public void setMaxTorque(String maxTorque) {
        this.maxTorque = maxTorque;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getOilSupplyType() {
        return oilSupplyType;
    }

    public void setOilSupplyType(String oilSupplyType) {
        this.oilSupplyType = oilSupplyType;
    }

    public String getFuelOil() {
        return fuelOil;
    }

    public void setFuelOil(String fuelOil) {
        this.fuelOil = fuelOil;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public String getDriveMode() {
        return driveMode;
    }

    public void setDriveMode(String driveMode) {
        this.driveMode = driveMode;
    }

    public String getHelpType() {
        return helpType;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public String getForwardMountingType() {
        return forwardMountingType;
    }

    public void setForwardMountingType(String forwardMountingType) {
        this.forwardMountingType = forwardMountingType;
    }

    public String getBehindMountingType() {
        return behindMountingType;
    }

    public void setBehindMountingType(String behindMountingType) {
        this.behindMountingType = behindMountingType;
    }

    public String getForwardBrakingType() {
        return forwardBrakingType;
    }

    public void setForwardBrakingType(String forwardBrakingType) {
        this.forwardBrakingType = forwardBrakingType;
    }

    public String getBehindBrakingType() {
        return behindBrakingType;
    }

    public void setBehindBrakingType(String behindBrakingType) {
        this.behindBrakingType = behindBrakingType;
    }

    public String getParkingBrakingType() {
        return parkingBrakingType;
    }

    public void setParkingBrakingType(String parkingBrakingType) {
        this.parkingBrakingType = parkingBrakingType;
    }

    public String getForwardTireSpec() {
        return forwardTireSpec;
    }

    public void setForwardTireSpec(String forwardTireSpec) {
        this.forwardTireSpec = forwardTireSpec;
    }

    public String getBehindTireSpec() {
        return behindTireSpec;
    }

    public void setBehindTireSpec(String behindTireSpec) {
        this.behindTireSpec = behindTireSpec;
    }

    public String getMainAirbags() {
        return mainAirbags;
    }

    public void setMainAirbags(String mainAirbags) {
        this.mainAirbags = mainAirbags;
    }

    public String getSideAirbags() {
        return sideAirbags;
    }

    public void setSideAirbags(String sideAirbags) {
        this.sideAirbags = sideAirbags;
    }

    public String getHeadAirbags() {
        return headAirbags;
    }

    public void setHeadAirbags(String headAirbags) {
        this.headAirbags = headAirbags;
    }

    public String getTpms() {
        return tpms;
    }

    public void setTpms(String tpms) {
        this.tpms = tpms;
    }

    public String getCarInLock() {
        return carInLock;
    }

    public void setCarInLock(String carInLock) {
        this.carInLock = carInLock;
    }

    public String getChildLock() {
        return childLock;
    }

    public void setChildLock(String childLock) {
        this.childLock = childLock;
    }

    public String getUnKeyStart() {
        return unKeyStart;
    }

    public void setUnKeyStart(String unKeyStart) {
        this.unKeyStart = unKeyStart;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getEsp() {
        return esp;
    }

    public void setEsp(String esp) {
        this.esp = esp;
    }

    public String getSkylight() {
        return skylight;
    }

    public void setSkylight(String skylight) {
        this.skylight = skylight;
    }

    public String getSunroof() {
        return sunroof;
    }

    public void setSunroof(String sunroof) {
        this.sunroof = sunroof;
    }

    public String getColicLight() {
        return colicLight;
    }

    public void setColicLight(String colicLight) {
        this.colicLight = colicLight;
    }

    public String getLedLight() {
        return ledLight;
    }

    public void setLedLight(String ledLight) {
        this.ledLight = ledLight;
    }

    public String getAutomaticLight() {
        return automaticLight;
    }

    public void setAutomaticLight(String automaticLight) {
        this.automaticLight = automaticLight;
    }

    public String getForwardFoglight() {
        return forwardFoglight;
    }

    public void setForwardFoglight(String forwardFoglight) {
        this.forwardFoglight = forwardFoglight;
    }

    public String getFrontAndBackSkyLight() {
        return frontAndBackSkyLight;
    }

    public void setFrontAndBackSkyLight(String frontAndBackSkyLight) {
        this.frontAndBackSkyLight = frontAndBackSkyLight;
    }

    public String getBackMirror() {
        return backMirror;
    }

    public void setBackMirror(String backMirror) {
        this.backMirror = backMirror;
    }

    public String getBackMirrorHeat() {
        return backMirrorHeat;
    }

    public void setBackMirrorHeat(String backMirrorHeat) {
        this.backMirrorHeat = backMirrorHeat;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getSeatHeat() {
        return seatHeat;
    }

    public void setSeatHeat(String seatHeat) {
        this.seatHeat = seatHeat;
    }

    public String getSeatVentilate() {
        return seatVentilate;
    }

    public void setSeatVentilate(String seatVentilate) {
        this.seatVentilate = seatVentilate;
    }

    public String getSteeringWheel() {
        return steeringWheel;
    }

    public void setSteeringWheel(String steeringWheel) {
        this.steeringWheel = steeringWheel;
    }

    public String getCruiseControl() {
        return cruiseControl;
    }

    public void setCruiseControl(String cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getRadar() {
        return radar;
    }

    public void setRadar(String radar) {
        this.radar = radar;
    }

    public String getRvc() {
        return rvc;
    }

    public void setRvc(String rvc) {
        this.rvc = rvc;
    }

    public String getAirConditioningCtrlType() {
        return airConditioningCtrlType;
    }

    public void setAirConditioningCtrlType(String airConditioningCtrlType) {
        this.airConditioningCtrlType = airConditioningCtrlType;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that modifies the list changes this
     * record's plans too.
     */
    public List<LoanPlanInfo> getLoanPlan() {
        return loanPlan;
    }

    /**
     * Keeps the given list reference; passing null makes getLoanPlan return null.
     */
    public void setLoanPlan(List<LoanPlanInfo> loanPlan) {
        this.loanPlan = loanPlan;
    }

    /**
     * Returns null until set.
     */
    public Integer getMaintainingRecordID() {
        return maintainingRecordID;
    }

    public void setMaintainingRecordID(Integer maintainingRecordID) {
        this.maintainingRecordID = maintainingRecordID;
    }

    /**
     * Returns the visit text exactly as stored; no date parsing happens here.
     */
    public String getLastTimeToShop() {
        return lastTimeToShop;
    }

    public void setLastTimeToShop(String lastTimeToShop) {
        this.lastTimeToShop = lastTimeToShop;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnterMobile() {
        return enterMobile;
    }

    /**
     * Overwrites enterMobile with no format or length check.
     */
    public void setEnterMobile(String enterMobile) {
        this.enterMobile = enterMobile;
    }
}
