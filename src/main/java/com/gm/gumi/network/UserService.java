/*
 * Retrofit declaration of the main backend API that the presenters call. It covers account login
 * and registration, the user profile, bank cards, coupons, referrals, logs, offline recharge and
 * withdrawal, and trading calls for contracts, entrusts, deals, holdings and favourite stocks.
 * Each POST takes an okhttp RequestBody that the presenters build from request objects with
 * toRequestBody. Each GET maps its parameters to query strings. Paths carry no leading slash, so
 * Retrofit resolves them against the base URL that ApiFactory picks.
 */
package com.gm.gumi.network;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.response.ApplyAuthTopUpResponse;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.model.response.GetAllByChargeTypeResponse;
import com.gm.gumi.model.response.GetContractLatestInfoResponse;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.model.response.GetCurrentUserDealRecordsResponse;
import com.gm.gumi.model.response.GetCurrentUserEntrustsResponse;
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;
import com.gm.gumi.model.response.GetMonthMatchRankingResponse;
import com.gm.gumi.model.response.GetReferedUsersResponse;
import com.gm.gumi.model.response.GetStockDetailResponse;
import com.gm.gumi.model.response.GetTopUpRecordResponse;
import com.gm.gumi.model.response.GetUserCouponsResponse;
import com.gm.gumi.model.response.GetUserHoldingStockResponse;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.model.response.GetUserLogsResponse;
import com.gm.gumi.model.response.GetWithdrawCashRecordResponse;
import com.gm.gumi.model.response.LoginResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * The stock code is sent under the lowercase query name stockcode.
     */
    @GET("api/services/app/stock/getQuote")
    Call<GetStockDetailResponse> getStockQuote(@Query("stockcode") String code);

    /**
     * The Account/ paths sit outside the api/services/app prefix used by the rest of the
     * interface. Login is the only one of them with a typed response.
     */
    @POST("Account/Login")
    Call<LoginResponse> login(@Body RequestBody map);


    @POST("Account/SendRegistSms")
    Call<BaseModel> sendRegistSms(@Body RequestBody map);

    @POST("Account/RegistByPhone")
    Call<BaseModel> registByPhone(@Body RequestBody map);

    @POST("api/services/app/user/SetUserIdentity")
    Call<BaseModel> setUserIdentity(@Body RequestBody map);

    @GET("api/services/app/user/GetUserInfo")
    Call<GetUserInfoResponse> getUserInfo();

    /**
     * Of the three AuthRecharge calls, only this apply step returns a typed
     * ApplyAuthTopUpResponse; confirm and resend return a bare BaseModel.
     */
    @POST("api/services/app/user/ApplyAuthRecharge")
    Call<ApplyAuthTopUpResponse> applyAuthRecharge(@Body RequestBody map);

    @POST("api/services/app/user/ConfirmAuthRecharge")
    Call<BaseModel> confirmAuthRecharge(@Body RequestBody map);

    @POST("api/services/app/user/ApplyAuthResentCode")
    Call<BaseModel> applyAuthResentCode(@Body RequestBody map);

    @POST("api/services/app/user/AddUserBankCard")
    Call<BaseModel> addUserBankCard(@Body RequestBody map);

    /**
     * status goes out as an int query parameter, unchecked here.
     */
    @GET("api/services/app/user/GetUserCoupons")
    Call<GetUserCouponsResponse> getUserCoupons(@Query("status") int status);

    @POST("api/services/app/user/DeleteUserBankCard")
    Call<BaseModel> deleteUserBankCard(@Body RequestBody map);

    /**
     * Paging uses the PascalCase names PageIndex and PageSize, as do the other paged list calls
     * below.
     */
    @GET("api/services/app/user/GetUserLogs")
    Call<GetUserLogsResponse> getUserLogs(@Query("PageIndex") int pageIndex,
                                          @Query("PageSize") int pageSize);

    /**
     * Grade is a third filter added to the paging pair.
     */
    @GET("api/services/app/user/GetReferedUsers")
    Call<GetReferedUsersResponse> getReferredUsers(@Query("PageIndex") int pageIndex,
                                                   @Query("PageSize") int pageSize,
                                                   @Query("Grade") int grade);

    @POST("api/services/app/user/SendSms")
    Call<BaseModel> sendSms(@Body RequestBody map);

    @POST("api/services/app/user/ResetPassword")
    Call<BaseModel> resetPassword(@Body RequestBody map);

    @POST("api/services/app/user/ResetPhoneNumber")
    Call<BaseModel> resetPhoneNumber(@Body RequestBody map);

    /**
     * Sets the withdrawal password; the body is a ResetPasswordRequest (password, SMS code, phone).
     */
    @POST("api/services/app/user/SetWithdrawPassword")
    Call<BaseModel> setWithdrawPassword(@Body RequestBody map);


    /**
     * The offline recharge, withdraw and cancel calls return CommonResultWithErrorResponse. The
     * presenters read its nested result for the real success flag and the first error text.
     */
    @POST("api/services/app/user/CommitOfflineRecharge")
    Call<CommonResultWithErrorResponse> commitOfflineRecharge(@Body RequestBody map);

    /**
     * ContractId and IsTodayOnly narrow the paged deal records; EntrustListPresenter sends
     * PageSize 10.
     */
    @GET("api/services/app/trading/GetCurrentUserDealRecords")
    Call<GetCurrentUserDealRecordsResponse> getCurrentUserDealRecords(@Query("PageIndex") int currPage,
                                                                      @Query("PageSize") int pageSize,
                                                                      @Query("ContractId") int contractId,
                                                                      @Query("IsTodayOnly") boolean isTodayOnly);

    /**
     * Same filters as the deal records, plus IsCancelableOnly.
     */
    @GET("api/services/app/trading/GetCurrentUserEntrusts")
    Call<GetCurrentUserEntrustsResponse> getCurrentUserEntrusts(@Query("PageIndex") int pageIndex,
                                                                @Query("PageSize") int pageSize,
                                                                @Query("ContractId") int contractId,
                                                                @Query("IsTodayOnly") boolean todayOnly,
                                                                @Query("IsCancelableOnly") boolean cancelableOnly);

    @POST("api/services/app/user/CommitOfflineWithdraw")
    Call<CommonResultWithErrorResponse> commitOfflineWithdraw(@Body RequestBody map);

    @POST("api/services/app/user/CancelOfflineWithdraw")
    Call<CommonResultWithErrorResponse> cancelOfflineWithdraw(@Body RequestBody map);

    /**
     * Trading write calls return CommonResultWithErrorResponse; CancelEntrust below is the one
     * exception and returns BaseModel.
     */
    @POST("api/services/app/trading/ApplyContract")
    Call<CommonResultWithErrorResponse> applyContract(@Body RequestBody map);

    @POST("api/services/app/trading/CloseContract")
    Call<CommonResultWithErrorResponse> closeContract(@Body RequestBody map);

    @POST("api/services/app/trading/SuperaddDepositMoney")
    Call<CommonResultWithErrorResponse> superaddDepositMoney(@Body RequestBody map);

    /**
     * Moves the contract's profit to the user's balance; the body is a CloseContractRequest.
     */
    @POST("api/services/app/trading/ExtractProfit")
    Call<CommonResultWithErrorResponse> extractProfit(@Body RequestBody map);

    @GET("api/services/app/trading/GetCurrentUserFavorStocks")
    Call<GetCurrentUserFavorStocksResponse> getCurrentUserFavorStocks();

    @POST("api/services/app/trading/AddCurrentUserFavorStock")
    Call<BaseModel> addCurrentUserFavorStock(@Body RequestBody map);

    @POST("api/services/app/trading/DeleteCurrentUserFavorStock")
    Call<BaseModel> deleteCurrentUserFavorStock(@Body RequestBody map);

    /**
     * The query name here is camel-case contractId, unlike the PascalCase ContractId of the list
     * calls.
     */
    @GET("api/services/app/trading/GetContractLatestInfo")
    Call<GetContractLatestInfoResponse> getContractLatestInfo(@Query("contractId") int contractId);

    @POST("api/services/app/trading/ApplyEntrust")
    Call<CommonResultWithErrorResponse> applyEntrust(@Body RequestBody map);

    @POST("api/services/app/trading/CancelEntrust")
    Call<BaseModel> cancelEntrust(@Body RequestBody map);

    @GET("api/services/app/trading/GetMonthMatchRankingAsync")
    Call<GetMonthMatchRankingResponse> getMonthMatchRanking();

    /**
     * Takes no body, so the path alone identifies the request.
     */
    @POST("api/services/app/trading/ApplyFeeContractOfNewer")
    Call<CommonResultWithErrorResponse> applyFeeContractOfNewer();

    /**
     * Holdings for one contract, paged like the other lists.
     */
    @GET("api/services/app/trading/GetCurrentUserHoldings")
    Call<GetUserHoldingStockResponse> getCurrentUserHoldings(@Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("ContractId") int contractId);

    /**
     * Status filters the contracts; ContractListPresenter sends PageSize 10.
     */
    @GET("api/services/app/trading/GetCurrentUserContracts")
    Call<GetCurrentUserContractsResponse> getCurrentUserContracts(@Query("PageIndex") int pageIndex,
                                                                  @Query("PageSize") int pageSize,
                                                                  @Query("Status") int status);

    @GET("api/services/app/user/GetUserRecharges")
    Call<GetTopUpRecordResponse> getUserRecharges(@Query("PageIndex") int pageIndex,
                                                  @Query("PageSize") int pageSize);

    /**
     * WithdrawPresenter pages this list with PageSize 10.
     */
    @GET("api/services/app/user/GetUserWithdraws")
    Call<GetWithdrawCashRecordResponse> getUserWithdraws(@Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") int pageSize);

    /**
     * chargeType is sent in camel case as a query parameter.
     */
    @GET("api/services/app/product/GetAllByChargeType")
    Call<GetAllByChargeTypeResponse> getAllByChargeType(@Query("chargeType") int chargeType);
}
