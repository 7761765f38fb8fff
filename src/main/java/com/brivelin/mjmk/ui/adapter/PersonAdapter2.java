/*
 * Lists the gifts of one order, one row per gift with its icon, a meibao price label and its name;
 * PersonAdapter creates one of these for each order row. Each view holder listens for short and
 * long clicks on the whole row and forwards them, with the last bound position, to an optional
 * OnRecyclerViewListener set through setOnRecyclerViewListener. The list given at construction is
 * kept by reference and read on every count and bind.
 */
package com.brivelin.mjmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.model.UserGetOrderList;
import com.brivelin.mjmk.ui.utils.GlideImgManager;

import java.util.List;

public class PersonAdapter2 extends RecyclerView.Adapter {

            Context _context;
            private static final String TAG = PersonAdapter2.class.getSimpleName();
            private OnRecyclerViewListener onRecyclerViewListener;
            private List<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean> list;
            public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
                        this.onRecyclerViewListener = onRecyclerViewListener;
            }
            /**
             * No null substitution here, unlike PersonAdapter, so the list must be non-null before
             * getItemCount is first called.
             */
            public PersonAdapter2(Context context,List<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean> list) {
                        _context=context;
                        this.list = list;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                        // A null parent drops the layout root's params, so width and height are
                        // set explicitly right after inflating.
                        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item, null);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(lp);
                        return new PersonViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                        PersonViewHolder holder = (PersonViewHolder) viewHolder;
                        // Refreshed on every bind so a reused holder reports its current row to
                        // the click handlers, not the row it showed before.
                        holder.position = position;
                        UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean data=list.get(position);
                        // The icon is loaded into the row's ImageView through GlideImgManager.
                        GlideImgManager.loadImage(_context,data.getIcon(), holder.item_image_order);
                        // The price shown is getMeibao appended to a fixed prefix label.
                        holder.item_price_order.setText("美宝："+data.getMeibao());
                        holder.item_title_order.setText(data.getName());
            }


            @Override
            public int getItemCount() {
                        return list.size();
            }



            class PersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
                        public  int position;

                        public LinearLayout ddlayout;
                        public ImageView item_image_order;
                        public TextView item_price_order,item_title_order;
                        public PersonViewHolder(View itemView) {
                                    super(itemView);
                                    ddlayout=(LinearLayout) itemView.findViewById(R.id.ddlayout);
                                   item_image_order = (ImageView) itemView.findViewById(R.id.item_image_order);
                                    item_price_order=(TextView) itemView.findViewById(R.id.item_price_order);
                                    item_title_order=(TextView) itemView.findViewById(R.id.item_title_order);
                                    // Listeners are attached once per holder and read
                                    // onRecyclerViewListener only at click time, so a listener set
                                    // after rows exist still receives clicks.
                                    itemView.setOnClickListener(this);
                                    itemView.setOnLongClickListener(this);
                        }

                        /**
                         * 短按点击事件
                         * @param v
                         */
                        @Override
                        public void onClick(View v) {
                                    // With no listener set, a short click does nothing.
                                    if (onRecyclerViewListener != null) {
                                                onRecyclerViewListener.onItemClick(position);
                                    }
                        }

                        /**
                         * 长按点击事件
                         * @param v
                         */
                        @Override
                        public boolean onLongClick(View v) {
                                    // The listener's return value decides whether the long press
                                    // is consumed; with no listener, false leaves it unconsumed.
                                    if (onRecyclerViewListener != null) {
                                                return onRecyclerViewListener.onItemLongClick(position);
                                    }
                                    return false;
                        }
            }
            /**
             * onItemClick receives the bound row index; onItemLongClick returns true to consume
             * the long press.
             */
            public interface OnRecyclerViewListener {
                        void onItemClick(int position);

                        boolean onItemLongClick(int position);
            }

}
