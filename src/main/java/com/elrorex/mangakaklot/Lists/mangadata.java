package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the detail record for one manga returned by getmanga. Every field is a public String and
 * also has a getter and setter, so callers can use either. Gson's String handling also accepts
 * JSON numbers, so counts such as View, Like and Rating arrive as their textual form and any
 * numeric use needs parsing. Fields missing from the response stay null.
 */
public class mangadata {

    /**
     * The JSON key ID is upper case while the field is lower case, and the annotation bridges the
     * difference.
     */
    @SerializedName("ID")

    public String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        Titel = titel;
    }

    public String getAlternative() {
        return Alternative;
    }

    public void setAlternative(String alternative) {
        Alternative = alternative;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getView() {
        return View;
    }

    public void setView(String view) {
        View = view;
    }

    public String getGenres() {
        return Genres;
    }

    public void setGenres(String genres) {
        Genres = genres;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getLike() {
        return Like;
    }

    public void setLike(String like) {
        Like = like;
    }

    public String getDeslike() {
        return deslike;
    }

    public void setDeslike(String deslike) {
        this.deslike = deslike;
    }

    @SerializedName("Titel")

    public String Titel;
    @SerializedName("Alternative")

    public String Alternative;
    @SerializedName("Author")

    public String Author;
    /**
     * View is a String here but an int in EpisodeList, so the same key can hold different Java
     * types in different models.
     */
    @SerializedName("View")

    public String View;
    @SerializedName("Genres")

    public String Genres;
    @SerializedName("Rating")

    public String Rating;
    /**
     * The key casing must match the server exactly, and summary is lower case unlike most other
     * keys here.
     */
    @SerializedName("summary")

    public String summary;
    @SerializedName("Image")

    public String Image;
    @SerializedName("Like")

    public String Like;
    /**
     * The key is lower-case deslike here, while EpisodeList reads Deslike with a capital D.
     */
    @SerializedName("deslike")

    public String deslike;
}
