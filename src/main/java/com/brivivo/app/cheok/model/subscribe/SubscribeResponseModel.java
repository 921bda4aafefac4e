/*
 * Holds the result of a subscription request: a status code, the number of subscription
 * conditions, an over-the-limit indicator and a description text. The sample above writes the keys
 * with capital first letters while the fields start lowercase, and this class does no name mapping
 * of its own.
 */
package com.brivivo.app.cheok.model.subscribe;

import com.meituan.robust.ChangeQuickRedirect;

public class SubscribeResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SubscriptionStatus : 0
     * SubscriptionConditionsNum : 0
     * IsOverConditionsNum : 0
     * Description : 暂无
     */

    private int subscriptionStatus;
    private int subscriptionConditionsNum;
    /**
     * Stored as an int flag, not a boolean, so any value passes through unchanged.
     */
    private int isOverConditionsNum;
    private String description;

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public int getSubscriptionConditionsNum() {
        return subscriptionConditionsNum;
    }

    public void setSubscriptionConditionsNum(int subscriptionConditionsNum) {
        this.subscriptionConditionsNum = subscriptionConditionsNum;
    }

    public int getIsOverConditionsNum() {
        return isOverConditionsNum;
    }

    public void setIsOverConditionsNum(int isOverConditionsNum) {
        this.isOverConditionsNum = isOverConditionsNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
