package com.gm.gumi.model.response;

import com.gm.gumi.model.entity.UserEntrustsStock;

/**
 * 获取当前用户委托记录
 */
public class GetCurrentUserEntrustsResponse extends CommonListResponse<UserEntrustsStock> {
}
