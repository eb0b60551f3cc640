/*
 * Mutable message object: a sender sets type and whichever of nickename, img and city it carries,
 * and receivers read type first to know which fields matter. Fields left unset stay null, and type
 * defaults to 0.
 */
package com.fl.bhl.app.mode;

/**
 * EventBus message; type tells what it carries (see Contants).
 */
public class EventMode {
    private int type;
    private String nickename;
    private String img;
    private String city;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickename() {
        return nickename;
    }

    public void setNickename(String nickename) {
        this.nickename = nickename;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
