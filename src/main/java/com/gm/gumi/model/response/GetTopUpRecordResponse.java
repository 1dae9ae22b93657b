package com.gm.gumi.model.response;

import com.gm.gumi.model.entity.TopUpRecord;

/**
 * 获取充值记录
 */
public class GetTopUpRecordResponse extends CommonListResponse<TopUpRecord> {
}
