/*
 * Adds to the base model a list of favourite stocks, each with its own id, user id, stock code,
 * name and current price.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

import java.util.List;

/**
 * 获取当前用户自选股
 */
public class GetCurrentUserFavorStocksResponse extends BaseModel {

    /**
     * A list directly, unlike the responses whose result is a single object; it stays null until
     * set, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One favourite; id is the favourite's id, used to delete it. currentPrice and userId are
     * shown as text.
     */
    public static class ResultBean {

        /**
         * An int, while userId below is a String; the two are not interchangeable.
         */
        private int id;
        private String userId;
        private String stockCode;
        private String stockName;
        /**
         * Text, so compare or sum prices only after parsing.
         */
        private String currentPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }
    }
}
