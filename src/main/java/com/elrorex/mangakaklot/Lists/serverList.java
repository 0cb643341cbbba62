package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one video source entry with an int Id, a series ID, an episode number, a video URL and a
 * season. The fields are package-private, so classes in this package can read them directly as
 * well as through the getters. Gson maps the JSON key ID onto the field Id through its annotation.
 */
public class serverList {
    @SerializedName("ID")

    int Id;
    @SerializedName("SerieID")

    String SerieID;


    @SerializedName("eppnum")

    String eppnum;

    @SerializedName("vdurl")

    String vdurl;


    /**
     * Saison is kept as a String even though it is a season number, so ordering by it compares
     * text unless it is parsed first.
     */
    @SerializedName("Saison")
    String Saison;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getVdurl() {
        return vdurl;
    }

    public void setVdurl(String vdurl) {
        this.vdurl = vdurl;
    }

    public String getEppnum() {
        return eppnum;
    }

    public void setEppnum(String eppnum) {
        this.eppnum = eppnum;
    }

    public String getSaison() {
        return Saison;
    }

    public void setSaison(String saison) {
        Saison = saison;
    }

    public String getSerieID() {
        return SerieID;
    }

    public void setSerieID(String serieID) {
        SerieID = serieID;
    }


}
