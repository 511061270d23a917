/*
 * Declares the server endpoints for Retrofit: each method names a path under RetrofitClient's base
 * URL, sends its argument as a Gson-encoded JSON POST body and returns an unstarted Call that the
 * caller runs with execute or enqueue.
 */
package com.zenvetec.laxmim.api;

import com.zenvetec.laxmim.model.Basic_SendData;
import com.zenvetec.laxmim.model.DashboardResponse;
import com.zenvetec.laxmim.model.Forget_Response;
import com.zenvetec.laxmim.model.Forget_SendData;
import com.zenvetec.laxmim.model.LoginResponse;
import com.zenvetec.laxmim.model.Login_SendData;
import com.zenvetec.laxmim.model.MembershipSendData;
import com.zenvetec.laxmim.model.PaymentResponse;
import com.zenvetec.laxmim.model.PaymentSendData;
import com.zenvetec.laxmim.model.RegistrationResponse;
import com.zenvetec.laxmim.model.Registration_SendData;
import com.zenvetec.laxmim.model.TransferSendData;
import com.zenvetec.laxmim.model.UpdateResponse;
import com.zenvetec.laxmim.model.mpinResponse;
import com.zenvetec.laxmim.model.mpinsenddata;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's calls: each posts its send-data object as the JSON body.
 */
public interface api {

    /**
     * Several paths share answer types: whatsapp and withdraw read RegistrationResponse, and
     * login_check and login both read LoginResponse.
     */
    @POST("whatsapp")
    Call<RegistrationResponse> WHATSAPP(@Body TransferSendData data);

    @POST("login_check")
    Call<LoginResponse> LOGIN_CHECK(@Body Login_SendData data);

    @POST("login")
    Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body Login_SendData data);

    @POST("register")
    Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Body Registration_SendData data);

    @POST("forget")
    Call<Forget_Response> FORGET_RESPONSE_CALL(@Body Forget_SendData data);

    @POST("update")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData data);

    @POST("mpin")
    Call<mpinResponse> mpins(@Body mpinsenddata data);

    /**
     * Takes the user's name and token in Basic_SendData and returns the DashboardResponse that the
     * later screens read from.
     */
    @POST("dashboard")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData data);

    @POST("withdraw")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData data);

    @POST("payments")
    Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData data);
}
