/*
 * Holds the single Like count from the view call's reply, mapped onto LikeCount.
 */
package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeList {

    @SerializedName("Like")
    @Expose
    private int LikeCount;

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }
}
