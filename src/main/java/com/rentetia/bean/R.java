package com.rentetia.bean;

/**
 * 自动生成的常量类
 */
public final class R {
    private R() {
    }
}
