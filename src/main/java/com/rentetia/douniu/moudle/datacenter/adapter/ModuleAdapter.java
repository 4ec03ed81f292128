/*
 * Shows the data-center home modules as icon-and-title tiles and sends a tap on each tile to a
 * matching screen. The constructor keeps the caller's list of ModelListBean. onCreateViewHolder
 * inflates one tile layout per holder. onBindViewHolder fills the tile from the bean at that
 * position and attaches a click listener keyed by the bean's sdcmType. A type with no matching
 * case leaves the tap with no effect. The list is read on every bind and count, so the caller's
 * changes appear once the adapter is notified.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.bean.datacenter.DataCenterModelListBean;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.BigTradeActivity;
import com.rentetia.douniu.moudle.datacenter.DragonListActivity;
import com.rentetia.douniu.moudle.datacenter.FundFlowListActivity;
import com.rentetia.douniu.moudle.datacenter.LimitRelieveActivity;
import com.rentetia.douniu.moudle.datacenter.MarginTradeActivity;
import com.rentetia.douniu.moudle.datacenter.NewStockBuyActivity;
import com.rentetia.douniu.moudle.datacenter.NoticeActivity;
import com.rentetia.douniu.moudle.datacenter.ShareBonusActivity;
import com.rentetia.douniu.moudle.datacenter.StockSearchActivity;
import com.rentetia.douniu.moudle.datacenter.StopStartMarketActivity;
import com.rentetia.douniu.moudle.stockselect.StockSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder>{
    private static final String TAG = "ModuleAdapter";
    Context mContext;
    /**
     * The default empty list is replaced in the constructor by the caller's list, which is kept by
     * reference rather than copied.
     */
    List<DataCenterModelListBean.ModelListBean> mList=new ArrayList<DataCenterModelListBean.ModelListBean>();

    public ModuleAdapter(Context context, List<DataCenterModelListBean.ModelListBean> optionalBeans){
        this.mContext = context;
        this.mList=optionalBeans;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 初始化item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_data_center_home_module, parent, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        // 设置数据
        final DataCenterModelListBean.ModelListBean bean = mList.get(position);
        holder.textView.setText(bean.sdcmName);
        // Glide ties the request to mContext and loads whatever sdcmIconPath holds into the
        // recycled ImageView; a new request on the same view replaces the one from its previous
        // bind.
        Glide.with(mContext).load(bean.sdcmIconPath).into(holder.imageView);
        // The type is copied into a final local so the anonymous listener captures this bean's
        // value. Each bind installs a fresh listener, so a recycled tile routes by its current
        // bean, not the one it showed before.
        final String type = bean.sdcmType;
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching uses exact string equality. A type with no case here falls through
                // every branch, and the tap does nothing.
                switch (type){
                    //新股申购
                    case "m1033":
                        // Each case builds an explicit Intent for one screen and starts it from
                        // mContext with no flags or request code.
                        Intent intent = new Intent(mContext, NewStockBuyActivity.class);
                        mContext.startActivity(intent);
                        break;
                    //快讯
                    case "m1034":
                        Intent intentKx = new Intent(mContext, NoticeActivity.class);
                        // The two NoticeActivity cases open the same screen, and the title_name
                        // extra is the only thing that differs between them.
                        intentKx.putExtra("title_name", "快讯");
                        mContext.startActivity(intentKx);
                        break;
                    //公告
                    case "m1009":
                        Intent intent3 = new Intent(mContext, NoticeActivity.class);
                        intent3.putExtra("title_name", "公告");
                        mContext.startActivity(intent3);
                        break;


                    //停复牌
                    case "m1023":
                        Intent intent2 = new Intent(mContext, StopStartMarketActivity.class);
                        mContext.startActivity(intent2);
                        break;
                    //大宗交易
                    case "m1024":
                        Intent intentDZJY = new Intent(mContext, BigTradeActivity.class);
                        mContext.startActivity(intentDZJY);
                        break;
                    //龙虎榜
                    case "m1025":
                        Intent intent3DZJY = new Intent(mContext, DragonListActivity.class);
                        mContext.startActivity(intent3DZJY);
                        break;
                    //融资融券
                    case "m1026":
                        Intent intent4DZJY = new Intent(mContext, MarginTradeActivity.class);
                        mContext.startActivity(intent4DZJY);
                        break;
                    //分红
                    case "m1027":
                        Intent intent5DZJY = new Intent(mContext, ShareBonusActivity.class);
                        mContext.startActivity(intent5DZJY);
                        break;
                    //解除限售
                    case "m1028":
                        Intent intent11 = new Intent(mContext, LimitRelieveActivity.class);
                        mContext.startActivity(intent11);
                        break;
                    //个股搜索
                    case "m1035":
                        Intent intentStockSearch = new Intent(mContext, StockSearchActivity.class);
                        // Stock search takes its title from the module's own sdcmName instead of a
                        // fixed string, so the passed title is whatever name the server sent for
                        // this tile.
                        intentStockSearch.putExtra("title_name", bean.sdcmName);
                        mContext.startActivity(intentStockSearch);
                        break;
                    //资金流入
                    case "m1032":
                        Intent intentFundFlow = new Intent(mContext, FundFlowListActivity.class);
                        mContext.startActivity(intentFundFlow);
                        break;
                    case "m1037":  //选股结果
                        Intent intentXG = new Intent(mContext, StockSelectActivity.class);
                        mContext.startActivity(intentXG);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the caller's list, so a tile exists for every bean, including
        // beans whose type has no screen.
        return mList.size();
    }

    class ModuleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;

        ImageView imageView;

        TextView textView;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three ids are looked up once per holder so binding does not repeat findViewById.
            // ll is the container that receives the click listener, so taps on the icon or title
            // reach it.
            linearLayout = itemView.findViewById(R.id.ll);
            imageView = itemView.findViewById(R.id.icon);
            textView = itemView.findViewById(R.id.title);
        }
    }

}
