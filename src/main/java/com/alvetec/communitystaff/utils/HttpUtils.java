package com.alvetec.communitystaff.utils;

import com.alvetec.communitystaff.model.StaffResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts JSON to the staff server and parses its StaffResponse.
 */
public class HttpUtils {
    /** The staff server's base address; by default the stand-in server from stubs/. */
    public static String baseUrl = "http://localhost:8080/";
    // One client for all calls, so they share its connections and threads
    private static final OkHttpClient client = new OkHttpClient();

    interface StaffApi {
        @POST
        Call<StaffResponse> post(@Url String api, @Body RequestBody body);
    }

    /**
     * POSTs json to baseUrl plus api, such as "staff/money/txlog".
     */
    public static Call<StaffResponse> requestData(String api, String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return retrofit.create(StaffApi.class).post(api, body);
    }
}
