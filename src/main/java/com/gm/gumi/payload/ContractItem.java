/*
 * Wraps one contract record from GetCurrentUserContractsResponse as an item. Its constructor calls
 * the no-argument BaseItem constructor, so getValue() returns 0 and the index field keeps its
 * default of 0.
 */
package com.gm.gumi.payload;

import com.gm.gumi.model.response.GetCurrentUserContractsResponse;

public class ContractItem extends BaseItem {

  private int index;
  private GetCurrentUserContractsResponse.ResultBean.DataBean contract;

  public int getIndex() {
    return index;
  }

  public GetCurrentUserContractsResponse.ResultBean.DataBean getContract() {
    return contract;
  }

  public ContractItem(GetCurrentUserContractsResponse.ResultBean.DataBean contract) {
    super();
    this.contract = contract;
  }

}
