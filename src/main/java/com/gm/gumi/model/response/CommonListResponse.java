/*
 * Wraps one page of results in a result object that holds the row list and its paging counters;
 * subclasses such as the deal and entrust responses fix T so each gets a typed row list.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

import java.util.List;

/**
 * One page of rows of type T, with the paging counters.
 */
public class CommonListResponse<T> extends BaseModel {

    private ResultBean<T> result;

    public ResultBean<T> getResult() {
        return result;
    }

    public void setResult(ResultBean<T> result) {
        this.result = result;
    }

    /**
     * Static, so its T is its own type parameter; the outer class ties the two together only
     * through the result field.
     */
    public static class ResultBean<T> {

        /**
         * The counters are plain ints defaulting to 0, and none is derived from the data list.
         */
        private int totalCount;
        private int totalPages;
        private int pageSize;
        private int pageIndex;
        /**
         * Null until set; nothing checks its size against pageSize or totalCount.
         */
        private List<T> data;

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

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }
    }
}
