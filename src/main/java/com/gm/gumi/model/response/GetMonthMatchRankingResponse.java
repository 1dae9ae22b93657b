/*
 * Adds to the base model a result object holding a list of ranked entries, each with a rank, user
 * name, profit and profit percent.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

import java.util.List;

/**
 * 获取月度冠军榜
 */
public class GetMonthMatchRankingResponse extends BaseModel {

    /**
     * Readers go three levels deep, through getResult, then getContracts, then each entry, and
     * both the result and the list may be null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * List order is kept as given; nothing here sorts by rank.
         */
        private List<ContractsBean> contracts;

        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        /**
         * One ranked contract of this month. Money and percent figures are strings.
         */
        public static class ContractsBean {

            /**
             * An int defaulting to 0, so an entry with no rank set reads 0 rather than failing.
             */
            private int rank;
            private String userName;
            /**
             * profit and profitPercent are Strings, so sorting by them needs parsing, since text
             * order puts 9 after 10.
             */
            private String profit;
            private String profitPercent;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getProfitPercent() {
                return profitPercent;
            }

            public void setProfitPercent(String profitPercent) {
                this.profitPercent = profitPercent;
            }
        }
    }
}
