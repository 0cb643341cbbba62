/*
 * Holds two int values, SerieID and Video, read from their JSON keys. Gson maps them by
 * annotation, so it does not matter that Video is declared last.
 */
package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

public class Moviesvideo {
    @SerializedName("SerieID")
    private int SerieID;

    public int getSerieID() {
        return SerieID;
    }

    public void setSerieID(int serieID) {
        SerieID = serieID;
    }

    public int getVideo() {
        return Video;
    }

    public void setVideo(int video) {
        Video = video;
    }

    @SerializedName("Video")
    private int Video;
}
