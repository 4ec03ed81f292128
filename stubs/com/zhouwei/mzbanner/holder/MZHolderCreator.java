/* Stand-in for MZBannerView (com.zhouwei.mzbanner), which isn't served: makes one MZViewHolder per banner page. */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
