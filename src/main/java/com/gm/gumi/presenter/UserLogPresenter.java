/*
 * Loads one page of the user's logs, ten entries per page, through ListPresenter. The result is
 * tagged with the page number for onUpdate.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.model.response.GetUserLogsResponse;
import com.gm.gumi.network.ApiFactory;

public class UserLogPresenter extends ListPresenter {
    public UserLogPresenter() {
    }

    public void loadUserLogs(int page) {
        this.loadList(GetUserLogsResponse.class, ApiFactory.getUserApi().getUserLogs(page, 10), page);
    }
}
