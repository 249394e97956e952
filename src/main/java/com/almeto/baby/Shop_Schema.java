package com.almeto.baby;

/**
 * One Shop row: an app's name, a line about it and its link.
 */
public class Shop_Schema {

    private String name;
    private String text;
    private String link;

    /**
     * The fields are set only here and have no setters, so a row never changes once built.
     */
    public Shop_Schema(String name, String text, String link) {
        this.name = name;
        this.text = text;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
