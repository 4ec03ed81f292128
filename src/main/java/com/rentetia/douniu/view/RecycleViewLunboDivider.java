package com.rentetia.douniu.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration for the carousel ("lunbo") lists. Only named as a field type so far, so it adds
 * no spacing of its own.
 */
public class RecycleViewLunboDivider extends RecyclerView.ItemDecoration {
}
