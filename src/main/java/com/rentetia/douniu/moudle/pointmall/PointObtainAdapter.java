/*
 * Lists either the point gains (type 1) or the spends (any other type) of a single DataDTO, with
 * "+" or "-" before each amount. getItemCount and onBindViewHolder both choose the list by mType,
 * so the row count and the bound rows always come from the same list. updateData switches the list
 * and redraws every row.
 */
package com.rentetia.douniu.moudle.pointmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.SunPointResult;

public class PointObtainAdapter extends RecyclerView.Adapter<PointObtainAdapter.PointObtainViewHolder> {

    private Context mContext;
    private int mType;
    /**
     * Held by reference from the activity's response, and read again on every bind.
     */
    SunPointResult.DataDTO dataDTO;

    public PointObtainAdapter(Context context,int type, SunPointResult.DataDTO dataO) {
        this.mContext = context;
        this.mType = type;
        this.dataDTO = dataO;
    }
    public void updateData(int type) {
        this.mType = type;
        // A full rebind is needed because the row count and every row's content change with the
        // mode.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public PointObtainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_point, parent, false);

        return new PointObtainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointObtainViewHolder holder, int position) {
        // position is below getItemCount for the same mode, so get(position) stays in range.
        if(mType == 1){
            SunPointResult.DataDTO.PointsIncrementsDTO dto =   dataDTO.pointsIncrements.get(position);
            holder.tvTitle.setText(dto.name);
            holder.tvTime.setText(dto.time);
            String numsr =  dto.pointsNum;
            holder.tvPoint.setText("+"+dto.pointsNum);
        }else{
            SunPointResult.DataDTO.PointsSpendsDTO dto =   dataDTO.pointsSpends.get(position);
            holder.tvTitle.setText(dto.name);
            holder.tvTime.setText(dto.time);
            String numsr =  dto.pointsNum;
            holder.tvPoint.setText("-"+dto.pointsNum);
        }

    }

    @Override
    public int getItemCount() {
        if(mType == 1){
            // A null list gives zero rows, so nothing is bound for it.
            return dataDTO.pointsIncrements == null ? 0 : dataDTO.pointsIncrements.size();
        }else{
            return dataDTO.pointsSpends == null ? 0 : dataDTO.pointsSpends.size();
        }
    }

    /**
     * Looks up the three text views once per created row so that binding only sets text.
     */
    class PointObtainViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvPoint;

        public PointObtainViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPoint = itemView.findViewById(R.id.tv_point);
        }
    }

}
