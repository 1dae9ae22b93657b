/*
 * Carries a single Stock in result on top of BaseModel. It is null until setResult stores one.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.Stock;

/**
 * 获取股票的详情
 */
public class GetStockDetailResponse extends BaseModel {
    private Stock result;

    public Stock getResult() {
        return result;
    }

    public void setResult(Stock result) {
        this.result = result;
    }
}
