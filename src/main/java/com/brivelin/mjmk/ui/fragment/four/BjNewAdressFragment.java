/*
 * Lets the user enter or edit one delivery address and sends it to the server. When a saved
 * address arrives through newInstance, its values fill the form and saving sends an update; with
 * no address, saving sends an add. After the enter animation, a background thread parses
 * province.json once into three parallel lists of provinces, cities and areas, then messages
 * mHandler, which sets isLoaded. Only after that does tapping szdqtv open the three-level picker,
 * whose choice replaces the province, city and district codes. onSucceed checks the server reply
 * to request tag 19 and, on success, returns RESULT_OK and closes the page.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CustomerGetAddressList;
import com.brivelin.mjmk.ui.model.JsonBean;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.utils.Utils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONArray;

//编辑地址
public class BjNewAdressFragment extends BaseFragment implements HttpListener<JSONObject> {

    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.ndzptv)
    TextView ndzptv;
    @BindView(R.id.shrname)
    EditText shrname;
    @BindView(R.id.sjlxtv)
    TextView sjlxtv;
    @BindView(R.id.lxdhedit)
    EditText lxdhedit;
    @BindView(R.id.sjmctv)
    TextView sjmctv;
    @BindView(R.id.szdqtv)
    TextView szdqtv;
    @BindView(R.id.dqjt)
    ImageView dqjt;
    @BindView(R.id.xgmmtv)
    TextView xgmmtv;
    @BindView(R.id.xxdzedit)
    EditText xxdzedit;
    @BindView(R.id.dqtv)
    TextView dqtv;
    @BindView(R.id.ybbhedit)
    EditText ybbhedit;
    @BindView(R.id.mrszsc)
    SwitchCompat mrszsc;
    /**
     * Holds the result of ButterKnife.bind in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Only mHandler sets this to true, after initJsonData has filled all three lists, and
     * onViewClicked checks it so the picker never opens over half-built data.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Parse thread. Once created it is never reset, so onEnterAnimationEnd and MSG_LOAD_DATA
     * together run initJsonData at most once per fragment instance.
     */
    private Thread thread;
    /**
     * Parallel picker data: options1Items[i] is province i, options2Items[i] holds its cities, and
     * options3Items[i][c] holds the areas of city c in province i, so one index triple addresses
     * all three lists.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>>
            options3Items = new ArrayList<>();

    /**
     * PROVINCE, CITY and DISTRICT hold codes, not names; the readable names appear only in szdqtv.
     * An empty PROVINCE means no area has been chosen yet, and customer_addAddress rejects that.
     */
    private String PROVINCE = "";
    private String CITY = "";
    private String DISTRICT = "";
    private String POSTCODE = "";
    private String ADDRESS = "";
    private String DEFAULT_STATUS = "0"; //0不设为默认 1设为默认

    /**
     * The address being edited. Null means add mode, and that decides which save method the right
     * title button calls.
     */
    private CustomerGetAddressList.DataBeanX.DataBean dataBean;

    /**
     * The address is also written into the arguments Bundle, and onViewCreated reads it back from
     * there. A fragment recreated from saved state therefore still knows which address it edits.
     * Passing null gives add mode.
     */
    public static BjNewAdressFragment newInstance(CustomerGetAddressList.DataBeanX.DataBean dataBean) {
        Bundle args = new Bundle();
        BjNewAdressFragment fragment = new BjNewAdressFragment();
        fragment.dataBean = dataBean;
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bjnewadressfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("编辑新地址");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments instead of relying on the field, which covers recreation where
        // newInstance did not run.
        dataBean = (CustomerGetAddressList.DataBeanX.DataBean) getArguments().getSerializable("dataBean");
        if (dataBean != null) {
            initDate();//传进来的地址
        }
        initEvent();//点击事件

    }

    /**
     * Copies the address into the form. Text views get names, with province, city and district
     * joined by single spaces in szdqtv, while the code fields get codes. Saving without reopening
     * the picker therefore resends the original codes. Any status other than "0" turns the switch
     * on.
     */
    private void initDate() {
        shrname.setText(dataBean.getCONSIGNEE());
        lxdhedit.setText(dataBean.getPHONE_NUMBER());
        szdqtv.setText(dataBean.getPROVINCE() + " " + dataBean.getCITY() + " " + dataBean.getDISTRICT());
        ybbhedit.setText(dataBean.getPOSTCODE());
        xxdzedit.setText(dataBean.getADDRESS());
        if (dataBean.getDEFAULT_STATUS().equals("0")) {
            mrszsc.setChecked(false);
        } else {
            mrszsc.setChecked(true);
        }
        PROVINCE = dataBean.getPROVINCE_CODE();
        CITY = dataBean.getCITY_CODE();
        DISTRICT = dataBean.getDISTRICT_CODE();
        POSTCODE = dataBean.getPOSTCODE();
        ADDRESS = dataBean.getADDRESS();
        DEFAULT_STATUS = dataBean.getDEFAULT_STATUS();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                //返回
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                //保存 上传地址
                if (dataBean != null) {
                    customer_updateAddress();//修改地址
                } else {
                    customer_addAddress();//添加地址
                }

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    /**
     * Parsing waits until the enter animation ends so the file read and JSON work stay out of the
     * transition. The null check stops a second thread from starting if this callback runs again.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (thread == null) {//如果已创建就不再重新创建子线程了
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 子线程中解析省市区数据
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and the szdqtv click listener; a second unbind call
        // throws.
        unbinder.unbind();
    }

    /**
     * 解析数据
     */
    private void initJsonData() {
        // Runs on the parse thread. Loads province.json as text through Utils.getJson and turns it
        // into JsonBean provinces before the city and area lists are built.
        String JsonData = Utils.getJson(_mActivity, "province.json");
        //解析省市区默认数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        //添加省数据
        options1Items = jsonBean;

        // For each province, builds fresh CityBean and AreaBean copies holding only code and name.
        // It then appends the city list to options2Items and the per-city area lists to
        // options3Items in the same order, which keeps the indices aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {
            //遍历该省份的所有城市
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                JsonBean.CityBean jcity = new JsonBean.CityBean();
                String Code = jsonBean.get(i).getCity().get(c).getCode();
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                jcity.setCode(Code);
                jcity.setName(CityName);
                CityList.add(jcity);

                //遍历该省份，该城市的所有地区
                ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();
                // A city whose area list is null or empty still gets one blank entry, so the third
                // picker column is never empty. Example: a province with cities A (areas x, y) and
                // B (no areas) yields [[x, y], [blank]]. Picking B gives DISTRICT "" and an szdqtv
                // text ending in a space.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    //没有地区时添加空占位（名称和编码为空）
                    JsonBean.CityBean.AreaBean none = new JsonBean.CityBean.AreaBean();
                    none.setName("");
                    none.setCode("");
                    City_AreaList.add(none);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {
                        JsonBean.CityBean.AreaBean jca = new JsonBean.CityBean.AreaBean();
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getName();
                        String Codea = jsonBean.get(i).getCity().get(c).getArea().get(d).getCode();
                        jca.setName(AreaName);
                        jca.setCode(Codea);
                        City_AreaList.add(jca);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            //添加城市数据
            options2Items.add(CityList);
            //添加地区数据
            options3Items.add(Province_AreaList);
        }
        // Reached only after all three lists are filled. The message hands completion to mHandler
        // rather than setting isLoaded from this thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Walks the array with org.json and re-parses each element with FastJson into a JsonBean. Any
     * exception, such as malformed text or a non-object element, stops the loop and returns the
     * beans parsed so far, possibly none. An empty result gives the picker no rows, yet isLoaded
     * still becomes true.
     */
    public ArrayList<JsonBean> parseData(String result) {//FastJson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = JSON.parseObject(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            // options1, options2 and options3 are the selected rows in each column and index the
            // parallel lists directly. For example, (2, 0, 1) picks options1Items[2], that
            // province's first city, and that city's second area.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = options1Items.get(options1).getCode() + options2Items.get(options1).get(options2).getCode() +
                        options3Items.get(options1).get(options2).get(options3).getCode();

                // The codes go into the fields sent on save; the names are shown in szdqtv
                // separated by spaces.
                PROVINCE = options1Items.get(options1).getCode();
                CITY = options2Items.get(options1).get(options2).getCode();
                DISTRICT = options3Items.get(options1).get(options2).get(options3).getCode();

                szdqtv.setText(options1Items.get(options1).getName() + " " + options2Items.get(options1).get(options2).getName() + " " +
                        options3Items.get(options1).get(options2).get(options3).getName());

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)

                .build();

        // Passing all three lists links the columns, so the city column follows the chosen
        // province and the area column follows the chosen city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Receives messages through its looper rather than on the parse thread. MSG_LOAD_SUCCESS marks
     * the data ready, and MSG_LOAD_DATA starts the same guarded parse as onEnterAnimationEnd.
     * MSG_LOAD_FAILED has no case, so it is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();

                    }
                    break;
                }

                case MSG_LOAD_SUCCESS: {
                    isLoaded = true;
                    break;
                }

            }
        }
    };

    /**
     * Wired by the binding class through a debouncing listener. Hides the keyboard first so it
     * does not cover the picker; before parsing finishes, only a toast appears.
     */
    @OnClick(R.id.szdqtv)
    public void onViewClicked() {
        imm.hideSoftInputFromWindow(szdqtv.getWindowToken(), 0);
        if (isLoaded) {
            ShowPickerView();
        } else {
            ToastUtils.show("数据暂未解析成功，请等待");
        }
    }

    //修改地址
    public void customer_updateAddress() {
        // Checks run in order, and only the first empty field is reported. Unlike add, there is no
        // area check, since PROVINCE already holds the saved address's code.
        if (shrname.getText().toString().isEmpty()) {
            ToastUtils.show("收货人不能为空！");
        } else if (lxdhedit.getText().toString().isEmpty()) {
            ToastUtils.show("手机号码不能为空！");
        } else if (xxdzedit.getText().toString().isEmpty()) {
            ToastUtils.show("详细地址不能为空！");
        } else if (ybbhedit.getText().toString().isEmpty()) {
            ToastUtils.show("邮编不能为空！");
        } else {
            if (mrszsc.isChecked()) {
                DEFAULT_STATUS = "1";//1设为默认
            } else {
                DEFAULT_STATUS = "0";//0不设为默认
            }
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_updateAddress");
            // JSONObject(true) keeps insertion order, so the keys are serialized in the order they
            // are put below. The whole object travels as the single form field cipherText, and the
            // service field names the operation.
            JSONObject cipher = new JSONObject(true);
            cipher.put("USER_ID", String.valueOf(AppACache.get(_mActivity).getAsString("userID")));
            cipher.put("PHONE_NUMBER", lxdhedit.getText().toString());
            cipher.put("PROVINCE", String.valueOf(PROVINCE));
            cipher.put("CITY", String.valueOf(CITY));
            cipher.put("DISTRICT", String.valueOf(DISTRICT));
            cipher.put("POSTCODE", ybbhedit.getText().toString());
            cipher.put("ADDRESS", xxdzedit.getText().toString());
            cipher.put("DEFAULT_STATUS", String.valueOf(DEFAULT_STATUS));
            cipher.put("CONSIGNEE", shrname.getText().toString());
            // ADDRESS_ID is what separates this request from an add.
            cipher.put("ADDRESS_ID", String.valueOf(dataBean.getADDRESS_ID()));
            cipher.put("TYPE", String.valueOf(AppACache.get(_mActivity).getAsString("userlogin")));
            request.add("cipherText", cipher.toJSONString());
            // Tag 19 is the value onSucceed matches to handle this reply.
            request(19, request, BjNewAdressFragment.this, false, false);
        }
    }

    //添加地址
    public void customer_addAddress() {
        // Same order of checks as update, plus PROVINCE, which stays empty in add mode until the
        // picker has been used.
        if (shrname.getText().toString().isEmpty()) {
            ToastUtils.show("收货人不能为空！");
        } else if (lxdhedit.getText().toString().isEmpty()) {
            ToastUtils.show("手机号码不能为空！");
        } else if (xxdzedit.getText().toString().isEmpty()) {
            ToastUtils.show("详细地址不能为空！");
        } else if (ybbhedit.getText().toString().isEmpty()) {
            ToastUtils.show("邮编不能为空！");
        } else if (PROVINCE.isEmpty()) {
            ToastUtils.show("所在地区不能为空！");
        } else {
            if (mrszsc.isChecked()) {
                DEFAULT_STATUS = "1";//1设为默认
            } else {
                DEFAULT_STATUS = "0";//0不设为默认
            }
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_addAddress");
            JSONObject cipher = new JSONObject(true);
            cipher.put("USER_ID", String.valueOf(AppACache.get(_mActivity).getAsString("userID")));
            cipher.put("PHONE_NUMBER", lxdhedit.getText().toString());
            cipher.put("PROVINCE", String.valueOf(PROVINCE));
            cipher.put("CITY", String.valueOf(CITY));
            cipher.put("DISTRICT", String.valueOf(DISTRICT));
            cipher.put("POSTCODE", ybbhedit.getText().toString());
            cipher.put("ADDRESS", xxdzedit.getText().toString());
            cipher.put("DEFAULT_STATUS", String.valueOf(DEFAULT_STATUS));
            cipher.put("CONSIGNEE", shrname.getText().toString());
            cipher.put("TYPE", String.valueOf(AppACache.get(_mActivity).getAsString("userlogin")));
            request.add("cipherText", cipher.toJSONString());
            // Shares tag 19 with the update, so onSucceed handles both replies the same way.
            request(19, request, BjNewAdressFragment.this, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 19) {
                // Any exception while parsing or reading the reply, such as a missing code, lands
                // in the empty catch and leaves the screen open with no message.
                CustomerGetAddressList info = JSON.parseObject(response.get().toString(), CustomerGetAddressList.class);
                // "0000" is the success code; any other code only shows the server's message.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    Bundle bundle = new Bundle();
                    // The result bundle is empty and carries only RESULT_OK back to the caller.
                    setFragmentResult(RESULT_OK, bundle);
                    _mActivity.onBackPressed();//返回上一页

                } else {

                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {


        }

    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }
}
