/*
 * Loads the monthly match ranking through ListPresenter and tags the result with type 1 for the
 * view's onUpdate.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.model.response.GetMonthMatchRankingResponse;
import com.gm.gumi.network.ApiFactory;

public class MonthRankingPresenter extends ListPresenter {
    public MonthRankingPresenter() {
    }

    public void loadMonthRanking() {
        this.loadList(GetMonthMatchRankingResponse.class, ApiFactory.getUserApi().getMonthMatchRanking(), 1);
    }
}
