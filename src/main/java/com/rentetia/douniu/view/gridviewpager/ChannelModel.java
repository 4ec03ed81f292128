package com.rentetia.douniu.view.gridviewpager;

/**
 * One icon of the home channel grid: its label and its picture address.
 */
public class ChannelModel {
    public String name;
    public String image;

    public ChannelModel(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
