package com.gm.gumi.model.response;

import com.gm.gumi.model.entity.UserHoldingStock;

/**
 * 获取用户当前持仓信息
 */
public class GetUserHoldingStockResponse extends CommonListResponse<UserHoldingStock> {
}
