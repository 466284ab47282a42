/*
 * Dropdown popup that lists coach types by name and reports the tapped type. Its width is the
 * screen width minus 120 dp, and its height wraps the content. An inner RecyclerView adapter draws
 * the rows and has its own click listener. The popup registers a listener on it that forwards the
 * tap to the popup's own listener and closes the popup. updateData copies a new list into the
 * adapter and refreshes the popup.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.person.CoachTypeData;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CoachSelectPopWindow extends PopupWindow {

    private static final String TAG = "CoachSelectPopWindow";
    private Context context;
    private RecyclerView recyclerView;
    private CoachAdapter adapter;
    /**
     * The adapter keeps a reference to this first, empty list, and later updates fill that same
     * list instead of replacing it.
     */
    private List<CoachTypeData> dataList = new ArrayList<>();

    public CoachSelectPopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_common, null);
        setContentView(view);
        setWidth(DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0));
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new CoachAdapter(context, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(CoachTypeData typeData) {
                // Without a popup listener the tap is dropped and the popup stays open.
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(typeData);
                    dismiss();
                }
            }
        });
    }

    class CoachAdapter extends RecyclerView.Adapter<CoachAdapter.ViewHolder> {
        private Context context;
        private List<CoachTypeData> dataList;
        /**
         * This is separate from the outer popup's listener of the same name, and the outer
         * constructor is what sets it.
         */
        private OnItemClickListener mItemClickListener;

        public CoachAdapter(Context context, List<CoachTypeData> list) {
            this.context = context;
            this.dataList = list;
        }

        @NonNull
        @Override
        public CoachAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_coach_spinner, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull CoachAdapter.ViewHolder holder, int position) {
            // The listener captures the bound item instead of the position, so it reports the row
            // that was shown at bind time.
            CoachTypeData item = dataList.get(position);
            holder.tvName.setText(item.getCoachType());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(item);
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void updateData(List<CoachTypeData> list) {
            // Clears and refills the list the adapter already holds instead of swapping
            // references, then redraws all rows.
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    public void updateData(List<CoachTypeData> list) {
        // Only the popup's own field is repointed. The adapter copies the contents into its
        // original list, so later changes to the passed list do not show until updateData runs
        // again. update() then lets the popup resize to the new content.
        dataList = list;
        adapter.updateData(dataList);
        update();
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CoachTypeData typeData);
    }

}
