/*
 * Declares the operations the car-assessment screen offers. They cover a loading indicator,
 * dialogs and hints, opening other screens, writing car info, address, mileage, query count and
 * registration date, and reading back the address, brand, registration date and mileage text.
 */
package com.brivivo.app.cheok.serve.assess;

import android.os.Bundle;

public interface CarAssessView {

    void showLoading(String message);

    void dismissLoading();

    void setResponseId(int requestId);

    void refreshComplete();

    void openActivityForResult(String url, int requestId, Bundle bundle);

    void gotoSelectTimeActivity(String url);

    void setCarInfo(String info);

    void setAddress(String address);

    String getAddress();

    String getBrand();

    String getCarRegDateStr();

    String getCarKmStr();

    void setMileage(String mileage);

    void setQueryCount(int count);

    void setCarRegDateStr(String dateStr);

    void showNoResultDialog(String message);

    void showErrorKm(boolean flag);

    void showHint(String message);
}
