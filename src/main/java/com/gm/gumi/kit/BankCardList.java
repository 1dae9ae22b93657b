package com.gm.gumi.kit;

import com.gm.gumi.model.entity.BankCard;

import java.util.ArrayList;

public class BankCardList {

    private ArrayList<BankCard> cards;

    /**
     * Each call builds a new object with a new list. Changes to one result's cards are not seen by
     * other callers.
     */
    public static BankCardList getInstance() {
        return new BankCardList();
    }

    private static final BankCardList instance = new BankCardList();

    private BankCardList() {
        initCards();
    }

    /**
     * Sixteen banks in display order, all starting with the flag false. Each id is the list
     * position plus one, from 1 to 16.
     */
    private void initCards() {
        cards = new ArrayList<>();
        BankCard card = new BankCard(1, "中国工商银行", false);
        cards.add(card);
        BankCard card1 = new BankCard(2, "中国建设银行", false);
        cards.add(card1);
        BankCard card2 = new BankCard(3, "中国银行", false);
        cards.add(card2);
        BankCard card3 = new BankCard(4, "中国农业银行", false);
        cards.add(card3);
        BankCard card4 = new BankCard(5, "交通银行", false);
        cards.add(card4);
        BankCard card5 = new BankCard(6, "招商银行", false);
        cards.add(card5);
        BankCard card6 = new BankCard(7, "中信银行", false);
        cards.add(card6);
        BankCard card7 = new BankCard(8, "中国民生银行", false);
        cards.add(card7);
        BankCard card8 = new BankCard(9, "兴业银行", false);
        cards.add(card8);
        BankCard card9 = new BankCard(10, "上海浦东发展银行", false);
        cards.add(card9);
        BankCard card10 = new BankCard(11, "中国邮政储蓄银行", false);
        cards.add(card10);
        BankCard card11 = new BankCard(12, "中国光大银行", false);
        cards.add(card11);
        BankCard card12 = new BankCard(13, "平安银行", false);
        cards.add(card12);
        BankCard card13 = new BankCard(14, "华夏银行", false);
        cards.add(card13);
        BankCard card14 = new BankCard(15, "北京银行", false);
        cards.add(card14);
        BankCard card15 = new BankCard(16, "广发银行", false);
        cards.add(card15);
    }

    /**
     * Returns the live list rather than a copy, so callers that modify it change this holder.
     */
    public ArrayList<BankCard> getCards() {
        return cards;
    }
}
