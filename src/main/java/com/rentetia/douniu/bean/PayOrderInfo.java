package com.rentetia.douniu.bean;

/**
 * One entry of PayListResult.pay_order. No caller reads any of its values yet.
 */
public class PayOrderInfo {
}
