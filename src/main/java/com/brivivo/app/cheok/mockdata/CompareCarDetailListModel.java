/*
 * Builds a canned response for the detailed car-comparison service. Three cars' full parameter
 * sets are written as JSON text, parsed one by one into CompareCarListModel objects with
 * GsonUtil.json2T, and added to a list in a fixed order. The list becomes the payload of an
 * HttpObject envelope with code 1 and a test message. GsonUtil.Object2Json2 then turns the whole
 * envelope back into a JSON string. No state is kept between calls, and each call of getJsonData
 * rebuilds the same three objects from the literals.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CompareCarListModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

//车辆详细参数对比服务(模拟数据)
public class CompareCarDetailListModel extends MockService {
    /**
     * Overrides the MockService hook that supplies a response body as a JSON string. The text
     * returned is not the literals below but the result of a parse-then-serialise round trip, so
     * its keys and layout follow how the envelope and CompareCarListModel serialise.
     */
    @Override
    public String getJsonData() {
        // The envelope carries the status code, the message and the payload. The payload set near
        // the end is a list, so it is serialised as an array of three car objects.
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setMessage("测试数据");
        // The order of the adds below fixes the order of cars in the output: the 奔驰 C400 first,
        // then the 奥迪 R8, then the 宝马 X5.
        List<CompareCarListModel> data = new ArrayList<CompareCarListModel>();
        CompareCarListModel car = new CompareCarListModel();
        // The header fields come first: owner name, ID, photo, names, price, new price, payments
        // and shop data. The parameter fields that a comparison lines up key by key follow them.
        // Option fields hold marker strings such as ●, ○ and -, which are carried as plain text.
        // behindMountingType is a JSON null, so that model field is null after parsing.
        String collectModel = "{\n"+"\n"+
                "\"enterName\":\"张大仙\",\n"+
                "\"carID\":001,\n" +
                "\"photo\":\"http://cdn.autotrade.example/PUBLIC/CAR_IMAGE/2018-03-01/bf64f647-d7db-4935-8673-58139d366a8d.jpg\",\n" +
                "\"brandName\":\"奔驰\",\n" +
                "\"modelName\":\"C400\",\n"+
                "\"styleName\":\"2017款进取型CLS\",\n" +
                "\"price\":300000,\n" +
                "\"carNewPrice\":370000,\n" +
                "\"downPaymentAmount\":0,\n" +
                "\"monthPayment\":2300,\t\n"+
                "\"maintainingRecordID\":0,\n" +
                "\"lastTimeToShop\":\"2017-12-09\",\n"+
                "\"code\":\"2017120911010017\",\t\n"+
                "\"firm\": \"保时捷\",\n" +
                "\t\t\"level\": \"中大型SUV\",\n" +
                "\t\t\"engine\": \"3.0T 333马力 V6\",\n" +
                "\t\t\"gearbox\": \"8挡手自一体\",\n" +
                "\t\t\"carBody\": \"SUV\",\n" +
                "\t\t\"lwh\": \"4855*1939*1705\",\n" +
                "\t\t\"wheelBase\": \"2890\",\n" +
                "\t\t\"bootCubage\": \"1880\",\n" +
                "\t\t\"curbWeight\": \"2109\",\n" +
                "\t\t\"displacement\": \"3\",\n" +
                "\t\t\"intakeType\": \"机械增压\",\n" +
                "\t\t\"airCylinder\": \"V/5\",\n" +
                "\t\t\"maxHorsePower\": \"303\",\n" +
                "\t\t\"maxTorque\": \"420\",\n" +
                "\t\t\"fuelType\": \"汽油\",\n" +
                "\t\t\"oilSupplyType\": \"直喷\",\n" +
                "\t\t\"fuelOil\": \"97号(京95号)\",\n" +
                "\t\t\"emissionStandard\": \"欧V\",\n" +
                "\t\t\"driveMode\": \"前置四驱\",\n" +
                "\t\t\"helpType\": \"电子液压助力\",\n" +
                "\t\t\"forwardMountingType\": \"双叉臂式独立悬架\",\n" +
                "\t\t\"behindMountingType\": null,\n" +
                "\t\t\"forwardBrakingType\": \"通风盘式\",\n" +
                "\t\t\"behindBrakingType\": \"通风盘式\",\n" +
                "\t\t\"parkingBrakingType\": \"电子驻车\",\n" +
                "\t\t\"forwardTireSpec\": \"255/55 R18\",\n" +
                "\t\t\"behindTireSpec\": \"255/55 R18\",\n" +
                "\t\t\"mainAirbags\": \"主●/副●\",\n" +
                "\t\t\"sideAirbags\": \"前●/后-\",\n" +
                "\t\t\"headAirbags\": \"前●/后●\",\n" +
                "\t\t\"tpms\": \"-\",\n" +
                "\t\t\"carInLock\": \"●\",\n" +
                "\t\t\"childLock\": \"○\",\n" +
                "\t\t\"unKeyStart\": \"○\",\n" +
                "\t\t\"abs\": \"●\",\n" +
                "\t\t\"esp\": \"●\",\n" +
                "\t\t\"skylight\": \"○\",\n" +
                "\t\t\"sunroof\": \"●\",\n" +
                "\t\t\"colicLight\": \"●\",\n" +
                "\t\t\"ledLight\": \"-\",\n" +
                "\t\t\"automaticLight\": \"●\",\n" +
                "\t\t\"forwardFoglight\": \"●\",\n" +
                "\t\t\"frontAndBackSkyLight\": \"前●/后●\",\n" +
                "\t\t\"backMirror\": \"●\",\n" +
                "\t\t\"backMirrorHeat\": \"●\",\n" +
                "\t\t\"seat\": \"真皮\",\n" +
                "\t\t\"seatHeat\": \"前○/后○\",\n" +
                "\t\t\"seatVentilate\": \"前○/后○\",\n" +
                "\t\t\"steeringWheel\": \"●\",\n" +
                "\t\t\"cruiseControl\": \"●\",\n" +
                "\t\t\"gps\": \"●\",\n" +
                "\t\t\"radar\": \"前●/后○\",\n" +
                "\t\t\"rvc\": \"○\",\n" +
                "\t\t\"airConditioningCtrlType\": \"自动●\"\n" +
                "\t}";
        // The parsed instance replaces the empty one created just above. Each JSON key fills the
        // CompareCarListModel field it maps to.
        car = GsonUtil.json2T(collectModel,CompareCarListModel.class);
        // First entry of the list, at index 0.
        data.add(car);
        // The second car uses the same key set as the first, and it shares the first car's
        // lastTimeToShop and code values. Several values differ, so the compared cars do not match
        // on every key. Its price is 1300600 against a new price of 1500000. Compared with the
        // first car: wheelBase is 2895 vs 2890, bootCubage 1780 vs 1880, curbWeight 2159 vs 2109,
        // airCylinder V/6 vs V/5, maxHorsePower 333 vs 303, maxTorque 440 vs 420 and
        // forwardTireSpec 225/55 R18 vs 255/55 R18. The sideAirbags, skylight and seatHeat markers
        // also differ.
        String collectModeldor = "{\n"+"\n"+
                "\"enterName\":\"李富贵\",\n"+
                "\"carID\":002,\n" +
                "\"photo\":\"http://cdn.autotrade.example/PUBLIC/CAR_IMAGE/2018-03-01/bf64f647-d7db-4935-8673-58139d366a8d.jpg\",\n" +
                "\"brandName\":\"奥迪\",\n" +
                "\"modelName\":\"R8\",\n"+
                "\"styleName\":\"2017款运动型\",\n" +
                "\"price\":1300600,\n" +
                "\"carNewPrice\":1500000,\n" +
                "\"downPaymentAmount\":0,\n" +
                "\"monthPayment\":2300,\t\n"+
                "\"maintainingRecordID\":0,\n" +
                "\"lastTimeToShop\":\"2017-12-09\",\n"+
                "\"code\":\"2017120911010017\",\t\n"+
                "\"firm\": \"保时捷\",\n" +
                "\t\t\"level\": \"中大型SUV\",\n" +
                "\t\t\"engine\": \"3.0T 333马力 V6\",\n" +
                "\t\t\"gearbox\": \"8挡手自一体\",\n" +
                "\t\t\"carBody\": \"SUV\",\n" +
                "\t\t\"lwh\": \"4855*1939*1705\",\n" +
                "\t\t\"wheelBase\": \"2895\",\n" +
                "\t\t\"bootCubage\": \"1780\",\n" +
                "\t\t\"curbWeight\": \"2159\",\n" +
                "\t\t\"displacement\": \"3\",\n" +
                "\t\t\"intakeType\": \"机械增压\",\n" +
                "\t\t\"airCylinder\": \"V/6\",\n" +
                "\t\t\"maxHorsePower\": \"333\",\n" +
                "\t\t\"maxTorque\": \"440\",\n" +
                "\t\t\"fuelType\": \"汽油\",\n" +
                "\t\t\"oilSupplyType\": \"直喷\",\n" +
                "\t\t\"fuelOil\": \"97号(京95号)\",\n" +
                "\t\t\"emissionStandard\": \"欧V\",\n" +
                "\t\t\"driveMode\": \"前置四驱\",\n" +
                "\t\t\"helpType\": \"电子液压助力\",\n" +
                "\t\t\"forwardMountingType\": \"双叉臂式独立悬架\",\n" +
                "\t\t\"behindMountingType\": null,\n" +
                "\t\t\"forwardBrakingType\": \"通风盘式\",\n" +
                "\t\t\"behindBrakingType\": \"通风盘式\",\n" +
                "\t\t\"parkingBrakingType\": \"电子驻车\",\n" +
                "\t\t\"forwardTireSpec\": \"225/55 R18\",\n" +
                "\t\t\"behindTireSpec\": \"255/55 R18\",\n" +
                "\t\t\"mainAirbags\": \"主●/副●\",\n" +
                "\t\t\"sideAirbags\": \"前○/后○\",\n" +
                "\t\t\"headAirbags\": \"前●/后●\",\n" +
                "\t\t\"tpms\": \"-\",\n" +
                "\t\t\"carInLock\": \"●\",\n" +
                "\t\t\"childLock\": \"○\",\n" +
                "\t\t\"unKeyStart\": \"○\",\n" +
                "\t\t\"abs\": \"●\",\n" +
                "\t\t\"esp\": \"●\",\n" +
                "\t\t\"skylight\": \"●\",\n" +
                "\t\t\"sunroof\": \"●\",\n" +
                "\t\t\"colicLight\": \"●\",\n" +
                "\t\t\"ledLight\": \"-\",\n" +
                "\t\t\"automaticLight\": \"●\",\n" +
                "\t\t\"forwardFoglight\": \"●\",\n" +
                "\t\t\"frontAndBackSkyLight\": \"前●/后●\",\n" +
                "\t\t\"backMirror\": \"●\",\n" +
                "\t\t\"backMirrorHeat\": \"●\",\n" +
                "\t\t\"seat\": \"真皮\",\n" +
                "\t\t\"seatHeat\": \"前●/后○\",\n" +
                "\t\t\"seatVentilate\": \"前○/后○\",\n" +
                "\t\t\"steeringWheel\": \"●\",\n" +
                "\t\t\"cruiseControl\": \"●\",\n" +
                "\t\t\"gps\": \"●\",\n" +
                "\t\t\"radar\": \"前●/后○\",\n" +
                "\t\t\"rvc\": \"○\",\n" +
                "\t\t\"airConditioningCtrlType\": \"自动●\"\n" +
                "\t}";
        // Parsed into its own variable, so the list holds a separate instance for each car.
        CompareCarListModel cardoor = GsonUtil.json2T(collectModeldor,CompareCarListModel.class);
        // Second entry, at index 1.
        data.add(cardoor);
        // The third car has no maintainingRecordID, lastTimeToShop or code keys, so after parsing
        // those fields keep the default values of a fresh CompareCarListModel. Its price is 460000
        // against a new price of 570000. Its parameters match the second car's except for these:
        // childLock is ●, radar is 前●/后●, sideAirbags is 前●/后-, seatHeat is 前○/后○ and
        // forwardTireSpec is 255/55 R18.
        String collectModeldorop = "{\n"+"\n"+
                "\"enterName\":\"王强\",\n"+
                "\"carID\":003,\n" +
                "\"photo\":\"http://cdn.autotrade.example/PUBLIC/CAR_IMAGE/2018-03-01/bf64f647-d7db-4935-8673-58139d366a8d.jpg\",\n" +
                "\"brandName\":\"宝马\",\n" +
                "\"modelName\":\"X5\",\n"+
                "\"styleName\":\"2018款豪华旅行版\",\n" +
                "\"price\":460000,\n" +
                "\"carNewPrice\":570000,\n" +
                "\"downPaymentAmount\":0,\n" +
                "\"monthPayment\":2300,\t\n"+
                "\"firm\": \"保时捷\",\n" +
                "\t\t\"level\": \"中大型SUV\",\n" +
                "\t\t\"engine\": \"3.0T 333马力 V6\",\n" +
                "\t\t\"gearbox\": \"8挡手自一体\",\n" +
                "\t\t\"carBody\": \"SUV\",\n" +
                "\t\t\"lwh\": \"4855*1939*1705\",\n" +
                "\t\t\"wheelBase\": \"2895\",\n" +
                "\t\t\"bootCubage\": \"1780\",\n" +
                "\t\t\"curbWeight\": \"2159\",\n" +
                "\t\t\"displacement\": \"3\",\n" +
                "\t\t\"intakeType\": \"机械增压\",\n" +
                "\t\t\"airCylinder\": \"V/6\",\n" +
                "\t\t\"maxHorsePower\": \"333\",\n" +
                "\t\t\"maxTorque\": \"440\",\n" +
                "\t\t\"fuelType\": \"汽油\",\n" +
                "\t\t\"oilSupplyType\": \"直喷\",\n" +
                "\t\t\"fuelOil\": \"97号(京95号)\",\n" +
                "\t\t\"emissionStandard\": \"欧V\",\n" +
                "\t\t\"driveMode\": \"前置四驱\",\n" +
                "\t\t\"helpType\": \"电子液压助力\",\n" +
                "\t\t\"forwardMountingType\": \"双叉臂式独立悬架\",\n" +
                "\t\t\"behindMountingType\": null,\n" +
                "\t\t\"forwardBrakingType\": \"通风盘式\",\n" +
                "\t\t\"behindBrakingType\": \"通风盘式\",\n" +
                "\t\t\"parkingBrakingType\": \"电子驻车\",\n" +
                "\t\t\"forwardTireSpec\": \"255/55 R18\",\n" +
                "\t\t\"behindTireSpec\": \"255/55 R18\",\n" +
                "\t\t\"mainAirbags\": \"主●/副●\",\n" +
                "\t\t\"sideAirbags\": \"前●/后-\",\n" +
                "\t\t\"headAirbags\": \"前●/后●\",\n" +
                "\t\t\"tpms\": \"-\",\n" +
                "\t\t\"carInLock\": \"●\",\n" +
                "\t\t\"childLock\": \"●\",\n" +
                "\t\t\"unKeyStart\": \"○\",\n" +
                "\t\t\"abs\": \"●\",\n" +
                "\t\t\"esp\": \"●\",\n" +
                "\t\t\"skylight\": \"●\",\n" +
                "\t\t\"sunroof\": \"●\",\n" +
                "\t\t\"colicLight\": \"●\",\n" +
                "\t\t\"ledLight\": \"-\",\n" +
                "\t\t\"automaticLight\": \"●\",\n" +
                "\t\t\"forwardFoglight\": \"●\",\n" +
                "\t\t\"frontAndBackSkyLight\": \"前●/后●\",\n" +
                "\t\t\"backMirror\": \"●\",\n" +
                "\t\t\"backMirrorHeat\": \"●\",\n" +
                "\t\t\"seat\": \"真皮\",\n" +
                "\t\t\"seatHeat\": \"前○/后○\",\n" +
                "\t\t\"seatVentilate\": \"前○/后○\",\n" +
                "\t\t\"steeringWheel\": \"●\",\n" +
                "\t\t\"cruiseControl\": \"●\",\n" +
                "\t\t\"gps\": \"●\",\n" +
                "\t\t\"radar\": \"前●/后●\",\n" +
                "\t\t\"rvc\": \"○\",\n" +
                "\t\t\"airConditioningCtrlType\": \"自动●\"\n" +
                "\t}";
        // Parsed the same way as the two cars before it.
        CompareCarListModel cardoorop = GsonUtil.json2T(collectModeldorop,CompareCarListModel.class);
        // Third and last entry, at index 2, so the list always has exactly three elements.
        data.add(cardoorop);


        // The whole list becomes the payload, replacing any earlier payload on this fresh
        // envelope.
        vo.setObject(data);
        // Serialises the code, the message and the three-car list together into the string that
        // MockService hands back.
        return GsonUtil.Object2Json2(vo);
    }
}
