/*
 * Data holder for one payment option; the fee, yuan and niubi amounts are all strings.
 */
package com.rentetia.douniu.bean;

public class PayStyle {
    public String m_fee;
    public String yuan;
    public String niubi;
    public String m_type;
}
