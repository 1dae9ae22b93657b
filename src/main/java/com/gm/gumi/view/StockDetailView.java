package com.gm.gumi.view;

import com.gm.gumi.model.response.GetStockDetailResponse;

/**
 * 股票详情
 */
public interface StockDetailView<P> extends BaseResultView<P> {

    /**
     * 返回股票信息结果
     *
     * @param success                     本次请求是否成功
     * @param errorCode                   错误码
     * @param result                      请求结果信息
     * @param getStockDetailResponse      股票详情
     */
    void onStockDetail(boolean success, int errorCode, String result, GetStockDetailResponse getStockDetailResponse);
}
