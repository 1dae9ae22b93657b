/*
 * Result view that gets the charge-type list response when it arrives.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.response.GetAllByChargeTypeResponse;

public interface ChargeTypeView<P> extends BaseResultView<P> {

    void onChargeTypes(GetAllByChargeTypeResponse getAllByChargeTypeResponse);
}
