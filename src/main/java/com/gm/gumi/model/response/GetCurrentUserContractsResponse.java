/*
 * Holds a paged list of contract records. The outer response carries a ResultBean with four paging
 * counters and a list of DataBean entries, and each DataBean is a flat set of fields for one
 * contract. Every member is a plain getter or setter with no checks, so each value is whatever the
 * setter last stored. The three toString methods nest: the outer one concatenates result, which
 * calls ResultBean.toString. That in turn calls the list's toString and, through it, each
 * DataBean.toString, so one call renders the whole tree.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

import java.util.List;

/**
 * 获取投资理财合约
 */
public class GetCurrentUserContractsResponse extends BaseModel {

    /**
     * Null until setResult is called, because no default ResultBean is created, so code reading
     * getResult has to handle null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Unlike ResultBean.toString, a null result gets no special case. String concatenation prints
     * it as the text null, giving GetCurrentUserContractsResponse{result=null}.
     */
    @Override
    public String toString() {
        return "GetCurrentUserContractsResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * Page envelope made of four int counters plus the list of entries for this page. Nothing here
     * ties the counters to each other or to the size of data, so for example totalPages is never
     * derived from totalCount and pageSize.
     */
    public static class ResultBean {

        /**
         * All four counters are primitives, so an instance whose counters were never set reports 0
         * rather than null, and a 0 here cannot be told apart from an explicit zero.
         */
        private int totalCount;
        private int totalPages;
        private int pageSize;
        private int pageIndex;
        /**
         * Null until setData is called. toString prints an empty string in that case, but getData
         * still returns null.
         */
        private List<DataBean> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show through
         * getData and toString.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * With a null data list, the tail renders as ", data=}" because the ternary swaps in an
         * empty string. An empty standard List instead renders as ", data=[]" through
         * List.toString, and a non-empty one lists each DataBean.toString inside the brackets.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "totalCount=" + totalCount +
                    ", totalPages=" + totalPages +
                    ", pageSize=" + pageSize +
                    ", pageIndex=" + pageIndex +
                    ", data=" + (data == null ? "" : data.toString()) +
                    '}';
        }

        /**
         * One contract row. Amounts such as deposit, borrow, balance, frozen, interest, warn and
         * close lines, market value, asset and profit are held as String and never parsed here, so
         * any arithmetic needs the caller to convert them. Ids, counts, type and status codes are
         * int, and autoAddDepositPercent is the only double.
         */
        public static class DataBean {

            private int id;
            private int tenantId;
            private int productId;
            private String name;
            private String depositMoney;
            private int borrowTimes;
            private String borrowMoney;
            private String startMoney;
            /**
             * balanceMoney, frozenMoney and usableMoney are stored independently, and no method
             * here checks that they add up or relate to depositMoney and borrowMoney.
             */
            private String balanceMoney;
            private String frozenMoney;
            /**
             * Numeric code kept as int with no name beside it in this class. status and
             * tradeStatus, by contrast, sit next to the text fields statusName and
             * tradeStatusName.
             */
            private int chargeType;
            private int lastedPeriods;
            private String interestPaid;
            /**
             * Primitive int, so a row with no coupon set reads as 0, and the class cannot tell
             * that apart from an id of 0.
             */
            private int couponId;
            private String interestDeducted;
            private String warnLineMoney;
            private String closeLineMoney;
            /**
             * Defaults to false when never set, and it is read through the isIsAutoAddDeposit
             * getter rather than a get-prefixed one.
             */
            private boolean isAutoAddDeposit;
            private double autoAddDepositPercent;
            private int userProfitRate;
            /**
             * The date and time fields from here to closeTime are raw strings with no parsing or
             * format checks, so comparing or ordering them is left to the caller.
             */
            private String applyTime;
            private String startDate;
            private String endDate;
            private String nextChargeDate;
            private String closeTime;
            /**
             * Code and name are separate fields. Nothing here keeps status in step with
             * statusName, or tradeStatus with tradeStatusName, so setting one does not change the
             * other.
             */
            private int status;
            private int tradeStatus;
            private String statusName;
            private String tradeStatusName;
            /**
             * marketValue, totalAsset, profit and profitPercent are each stored as given. None is
             * computed from the others here, so they can disagree if set independently.
             */
            private String marketValue;
            private String totalAsset;
            private String profit;
            private String profitPercent;
            /**
             * Stored text only. Nothing in this class refreshes the statistic fields or compares
             * this time against them.
             */
            private String statisticUpdateTime;
            private String usableMoney;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTenantId() {
                return tenantId;
            }

            public void setTenantId(int tenantId) {
                this.tenantId = tenantId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDepositMoney() {
                return depositMoney;
            }

            public void setDepositMoney(String depositMoney) {
                this.depositMoney = depositMoney;
            }

            public int getBorrowTimes() {
                return borrowTimes;
            }

            public void setBorrowTimes(int borrowTimes) {
                this.borrowTimes = borrowTimes;
            }

            public String getBorrowMoney() {
                return borrowMoney;
            }

            public void setBorrowMoney(String borrowMoney) {
                this.borrowMoney = borrowMoney;
            }

            public String getStartMoney() {
                return startMoney;
            }

            public void setStartMoney(String startMoney) {
                this.startMoney = startMoney;
            }

            public String getBalanceMoney() {
                return balanceMoney;
            }

            public void setBalanceMoney(String balanceMoney) {
                this.balanceMoney = balanceMoney;
            }

            public String getFrozenMoney() {
                return frozenMoney;
            }

            public void setFrozenMoney(String frozenMoney) {
                this.frozenMoney = frozenMoney;
            }

            public int getChargeType() {
                return chargeType;
            }

            public void setChargeType(int chargeType) {
                this.chargeType = chargeType;
            }

            public int getLastedPeriods() {
                return lastedPeriods;
            }

            public void setLastedPeriods(int lastedPeriods) {
                this.lastedPeriods = lastedPeriods;
            }

            public String getInterestPaid() {
                return interestPaid;
            }

            public void setInterestPaid(String interestPaid) {
                this.interestPaid = interestPaid;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getInterestDeducted() {
                return interestDeducted;
            }

            public void setInterestDeducted(String interestDeducted) {
                this.interestDeducted = interestDeducted;
            }

            public String getWarnLineMoney() {
                return warnLineMoney;
            }

            public void setWarnLineMoney(String warnLineMoney) {
                this.warnLineMoney = warnLineMoney;
            }

            public String getCloseLineMoney() {
                return closeLineMoney;
            }

            public void setCloseLineMoney(String closeLineMoney) {
                this.closeLineMoney = closeLineMoney;
            }

            /**
             * Under JavaBeans naming, the getter isIsAutoAddDeposit and the setter
             * setIsAutoAddDeposit form a property named isAutoAddDeposit, matching the field.
             * Renaming either method changes the property name that bean-based tools see.
             */
            public boolean isIsAutoAddDeposit() {
                return isAutoAddDeposit;
            }

            public void setIsAutoAddDeposit(boolean isAutoAddDeposit) {
                this.isAutoAddDeposit = isAutoAddDeposit;
            }

            /**
             * A double, so a value like 0.1 is held as its nearest binary approximation. It is
             * stored and returned unchanged, with no range check.
             */
            public double getAutoAddDepositPercent() {
                return autoAddDepositPercent;
            }

            public void setAutoAddDepositPercent(double autoAddDepositPercent) {
                this.autoAddDepositPercent = autoAddDepositPercent;
            }

            public int getUserProfitRate() {
                return userProfitRate;
            }

            public void setUserProfitRate(int userProfitRate) {
                this.userProfitRate = userProfitRate;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getNextChargeDate() {
                return nextChargeDate;
            }

            public void setNextChargeDate(String nextChargeDate) {
                this.nextChargeDate = nextChargeDate;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTradeStatus() {
                return tradeStatus;
            }

            public void setTradeStatus(int tradeStatus) {
                this.tradeStatus = tradeStatus;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getTradeStatusName() {
                return tradeStatusName;
            }

            public void setTradeStatusName(String tradeStatusName) {
                this.tradeStatusName = tradeStatusName;
            }

            public String getMarketValue() {
                return marketValue;
            }

            public void setMarketValue(String marketValue) {
                this.marketValue = marketValue;
            }

            public String getTotalAsset() {
                return totalAsset;
            }

            public void setTotalAsset(String totalAsset) {
                this.totalAsset = totalAsset;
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

            public String getStatisticUpdateTime() {
                return statisticUpdateTime;
            }

            public void setStatisticUpdateTime(String statisticUpdateTime) {
                this.statisticUpdateTime = statisticUpdateTime;
            }

            public String getUsableMoney() {
                return usableMoney;
            }

            public void setUsableMoney(String usableMoney) {
                this.usableMoney = usableMoney;
            }

            /**
             * String fields are wrapped in single quotes, and a null one prints as the text null
             * inside them, so a null name gives name='null'. Numbers, booleans and closeTime print
             * without quotes, so a null closeTime gives closeTime=null.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "id=" + id +
                        ", tenantId=" + tenantId +
                        ", productId=" + productId +
                        ", name='" + name + '\'' +
                        ", depositMoney='" + depositMoney + '\'' +
                        ", borrowTimes=" + borrowTimes +
                        ", borrowMoney='" + borrowMoney + '\'' +
                        ", startMoney='" + startMoney + '\'' +
                        ", balanceMoney='" + balanceMoney + '\'' +
                        ", frozenMoney='" + frozenMoney + '\'' +
                        ", chargeType=" + chargeType +
                        ", lastedPeriods=" + lastedPeriods +
                        ", interestPaid='" + interestPaid + '\'' +
                        ", couponId=" + couponId +
                        ", interestDeducted='" + interestDeducted + '\'' +
                        ", warnLineMoney='" + warnLineMoney + '\'' +
                        ", closeLineMoney='" + closeLineMoney + '\'' +
                        ", isAutoAddDeposit=" + isAutoAddDeposit +
                        ", autoAddDepositPercent=" + autoAddDepositPercent +
                        ", userProfitRate=" + userProfitRate +
                        ", applyTime='" + applyTime + '\'' +
                        ", startDate='" + startDate + '\'' +
                        ", endDate='" + endDate + '\'' +
                        ", nextChargeDate='" + nextChargeDate + '\'' +
                        ", closeTime=" + closeTime +
                        ", status=" + status +
                        ", tradeStatus=" + tradeStatus +
                        ", statusName='" + statusName + '\'' +
                        ", tradeStatusName='" + tradeStatusName + '\'' +
                        ", marketValue='" + marketValue + '\'' +
                        ", totalAsset='" + totalAsset + '\'' +
                        ", profit='" + profit + '\'' +
                        ", profitPercent='" + profitPercent + '\'' +
                        ", statisticUpdateTime='" + statisticUpdateTime + '\'' +
                        ", usableMoney='" + usableMoney + '\'' +
                        '}';
            }
        }
    }
}
