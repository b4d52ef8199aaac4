/*
 * A single image link held for database mapping; the empty constructor and the getter/setter pair
 * let it be filled field by field.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

public class Image_Sample {

    private String img_link_3D;

    public Image_Sample(){

    }

    public Image_Sample(String img_link_3D) {
        this.img_link_3D=img_link_3D;
    }

    public String getImg_link_3D() {
        return img_link_3D;
    }

    public void setImg_link_3D(String img_link_3D) {
        this.img_link_3D = img_link_3D;
    }
  }
