/*
 * Replacement for the LikeButton library (stubs/, see README), which no reachable registry serves:
 * a tap toggles liked and tells the listener; liked shows red "Liked", not liked grey "Like".
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LikeButton extends TextView {
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(24, 16, 24, 16);
        setTextColor(Color.WHITE);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(Boolean status) {
        liked = status;
        setText(liked ? "Liked" : "Like");
        setBackgroundColor(liked ? Color.rgb(229, 57, 53) : Color.rgb(97, 97, 97));
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        onLikeListener = likeListener;
    }
}
