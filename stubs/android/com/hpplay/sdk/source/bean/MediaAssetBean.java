// Stand-in for the Lelink cast SDK's MediaAssetBean: the description shown with cast media.
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
    private String name;
    private String album;
    private String albumArtURI;
    private String actor;
    private String creator;

    public void setName(String name) {
        this.name = name;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumArtURI(String albumArtURI) {
        this.albumArtURI = albumArtURI;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
