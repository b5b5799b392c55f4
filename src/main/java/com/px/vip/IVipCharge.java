/*
 * Read-only accessors for a member-card charge record: card, amounts, score and time.
 */
package com.px.vip;

public interface IVipCharge {
    String getCard();

    String getChargeMethod();

    String getName();

    double getGiftMoney();

    double getMoney();

    double getRemain();

    long getId();

    long getScore();

    long getTime();

    long getUid();
}
