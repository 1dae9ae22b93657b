/*
 * Loads one page of referred users at a given level, ten per page, and tags the result with the
 * page number for the view's onUpdate.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.model.response.GetReferedUsersResponse;
import com.gm.gumi.network.ApiFactory;

public class ReferredUsersPresenter extends ListPresenter {
    public ReferredUsersPresenter() {
    }

    public void loadReferredUsers(int page, int level) {
        this.loadList(GetReferedUsersResponse.class, ApiFactory.getUserApi().getReferredUsers(page, 10, level), page);
    }
}
