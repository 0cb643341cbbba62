package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one image string per element of the chapter-reading response, with the Image key.
 */
public class chapterlist {

    @SerializedName("Image")

    private String Image;



    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
