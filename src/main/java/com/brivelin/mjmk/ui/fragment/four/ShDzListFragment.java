/*
 * Shows the signed-in user's saved delivery addresses and lets the user add, edit or delete them
 * and mark one as the default. When opened with selpos 1, it also lets the user pick one address
 * and return it to the caller. The list is fetched after the enter animation ends and again
 * whenever the add/edit screen returns. showView puts each response into both datalist and the
 * adapter, and the default-checkbox handler walks datalist. All three server calls post to the
 * same endpoint with a service name and a JSON cipherText; their replies come back through
 * onSucceed, told apart by the what codes 6, 20 and 21.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CustomerGetAddressList;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class ShDzListFragment extends BaseFragment implements HttpListener<JSONObject> {

    @BindView(R.id.shdzlist_recyclerview)
    RecyclerView shdzlist_recyclerview;
    @BindView(R.id.shdzrayout)
    RelativeLayout shdzrayout;
    @BindView(R.id.tjxdz)
    Button tjxdz;
    @BindView(R.id.titlebar)
    BGATitleBar titlebar;
    Unbinder unbinder;

    /**
     * Status last sent for the default flag: "1" when the box was checked, "0" when it was
     * cleared; it is written only in the checkbox handler.
     */
    private String DEFAULT_STATUS;

    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Null until the first list reply reaches showView; the checkbox handler edits its beans
     * before asking the adapter to redraw.
     */
    private List<CustomerGetAddressList.DataBeanX.DataBean> datalist;
    /**
     * 1 puts the screen in picking mode, where tapping a row returns that address; any other value
     * leaves rows for managing only.
     */
    private int selpos;

    /**
     * selpos is stored on the instance and in the arguments; onViewCreated reads it back from the
     * arguments, which Android restores when it recreates the fragment while the plain field is
     * lost.
     */
    public static ShDzListFragment newInstance(int selpos) {

        Bundle args = new Bundle();
        ShDzListFragment fragment = new ShDzListFragment();
        fragment.selpos = selpos;
        args.putInt("selpos", selpos);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shdzlistfragment, container, false);
        // Kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        titlebar.setTitleText("收货地址");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selpos = getArguments().getInt("selpos");
        shdzlist_recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        shdzlist_recyclerview.addItemDecoration(new RecycleViewDivider(
                _mActivity, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(getActivity(), R.color.texte6)));
        initEvent();
        initAdapter();
    }

    private void initEvent() {
        titlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // The left title button behaves like the system back key.
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    private void initAdapter() {
        // datalist is still null at this point, so the list starts empty and rows appear only once
        // showView supplies data.
        baseQuickAdapter = new BaseQuickAdapter<CustomerGetAddressList.DataBeanX.DataBean, BaseViewHolder>(R.layout.shdz_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final CustomerGetAddressList.DataBeanX.DataBean data) {

                holder.setText(R.id.address_name, "收货人：" + data.getCONSIGNEE());
                holder.setText(R.id.address_detail, "收货地址：" + data.getPROVINCE() + data.getCITY() + data.getDISTRICT() + data.getADDRESS());
                holder.setText(R.id.address_phonenum, "联系电话：" + data.getPHONE_NUMBER());
                // Detach the listener of a recycled holder so setChecked below does not trigger it
                ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setOnCheckedChangeListener(null);
                // "1" marks the default address: it is drawn red and checked, and every other
                // value is drawn grey and unchecked.
                if (data.getDEFAULT_STATUS().equals("1")) {
                    ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setTextColor(ContextCompat.getColor(_mActivity, R.color.red_100));
                    ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setChecked(true);
                } else {
                    ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setTextColor(ContextCompat.getColor(_mActivity, R.color.textcol3b));
                    ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setChecked(false);
                }
                holder.getView(R.id.shdzlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: opened with newInstance(1), a tap puts the tapped bean under
                        // "dzxz" with RESULT_OK and then goes back, so the caller receives it;
                        // with any other selpos the tap does nothing.
                        if (selpos == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dzxz", data);
                            setFragmentResult(RESULT_OK, bundle);
                            _mActivity.onBackPressed();
                        }
                    }
                });
                holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting first asks for confirmation; only the positive button sends the
                        // request.
                        showDialog(data.getADDRESS_ID());
                    }
                });
                holder.getView(R.id.bianji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The editor gets the tapped address; its return lands in
                        // onFragmentResult, which reloads the list.
                        startForResult(BjNewAdressFragment.newInstance(data), 1);
                    }
                });
                ((CheckBox) holder.getView(R.id.shrmrcheckbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Clearing every bean first keeps at most one address marked as default in
                        // the local list.
                        for (CustomerGetAddressList.DataBeanX.DataBean bean : datalist) {
                            bean.setDEFAULT_STATUS("0");
                        }
                        // Example: A is default and B, C are not; checking C leaves A "0", B "0",
                        // C "1". Unchecking A instead leaves all three at "0".
                        data.setDEFAULT_STATUS(b ? "1" : "0");
                        // The redraw is posted to the looper of the current thread, so it runs
                        // after this checkbox callback returns instead of rebuilding rows while
                        // one is still being bound.
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                        };
                        handler.post(r);
                        if (b) {
                            DEFAULT_STATUS = "1";
                        } else {
                            DEFAULT_STATUS = "0";
                        }
                        // Only this address and its new flag are sent; the reply (what 20) is just
                        // shown as a toast and the list is not fetched again.
                        customer_updateDefaultAddress(data.getADDRESS_ID(), DEFAULT_STATUS);
                    }
                });

            }
        };
        shdzlist_recyclerview.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation to finish before the network call starts.
        customer_getAddressList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tjxdz)
    public void onViewClicked() {
        // Opens the same editor as the edit button but passes no address, with the same request
        // code 1.
        startForResult(BjNewAdressFragment.newInstance(null), 1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The result code is ignored, so the list is fetched again on every return from the
        // editor, even if nothing was saved.
        customer_getAddressList();
    }

    private void showView(List<CustomerGetAddressList.DataBeanX.DataBean> data) {
        // datalist is kept in step with the adapter so the checkbox handler clears the defaults of
        // the rows now on screen.
        datalist = data;
        baseQuickAdapter.setNewData(data);
    }

    private void showDialog(final String ADDRESS_ID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("提示");
        builder.setMessage("是否删除地址!");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customer_deleteAddress(ADDRESS_ID);
            }
        });
        builder.show();
    }

    //获取客户的收货地址

    public void customer_getAddressList() {
        // All three calls post to this one endpoint; the "service" field picks the operation.
        Request<JSONObject> request =
                new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_getAddressList");
        // Built as an ordered fastjson object, so the keys are serialized in the order they are
        // put.
        JSONObject cipherText = new JSONObject(true);
        cipherText.put("TYPE", AppACache.get(_mActivity).getAsString("userlogin"));
        cipherText.put("USER_ID", AppACache.get(_mActivity).getAsString("userID"));
        request.add("cipherText", cipherText.toJSONString());
        // The first argument, 6, is the code onSucceed uses to parse this reply as an address
        // list.
        request(6, request, this, false, false);
    }

    //更新默认地址

    public void customer_updateDefaultAddress(String ADDRESS_ID, String DEFAULT_STATUS) {
        Request<JSONObject> request =
                new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_updateDefaultAddress");
        JSONObject cipherText = new JSONObject(true);
        cipherText.put("TYPE", AppACache.get(_mActivity).getAsString("userlogin"));
        cipherText.put("USER_ID", AppACache.get(_mActivity).getAsString("userID"));
        cipherText.put("ADDRESS_ID", ADDRESS_ID);
        cipherText.put("DEFAULT_STATUS", DEFAULT_STATUS);
        request.add("cipherText", cipherText.toJSONString());
        // Code 20 routes the reply to the branch that only shows its message.
        request(20, request, this, false, false);
    }

    //删除收货地址

    public void customer_deleteAddress(String ADDRESS_ID) {
        Request<JSONObject> request =
                new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_deleteAddress");
        JSONObject cipherText = new JSONObject(true);
        cipherText.put("TYPE", AppACache.get(_mActivity).getAsString("userlogin"));
        // Deletion sends the login type and the address id but no user id.
        cipherText.put("ADDRESS_ID", ADDRESS_ID);
        request.add("cipherText", cipherText.toJSONString());
        // Code 21 routes the reply to the branch that reloads the list on success.
        request(21, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 6) {
                // The JSONObject reply is turned back into text and parsed into the typed model.
                CustomerGetAddressList info = JSON.parseObject(response.get().toString(), CustomerGetAddressList.class);

                // "0000" is treated as success; the server message is shown as a toast either way,
                // even after a successful load.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    showView(info.getData().getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 20) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);

                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 21) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);

                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    // Fetching again after a delete makes the removed row disappear.
                    customer_getAddressList();
                } else {
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Failures are ignored, so after a network error the list keeps whatever it last showed.
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }
}
