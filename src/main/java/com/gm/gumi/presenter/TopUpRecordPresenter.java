/*
 * Requests one page of top-up records from getUserRecharges with a fixed second argument of 10,
 * and passes the call with the page number to loadList.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.model.response.GetTopUpRecordResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.AgreementView;

public class TopUpRecordPresenter extends ListPresenter<AgreementView> {

    public void loadTopUpRecords(final int page) {
        loadList(GetTopUpRecordResponse.class, ApiFactory.getUserApi().getUserRecharges(page,
                10), page);
    }
}
