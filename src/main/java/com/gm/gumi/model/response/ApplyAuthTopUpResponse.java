/*
 * Carries the reply to a top-up request. It holds whatever BaseModel contributes, plus a nested
 * Order read through getResult. Order holds an int id and two strings under the unspay prefix,
 * each with a plain getter and setter. result stays null until setResult runs.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

public class ApplyAuthTopUpResponse extends BaseModel {
    private Order result;

    public Order getResult() {
        return result;
    }

    public void setResult(Order result) {
        this.result = result;
    }

    public static class Order {
        /**
         * Primitive int, so an Order whose id was never set returns 0 from getUnspayOrderId, and
         * that cannot be told apart from a real id of 0.
         */
        private int unspayOrderId;
        private String unspayOrderNumber;
        private String unspayOrderTitle;

        public int getUnspayOrderId() {
            return unspayOrderId;
        }

        public void setUnspayOrderId(int unspayOrderId) {
            this.unspayOrderId = unspayOrderId;
        }

        public String getUnspayOrderNumber() {
            return unspayOrderNumber;
        }

        public void setUnspayOrderNumber(String unspayOrderNumber) {
            this.unspayOrderNumber = unspayOrderNumber;
        }

        public String getUnspayOrderTitle() {
            return unspayOrderTitle;
        }

        public void setUnspayOrderTitle(String unspayOrderTitle) {
            this.unspayOrderTitle = unspayOrderTitle;
        }
    }
}
