package com.elrorex.mangakaklot.Lists;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the update information returned for a package name. Version, UpdateLink and Update_statut
 * are all kept as the server's strings. No comparison or status meaning is computed here, so
 * callers must interpret the values.
 */
public class updatelist {

    @SerializedName("Version")
    private String Version;

    @SerializedName("UpdateLink")
    private String UpdateLink;

    @SerializedName("Update_statut")
    private String Update_statut;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getUpdateLink() {
        return UpdateLink;
    }

    public void setUpdateLink(String updateLink) {
        UpdateLink = updateLink;
    }

    public String getUpdate_statut() {
        return Update_statut;
    }

    public void setUpdate_statut(String update_statut) {
        Update_statut = update_statut;
    }
}
