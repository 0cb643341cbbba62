/*
 * Gson fills the three fields from the JSON keys in the annotations, so the "Titel" key feeds
 * getTitle; nothing else sets them, and each getter returns its field as read.
 */
package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * One manga of the all_manga, Last_manga and keyword answers.
 */
public class lastmangalist {

    @SerializedName("ID")
    private String Id;

    @SerializedName("Titel")
    private String Title;

    @SerializedName("Image")
    private String Image;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getImage() {
        return Image;
    }
}
