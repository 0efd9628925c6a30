/*
 * Shows a long-duration snackbar over the activity's content view, recoloured with the accent
 * background and white text.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.obrilia.bojpurihdvideosongs.R;

public class SnackBarView {
    public void snackBarShow(Context context, String message) {
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        Snackbar snackbar = Snackbar
                .make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sb = snackbar.getView();
        sb.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        // snackbar_text is the Material library's id for the message TextView inside the snackbar
        // layout.
        TextView textView = sb.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        snackbar.show();
    }
}
