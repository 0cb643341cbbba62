package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Describes the advertisement dialog returned for a package name. The Java names do not always
 * match the keys: Image is filled from ADS_Dialog_image and url from ADS_Dialog_url. The status is
 * kept as the raw string the server sends.
 */
public class dialogads {
    @SerializedName("ADS_Dialog_statut")

    private String ADS_Dialog_statut;
    @SerializedName("ADS_Dialog_image")

    private String Image;

    public String getADS_Dialog_statut() {
        return ADS_Dialog_statut;
    }

    public void setADS_Dialog_statut(String ADS_Dialog_statut) {
        this.ADS_Dialog_statut = ADS_Dialog_statut;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SerializedName("ADS_Dialog_url")
    private String url;
}
