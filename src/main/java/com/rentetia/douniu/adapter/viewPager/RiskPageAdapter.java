/*
 * Drives a questionnaire in a NoScrollViewPager, with one page per question. Each page inflates a
 * layout holding a title, previous and next buttons, and a RecyclerView of answer options backed
 * by RiskAdapter. Tapping an option stores its id in that question's slot of strList and marks the
 * question checked. The next button refuses to move until the question is checked. On the last
 * page it joins every slot into one answer string, starts ActivityMyselfRvaluateResult with it as
 * the "answer" extra, and finishes the activity. mCount holds the highest question number answered
 * so far, which testNum returns.
 */
package com.rentetia.douniu.adapter.viewPager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.myself.authentication.ActivityMyselfRvaluateResult;
import com.rentetia.douniu.adapter.recycleView.RiskAdapter;
import com.rentetia.douniu.bean.risk.RiskTestBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.NoScrollViewPager;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RiskPageAdapter extends PagerAdapter{
    private Activity activity;
    private List<RiskTestBean.RiskTest> list;
    private List<String> strList = new ArrayList<>();//采用逗号分割拼接哪个分数点的答案
    private NoScrollViewPager viewPager;
    /**
     * Receives the joined slots when the last page's next button is pressed.
     */
    private StringBuilder stringBuilder = new StringBuilder("");
    /**
     * Highest 1-based question number on which an option was tapped; it stays 0 until the first
     * tap.
     */
    private int mCount = 0;
    public RiskPageAdapter(Activity activity, List<RiskTestBean.RiskTest> list, NoScrollViewPager viewPager){
        this.activity = activity;
        this.list = list;
        this.viewPager = viewPager;
        // One empty slot is pre-filled per question so that strList.set(position, …) in the option
        // handler always has an index to write to. This loop needs a non-null list, even though
        // getCount tolerates null.
        for(int i=0;i<list.size();i++){
            strList.add("");
        }
    }
    @Override
    public int getCount() {
        if(list != null)
            return list.size();
        return 0;
    }

    public int testNum(){

        return mCount;

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * @return 返回创建的页面对象
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view  = View.inflate(activity, R.layout.layout_risk_pager,null);

        TextView tv_title = view.findViewById(R.id.tv_risk_title);
        TextView tv_last = view.findViewById(R.id.last);
        TextView tv_next = view.findViewById(R.id.next);
        // s is the 1-based question number as text and is compared as a string. For example,
        // position 2 of 5 gives "3", a title of "3.<title>" and a next label of "下一题 (3/5）".
        String s = (position+1) +"";
        tv_title.setText(s+"."+list.get(position).riskTitle);
        // The first page hides the previous button. The last page relabels next as the finish
        // action. Middle pages show both buttons with a progress label.
        if("1".equals(s)){
            tv_last.setVisibility(View.GONE);
        }else {
            if(s.equals(list.size()+"")){
                tv_next.setText("完成, 查看结果");
            }else {
                tv_last.setVisibility(View.VISIBLE);
                tv_next.setText("下一题 ("+s+"/"+list.size()+"）");
            }

        }

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isChecked flag on the shared bean is set only by the option handler below,
                // so the user must pick an answer before moving on.
                if (!list.get(position).isChecked){
                    ToastUtils.toastMessage("请先选择");
                    return;
                }else {
                    if (position + 1 < list.size()) {
                        viewPager.setCurrentItem(position + 1);
                    }

                    // On the last page nothing is scrolled; the answers are assembled and handed
                    // off instead.
                    if((position+1) == list.size()){

                        // Slots are appended in question order. Slot 0 carries no comma and later
                        // slots start with one, so ids 4, 7 and 9 produce "4,7,9". The activity
                        // starts only once, when i reaches the last index, after every slot has
                        // been appended.
                        for(int i = 0;i<list.size();i++){
                            stringBuilder.append(strList.get(i));

                            if(i == list.size()-1){
                                Intent intent = new Intent(ContextUtil.getContext(), ActivityMyselfRvaluateResult.class);
                                intent.putExtra("answer",stringBuilder.toString());
                                activity.startActivity(intent);
                                // Zero animation resources turn off the transition. finish() drops
                                // the questionnaire from the back stack.
                                activity.overridePendingTransition(0, 0);
                                activity.finish();
                            }

                        }

                    }
                }

            }
        });

        tv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0){
                    viewPager.setCurrentItem(position -1);
                }
            }
        });

        RecyclerView rv = view.findViewById(R.id.rv_risk_content);

        final RiskAdapter adapter = new RiskAdapter(activity,list.get(position).riskItemList);

        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));

        rv.setAdapter(adapter);

        adapter.setOnRiskClick(new RiskAdapter.onRiskClick() {
            @Override
            public void onRiskItemClick(int fPos) {

                // mCount only ever grows, so going back to an earlier question does not lower it.
                int num = position+1;

                if(num>mCount){

                    mCount = num;
                }

                // 清空当前的选中状态
                for(int i=0; i<adapter.getItemCount(); i++){
                    View view1 = rv.getChildAt(i);
                    RiskAdapter.ViewHolder viewHolder = (RiskAdapter.ViewHolder) rv.getChildViewHolder(view1);
                    viewHolder.getIv().setImageResource(R.drawable.icon_no_select);
                }
                // 点击的item对应的view
                View itemView = rv.getChildAt(fPos);
                RiskAdapter.ViewHolder itemViewHolder = (RiskAdapter.ViewHolder) rv.getChildViewHolder(itemView);
                itemViewHolder.getIv().setImageResource(R.drawable.iv_red_select);

                adapter.notifyDataSetChanged();

                // The first answer is stored bare and later ones get a leading comma, which yields
                // the comma-separated string built above. Tapping another option on the same page
                // overwrites the slot, so only the last choice per question is kept.
                if(position == 0){

                    strList.set(0,list.get(position).riskItemList.get(fPos).riskItemId + "");

                }else{

                    strList.set(position,"," + list.get(position).riskItemList.get(fPos).riskItemId + "");

                }
                list.get(position).isChecked = true;


            }
        });

        container.addView(view);

        return view;

    }

    /**
     * @param object  销毁的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the inflated page view from instantiateItem, so it is removed as a View.
        container.removeView((View)object);
    }

}
