/*
 * Holds one episode record parsed from JSON by Gson, with each field tied to its JSON key through
 * @SerializedName. ID, View and Like are ints, while the other fields, Deslike included, are
 * Strings. A key missing from the JSON leaves the field at 0 for ints and null for Strings.
 * Getters and setters only read and write these fields.
 */
package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

public class EpisodeList
{

    @SerializedName("type")
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Gson parses this as a number. A JSON value that is not numeric makes Gson throw a parse
     * error instead of storing it.
     */
    @SerializedName("ID")

    int ID;
    @SerializedName("Titel")

    String Titel;
    @SerializedName("SerieID")

    String SerieID;
    @SerializedName("eppnum")

    String eppnum;
    @SerializedName("Date")

    String Date;


    @SerializedName("Image")

    String Image;
    @SerializedName("View")

    int View;
    @SerializedName("Like")

    int Like;
    /**
     * Unlike Like just above, Deslike is a String, so a numeric JSON value is kept as its text.
     */
    @SerializedName("Deslike")

    String Deslike;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        this.Titel = titel;
    }

    public String getSerieID() {
        return SerieID;
    }

    public void setSerieID(String serieID) {
        this.SerieID = serieID;
    }

    public String getEppnum() {
        return eppnum;
    }

    public void setEppnum(String eppnum) {
        this.eppnum = eppnum;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getView() {
        return View;
    }

    public void setView(int view) {
        this.View = view;
    }

    public int getLike() {
        return Like;
    }

    public void setLike(int like) {
        this.Like = like;
    }

    public String getDeslike() {
        return Deslike;
    }

    public void setDeslike(String deslike) {
        this.Deslike = deslike;
    }
}
