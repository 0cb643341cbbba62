package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * One advertised app entry from the ADS_List_APK endpoint: name, image and link, all as strings.
 */
public class adslistada {
    @SerializedName("Name")

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    @SerializedName("Image")
    private String Image;
    @SerializedName("Link")
    private String Link;
}
