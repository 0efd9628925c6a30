package com.obrilia.bojpurihdvideosongs.Api;

import org.json.JSONObject;

/**
 * onFailuer can receive a null response when offline or when the request or its reply fails.
 * showProgress and hideProgress are called only when a request is actually sent.
 */
public interface ServiceCallListner {
    void onSuccess(JSONObject response, String message);
    void onFailuer(JSONObject response, String message);
    void showProgress();
    void hideProgress();
}
