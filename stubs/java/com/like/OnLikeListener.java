/*
 * Replacement for the LikeButton library (stubs/, see README), which no reachable registry serves.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
