/*
 * Holds one AppUpdateInfo in result, alongside whatever BaseModel contributes. getResult returns
 * null until setResult is called.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.AppUpdateInfo;

/**
 * 获取应用的更新信息
 */
public class GetAppUpdateInfoResponse extends BaseModel {

    private AppUpdateInfo result;

    public AppUpdateInfo getResult() {
        return result;
    }

    public void setResult(AppUpdateInfo result) {
        this.result = result;
    }
}
