package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one post from getpost, with an int ID, a title, an image and the post body. Gson fills
 * each field from its annotated key, whatever the declaration order.
 */
public class postlists {
    @SerializedName("ID")

    private int ID;
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }




    @SerializedName("Titel")

    private String Titel;

    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        Titel = titel;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getContenet() {
        return contenet;
    }

    public void setContenet(String contenet) {
        this.contenet = contenet;
    }

    /**
     * The body's key and field are both spelled contenet, so renaming either one alone would leave
     * the field null.
     */
    @SerializedName("Image")

    private String Image;
    @SerializedName("contenet")

    private String contenet;
}
