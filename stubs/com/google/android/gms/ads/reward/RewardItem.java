/*
 * Stand-in for Google Mobile Ads' RewardItem: the type and amount that a watched video grants.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {

    private String type;
    private int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
