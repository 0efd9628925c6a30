/*
 * Runs one Retrofit request when constructed and turns its outcome into ServiceCallListner
 * callbacks. It checks connectivity first: when offline it shows a toast and reports failure
 * without sending anything. When online it wraps the request in showProgress and hideProgress and
 * parses the reply as JSON. It then copies the paging fields into the static Constants and calls
 * onSuccess or onFailuer depending on the status string.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.obrilia.bojpurihdvideosongs.Constants;
import com.obrilia.bojpurihdvideosongs.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceCall {

    private Call<ResponseBody> mResponseBodyCall;
    private ServiceCallListner mServiceCallListner;
    private Activity mActivity;

    /**
     * The constructor sends the request at once; the fields must be assigned before serviceCall
     * runs because the callbacks read them.
     */
    public ServiceCall(Activity activity, Call<ResponseBody> responseBodyCall, ServiceCallListner serviceCallListner) {
        mResponseBodyCall = responseBodyCall;
        mServiceCallListner = serviceCallListner;
        mActivity = activity;
        serviceCall();
    }

    private void serviceCall() {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Unlike NetworkConnectivity, this check accepts any network type, including one that is
        // still connecting.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            mServiceCallListner.showProgress();
            mResponseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mServiceCallListner.hideProgress();
                    try {
                        Log.e("Response", response.toString());
                        // string() reads and closes the body, so the body can be consumed only
                        // once.
                        String responseString = response.body().string();
                        Log.e("Response", responseString);
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Expects {"response":[{"status":...}]} and uses only the first element. An
                        // error status (no body) or a missing key throws and lands in the catch,
                        // which reports onFailuer.
                        JSONObject responseObject = jsonObject.getJSONArray("response").getJSONObject(0);
                        String status = responseObject.getString("status");
                        String message = "";
                        if (responseObject.has("response_msg")) {
                            message = responseObject.getString("response_msg");
                        }
                        // A missing paging key becomes an empty string, so every parsed reply
                        // overwrites Constants. A reply without paging clears the values left by
                        // an earlier list request, which means Constants always holds the values
                        // of the latest reply.
                        String current_page = responseObject.has("current_page")?responseObject.getString("current_page"):"";
                        String total_count = responseObject.has("total_count")?responseObject.getString("total_count"):"";
                        String page_count = responseObject.has("page_count")?responseObject.getString("page_count"):"";
                        Constants.PageCount = page_count;
                        Constants.CurrentPage = current_page;
                        Constants.TotalCount = total_count;
                        // Only the exact lowercase string true counts as success; for example, a
                        // status of false or True goes to onFailuer with the parsed object and
                        // message.
                        if (status.equals("true")) {
                            mServiceCallListner.onSuccess(responseObject, message);
                        } else {
                            if (responseObject.has("screen_code")) {
                                String screenCode = responseObject.getString("screen_code");
                                if (screenCode.equals("1001")) {
                                    // screen code 1001 gets no extra handling
                                }
                            }
                            mServiceCallListner.onFailuer(responseObject, message);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A parse failure reports a null response and the exception message, which
                        // can itself be null.
                        mServiceCallListner.onFailuer(null, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure hides the progress and reports onFailuer with no response.
                    t.printStackTrace();
                    mServiceCallListner.hideProgress();
                    mServiceCallListner.onFailuer(null, t.getMessage());
                }
            });
        } else {
            // When offline, the toast and onFailuer both fire but showProgress is never called, so
            // listeners cannot assume that every failure follows a showProgress.
            Toast.makeText(mActivity, "Check your network connection", Toast.LENGTH_SHORT).show();
            mServiceCallListner.onFailuer(null,mActivity.getString(R.string.nonetwork));
        }
    }
}
