package com.rentetia.douniu.bean.living;

/**
 * One entry of LivingContent.pl_list. No caller reads any of its values yet.
 */
public class LivingInteract {
}
