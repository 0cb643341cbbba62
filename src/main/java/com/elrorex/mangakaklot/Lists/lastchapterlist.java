package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Serves two sources. Gson fills it from the chapter-list responses, and Datebase.allhistory
 * builds it with the stored mangaID as ID, the chapter number and an empty image. Gson can create
 * instances without a no-argument constructor, so the four-argument constructor is what local code
 * uses.
 */
public class lastchapterlist {

    @SerializedName("ID")

    private String ID;
    @SerializedName("Titel")

    private String Titel;
    /**
     * The JSON key is chapter, while the history table stores the same value in its chapternum
     * column.
     */
    @SerializedName("chapter")

    private String chapter;
    @SerializedName("Image")

    private String Image;

    public lastchapterlist(String id, String titel, String chapter, String image) {
        this.ID=id;
        this.Titel=titel;
        this.chapter=chapter;
        this.Image=image;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        Titel = titel;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
