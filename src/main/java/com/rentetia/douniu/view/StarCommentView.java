/*
 * Shows a five-star rating: the constructor inflates a layout of five star images into this
 * LinearLayout, and setShowStarComment swaps each star's background between selected and
 * unselected drawables according to a count.
 */
package com.rentetia.douniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentetia.douniu.R;

public class StarCommentView extends LinearLayout {
    /**
     * Kept to load the star drawables from resources when the count changes.
     */
    Context mContext;
    ImageView ivStarFive;
    ImageView ivStarFour;
    ImageView ivStarThree;
    ImageView ivStarTwo;
    ImageView ivStarOne;

    public StarCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Passing this as the root attaches the inflated stars as children, so the lookups below
        // must run after it; each id has to exist in the layout or the field stays null and
        // setShowStarComment fails.
        LayoutInflater.from(context).inflate(R.layout.view_star_comment, this);
        ivStarFive = findViewById(R.id.iv_star_five);
        ivStarFour = findViewById(R.id.iv_star_four);
        ivStarThree = findViewById(R.id.iv_star_three);
        ivStarTwo = findViewById(R.id.iv_star_two);
        ivStarOne = findViewById(R.id.iv_star_one);
    }

    /**
     * Counts 1 to 5 select stars one up to the count and unselect the rest, so 3 after 5 shows
     * three selected. Counts above 5 select all five, and negative counts change nothing.
     */
    public void setShowStarComment(int starcount) {
        // Star one is never unselected here; only the zero case below does that, so any count of
        // one or more leaves it selected.
        if(starcount>=1){
            ivStarOne.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_select));
        }
        if(starcount>=2){
            ivStarTwo.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_select));
        }else if(starcount>=1){
            ivStarTwo.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
        }
        if(starcount>=3){
            ivStarThree.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_select));
        }else if(starcount>=1){
            ivStarThree.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
        }
        if(starcount>=4){
            ivStarFour.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_select));
        }else if(starcount>=1){
            ivStarFour.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
        }
        if(starcount>=5){
            ivStarFive.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_select));
        }else if(starcount>=1){
            ivStarFive.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
        }
        // Zero fails every check above, so it needs its own branch to clear all five stars.
        if(starcount==0){
            ivStarOne.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
            ivStarTwo.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
            ivStarThree.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
            ivStarFour.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
            ivStarFive.setBackground(mContext.getResources().getDrawable(R.drawable.remark_star_unselect));
        }
    }
}
