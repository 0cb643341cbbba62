package com.elrorex.mangakaklot.Lists;

/**
 * A favourite kept on the device, built from a favorit row.
 */
public class localdatalist {

    private String Id;
    private String Title;
    private String Image;

    /**
     * The arguments go in the order id, title, image, and each is kept as given.
     */
    public localdatalist(String id, String title, String image) {
        this.Id = id;
        this.Title = title;
        this.Image = image;
    }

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
