package com.rentetia.douniu.bean;

/**
 * One channel handed to ChannelDaoInface.addCache. No caller reads any of its values yet.
 */
public class ChannelItem {
}
