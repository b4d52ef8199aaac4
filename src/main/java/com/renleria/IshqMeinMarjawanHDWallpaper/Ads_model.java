package com.renleria.IshqMeinMarjawanHDWallpaper;

/**
 * Firebase model of a promoted app under "Appw": image link, name and package id, mapped through the
 * no-argument constructor and the getters and setters.
 */
public class Ads_model {

    private String img_link;
    private String name;
    private String pacage;

    /**
     * Firebase needs this no-argument constructor to create the object before it fills the fields
     * through the setters.
     */
    public Ads_model(){

    }

    public String getImg_link() {
        return img_link;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Firebase maps by getter name, so this must match the "pacage" key in the data.
     */
    public String getPacage() {
        return pacage;
    }

    public void setPacage(String pacage) {
        this.pacage = pacage;
    }
}
