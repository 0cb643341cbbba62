package com.elrorex.mangakaklot.Lists;

/**
 * Plain holder with no Gson annotations, built only through its constructor.
 * Datebase.lastchapter_readed fills it from the newest history row with the mangaID as ID, the
 * title, the chapter number and an empty image. Field declarations come after the constructor, but
 * that order does not affect initialization.
 */
public class localdatahistory {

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

    private String ID;

    public localdatahistory(String id, String titel, String chapter, String image) {
        this.ID=id;
        this.Titel=titel;
        this.chapter=chapter;
        this.Image=image;
    }

    private String Titel;
    private String chapter;
    private String Image;
}
