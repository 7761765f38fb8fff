/*
 * Shows a list of orders, one row per order, each with its ID, a status label, the total, a nested
 * list of the order's gifts and a set of action buttons. onBindViewHolder picks which buttons are
 * visible from the status string, builds a new PersonAdapter2 for the row's gifts, and wires the
 * detail button to post a StartBrotherEvent carrying a DdDetailFragment through EventBus. The four
 * action buttons of every row share the single MyClickListener passed to the constructor.
 * myDataSetChanged swaps the backing list and redraws all rows.
 */
package com.brivelin.mjmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.four.DdDetailFragment;
import com.brivelin.mjmk.ui.model.UserGetOrderList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonAdapter extends RecyclerView.Adapter {

            Context _context;
            private static final String TAG = PersonAdapter.class.getSimpleName();
            private OnRecyclerViewListener onRecyclerViewListener;
            /**
             * Non-null after construction because the constructor substitutes an empty list;
             * myDataSetChanged stores whatever it is given without that substitution.
             */
            private List<UserGetOrderList.DataBeanXX.DataBeanX> list;
            /**
             * One listener instance for every action button of every row, so it receives only the
             * clicked view and has to tell the buttons apart itself, for example by view ID.
             */
            private MyClickListener mListener;

            public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
                        this.onRecyclerViewListener = onRecyclerViewListener;
            }

            public PersonAdapter(Context context,List<UserGetOrderList.DataBeanXX.DataBeanX> list,MyClickListener listener) {
                        _context=context;
                        // A null list becomes an empty one, so getItemCount returns 0 and the list
                        // shows no rows.
                        if(list==null){
                                    this.list=new ArrayList<>();
                        }else{
                                    this.list = list;
                        }
                        this.mListener = listener;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                        // Inflating with a null parent drops the layout root's own layout params,
                        // which is why full-width, wrap-content params are set by hand on the next
                        // two lines.
                        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dbinfo_item, null);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(lp);
                        return new PersonViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                        final PersonViewHolder holder = (PersonViewHolder) viewHolder;
                        holder.position = position;
                        // Final so the detail button's anonymous listener captures this row's
                        // order rather than reading the list again on click.
                        final UserGetOrderList.DataBeanXX.DataBeanX data=list.get(position);

                        // The order ID is shown after a fixed prefix label.
                        holder.item_shopname_order.setText("订单编号："+data.getOrderID());
                        // Status is compared as the strings "0" to "6", and each value picks a
                        // label and the buttons to show. getStatus() must not return null, or
                        // equals throws. A reused row first hides the buttons of its last order.
                        holder.btn_pay_order.setVisibility(View.GONE);
                        holder.btn_del_order.setVisibility(View.GONE);
                        holder.btn_qrsh_order.setVisibility(View.GONE);
                        holder.btn_pj_order.setVisibility(View.GONE);
                        if(data.getStatus().equals("0")){
                                    holder.item_status_order.setText("已取消");
                                    holder.btn_del_order.setVisibility(View.VISIBLE);
                        }else if(data.getStatus().equals("1")){
                                    holder.item_status_order.setText("待付款");
                                    holder.btn_pay_order.setVisibility(View.VISIBLE);
                        }else if(data.getStatus().equals("2")){
                                    holder.item_status_order.setText("待发货");
                                    holder.btn_qrsh_order.setVisibility(View.VISIBLE);
                                    holder.btn_del_order.setVisibility(View.GONE);
                        }else if(data.getStatus().equals("3")){
                                    holder.item_status_order.setText("待评价");
                                    holder.btn_pj_order.setVisibility(View.VISIBLE);
                        }else if(data.getStatus().equals("4")){
                                    holder.item_status_order.setText("退款");
                        }else if(data.getStatus().equals("5")){
                                    holder.item_status_order.setText("完成");
                                    holder.btn_pj_order.setVisibility(View.VISIBLE);
                        }else if(data.getStatus().equals("6")){
                                    holder.item_status_order.setText("关闭");
                        }
                        // The total shown is getTotalMeibao appended to a fixed prefix label.
                        holder.item_total_order.setText("合计："+data.getTotalMeibao());
                        // Every bind creates a fresh layout manager and gift adapter, so a
                        // recycled row never shows the previous order's gifts; getGift() has to be
                        // non-null here.
                        holder.mlv_order.setLayoutManager(new LinearLayoutManager(_context));
                        PersonAdapter2 giftAdapter=new PersonAdapter2(_context,data.getGift().getData());
                        holder.mlv_order.setAdapter(giftAdapter);
                        holder.btn_order_detail.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view) {
                                                // The new fragment gets the order ID, its gift list
                                                // and its status; whichever subscriber handles
                                                // StartBrotherEvent decides how it is opened.
                                                EventBus.getDefault().post(new StartBrotherEvent(DdDetailFragment.newInstance(data.getOrderID(),data.getGift().getData(),data.getStatus())));
                                    }
                        });
                        // All four buttons get the same listener whether visible or not; no row
                        // position is attached, so the listener cannot learn the order from this
                        // call alone.
                        holder.btn_pay_order.setOnClickListener(mListener);
                        holder.btn_del_order.setOnClickListener(mListener);
                        holder.btn_qrsh_order.setOnClickListener(mListener);
                        holder.btn_pj_order.setOnClickListener(mListener);
            }

            /**
             * Keeps the caller's list reference without copying, then redraws every row through
             * notifyDataSetChanged rather than per-item updates.
             */
            public void myDataSetChanged(List<UserGetOrderList.DataBeanXX.DataBeanX> list) {
                        this.list = list;
                        notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                        return list.size();
            }



            public interface OnRecyclerViewListener {
                        void onItemClick(int position);

                        boolean onItemLongClick(int position);
            }

            /**
             * Lets callers implement only myOnClick; onClick forwards the clicked view to it
             * unchanged.
             */
            public abstract static class MyClickListener implements View.OnClickListener{

                        public MyClickListener(){
                        }
                        @Override
                        public void onClick(View v) {
                                    myOnClick(v);
                        }

                        public abstract void myOnClick(View view);


            }

            /**
             * Looks up every row widget once when the holder is created, so each bind reuses the
             * references instead of calling findViewById again.
             */
            class PersonViewHolder extends RecyclerView.ViewHolder{
                        public  int position;

                        public TextView item_shopname_order,item_status_order,item_total_order;
                        public Button btn_order_detail,btn_del_order,btn_qrsh_order,btn_pj_order,btn_pay_order;
                        public RecyclerView mlv_order;
                        public PersonViewHolder(View itemView) {
                                    super(itemView);
                                    mlv_order=(RecyclerView) itemView.findViewById(R.id.mlv_order);
                                    item_shopname_order=(TextView) itemView.findViewById(R.id.item_shopname_order);
                                    item_status_order=(TextView) itemView.findViewById(R.id.item_status_order);
                                    item_total_order=(TextView) itemView.findViewById(R.id.item_total_order);
                             btn_order_detail=(Button) itemView.findViewById(R.id.btn_order_detail);
                             btn_del_order=(Button) itemView.findViewById(R.id.btn_del_order);
                             btn_qrsh_order=(Button) itemView.findViewById(R.id.btn_qrsh_order);
                             btn_pj_order=(Button) itemView.findViewById(R.id.btn_pj_order);
                             btn_pay_order=(Button) itemView.findViewById(R.id.btn_pay_order);



                        }
            }


}
