/*
 * Edits a merchant profile. When the screen opens, a worker thread parses a bundled
 * province/city/district JSON into three index-aligned lists for a cascading picker, and a request
 * fetches the seller's details by the cached phone number. The details reply fills the form and
 * the region and category codes that the save request later sends back. Child fragments return
 * edited values through onFragmentResult, and the title bar's right control validates and saves.
 * Chosen photos pass through a permission check, the photo picker, Luban compression and upload,
 * and every successful server reply is routed by its request number in onSucceed.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.JsonBean;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.model.SellerGetDetails;
import com.brivelin.mjmk.ui.model.UploadIcon;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.utils.Utils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述：商家信息
 */

public class ShopDetailFragment extends BaseFragment implements HttpListener<JSONObject>, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.AVERAGE_COST)
    EditText AVERAGE_COST;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.seladressrelayout)
    RelativeLayout seladressrelayout;
    @BindView(R.id.sjlxrelayout)
    RelativeLayout sjlxrelayout;
    @BindView(R.id.USER_NAME)
    EditText USER_NAME;
    @BindView(R.id.shzhrlayout)
    RelativeLayout shzhrlayout;
    @BindView(R.id.ACCOUNT_NUMBER)
    TextView ACCOUNT_NUMBER;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ewmmplayout)
    RelativeLayout ewmmplayout;
    @BindView(R.id.dqdztv)
    TextView dqdztv;
    @BindView(R.id.dplxtv)
    TextView dplxtv;
    @BindView(R.id.tvxxadress)
    EditText tvxxadress;
    @BindView(R.id.QRCODE_PATH)
    ImageView QRCODE_PATH;

    /**
     * REQUEST_CODE_CHOOSE_PHOTO and REQUEST_CODE_PERMISSION_PHOTO_PICKER share the value 1 without
     * clashing, because one is matched in onActivityResult and the other in permission callbacks.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    /**
     * The arguments Bundle is empty; the fragment loads all its data itself once its enter
     * animation ends.
     */
    public static ShopDetailFragment newInstance() {
        Bundle args = new Bundle();
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopmdetailfragment, container, false);
        // Binding must happen before any bound view is touched, so the title is set only after it.
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("商家信息");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes taps on the grid's add, delete and item cells call the three Delegate methods near
        // the end of this class.
        mPhotosSnpl.setDelegate(this);
        initEvent();

    }

    /**
     * Wires the title bar and the category row. The left control goes back, the right control
     * saves through seller_updateSeller, and the category row opens DpLxFragment, whose result
     * comes back to onFragmentResult under REQUEST_CODE_SPLX.
     */
    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // 点击左上角返回按钮
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {
                // 点击标题栏
            }

            @Override
            public void onClickRightCtv() {
                // 点击右上角文字控件
                seller_updateSeller();
            }

            @Override
            public void onClickRightSecondaryCtv() {
                // 点击右上角图片控件

            }
        });
        sjlxrelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(DpLxFragment.newInstance(), REQUEST_CODE_SPLX);
            }
        });


    }

    /**
     * Bundle keys that the child fragments use for their results; onFragmentResult reads them back
     * by these names.
     */
    static final String SPLXNAME = "splxname";
    static final String SPLXID = "splxid";
    static final String YHNAME = "yhname";
    static final String YHSJZH = "yhsjzh";

    /**
     * The three request codes tell onFragmentResult which child returned: category, merchant name
     * or merchant account.
     */
    private static final int REQUEST_CODE_SPLX = 3;
    private static final int REQUEST_CODE_SJMC = 4;
    private static final int REQUEST_CODE_SJZH = 5;

    /**
     * Each branch runs only for RESULT_OK with a non-null Bundle. An empty string leaves the
     * current value alone. A category result updates both the shown name and SJSPLXID, which the
     * save request sends as CATEGORY_ID.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SPLX && resultCode == RESULT_OK && data != null) {
            if (!data.getString(SPLXNAME).isEmpty()) {
                dplxtv.setText(data.getString(SPLXNAME));
            }
            if (!data.getString(SPLXID).isEmpty()) {
                SJSPLXID = data.getString(SPLXID);
            }
        } else if (requestCode == REQUEST_CODE_SJMC && resultCode == RESULT_OK && data != null) {
            if (!data.getString(YHNAME).isEmpty()) {
                USER_NAME.setText(data.getString(YHNAME));
            }
        } else if (requestCode == REQUEST_CODE_SJZH && resultCode == RESULT_OK && data != null) {
            if (!data.getString(YHSJZH).isEmpty()) {
                ACCOUNT_NUMBER.setText(data.getString(YHSJZH));
            }
        }
    }

    /**
     * These three lists stay index-aligned. options2Items.get(p) holds the cities of province p,
     * and options3Items.get(p).get(c) holds the areas of city c in province p. The picker relies
     * on this alignment.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Only one parse thread is created per fragment instance, even if the enter animation or
     * MSG_LOAD_DATA fires again.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set on the handler's thread once parsing finishes; the address row opens the picker only
     * after this is true.
     */
    private boolean isLoaded = false;

    /**
     * Parsing runs off the main thread after the enter animation. The details request is sent each
     * time this callback runs, whether or not the thread already exists.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (thread == null) {//如果已创建就不再重新创建子线程了
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 写子线程中的操作,解析省市区数据
                    initJsonData();
                }
            });
            thread.start();
        }
        seller_getDetails();
    }

    /**
     * Runs on the worker thread. The parsed list becomes options1Items directly, and new city and
     * area beans are built that carry only code and name. The method ends by posting
     * MSG_LOAD_SUCCESS so that isLoaded is set through mHandler.
     */
    private void initJsonData() {//解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         * */
        String JsonData = Utils.getJson(_mActivity, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For example, two provinces with 3 and 1 cities give options2Items entry sizes [3, 1],
        // and options3Items gets 3 area lists for the first province and 1 for the second.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                JsonBean.CityBean jcity = new JsonBean.CityBean();
                String Code = jsonBean.get(i).getCity().get(c).getCode();
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                jcity.setCode(Code);
                jcity.setName(CityName);
                CityList.add(jcity);//添加城市
                ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空项（名称和编码为空），防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // For a city with no areas, options3Items.get(p).get(c) becomes a one-item
                    // list with empty name and code. Picking that city then shows a blank third
                    // column and sets DISTRICT to "".
                    JsonBean.CityBean.AreaBean none = new JsonBean.CityBean.AreaBean();
                    none.setName("");
                    none.setCode("");
                    City_AreaList.add(none);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        JsonBean.CityBean.AreaBean jca = new JsonBean.CityBean.AreaBean();
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getName();
                        String Codea = jsonBean.get(i).getCity().get(c).getArea().get(d).getCode();
                        jca.setName(AreaName);
                        jca.setCode(Codea);
                        City_AreaList.add(jca);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);//添加城市数据
            options3Items.add(Province_AreaList);//添加地区数据
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Created with the no-argument Handler constructor while the fragment is built, so it handles
     * messages on the looper of that thread. MSG_LOAD_FAILED has no case and is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Uses org.json to split the top-level array, then fastjson to map each element to JsonBean.
     * Any exception stops the loop and returns the beans already added. Invalid or empty input
     * therefore yields an empty list, and the picker has no provinces.
     */
    public ArrayList<JsonBean> parseData(String result) {//fastjson 解析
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields no longer point at live views.
        unbinder.unbind();
    }

    /**
     * Stays null until the first successful details reply, which is why the QR-code row checks it
     * before opening.
     */
    SellerGetDetails.DataBean selldata;

    /**
     * Copies the server's region and category codes into the fields the save request sends, so
     * saving without re-picking keeps the stored codes. The region text shows province and city
     * names only.
     */
    private void showView(SellerGetDetails.DataBean data) {
        selldata = data;
        GlideImgManager.loadImage(_mActivity, data.getICON(), QRCODE_PATH);
        ACCOUNT_NUMBER.setText(data.getPHONE_NUMBER());
        USER_NAME.setText(data.getUSER_NAME());
        dqdztv.setText(data.getPROVINCE() + " " + data.getCITY());
        dplxtv.setText(data.getCATEGORY_NAME());
        AVERAGE_COST.setText(data.getAVERAGE_COST());
        dqdztv.setText(data.getPROVINCE() + " " + data.getCITY());
        PROVINCE = data.getPROVINCE_CODE();
        CITY = data.getCITY_CODE();
        DISTRICT = data.getDISTRICT_CODE();
        SJSPLXID = data.getCATEGORY_ID();
        tvxxadress.setText(data.getADDRESS());
    }

    /**
     * POSTs to the USER_REGISTER endpoint with the service name. cipherText is a JSON object
     * string holding the phone cached under "mobilephone". Number 39 sends the reply to the
     * details branch of onSucceed.
     */
    public void seller_getDetails() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getDetails");
        request.add("cipherText", "{\"phone\":\"" + AppACache.get(_mActivity).getAsString("mobilephone") + "\"}");
        request(39, request, this, false, false);
    }

    /**
     * The account type and phone go in the query string, read from the cache keys "userlogin" and
     * "mobilephone". The file goes in the form part "sdfs", and number 16 routes the reply.
     */
    public void UploadIcon(File path) {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.UPLOADICON + "?type=" + AppACache.get(_mActivity).getAsString("userlogin")
                + "&phone=" + AppACache.get(_mActivity).getAsString("mobilephone"), RequestMethod.POST);
        FileBinary fileBinary = new FileBinary(path);
        request.add("sdfs", fileBinary);
        request(16, request, this, false, false);
    }

    /**
     * Checks the fields in a fixed order, and the first empty one shows a toast and stops the
     * save. An empty PROVINCE means no region has come from the details reply or the picker.
     */
    public void seller_updateSeller() {
        if (PROVINCE.isEmpty()) {
            ToastUtils.show("地区输入不能为空！");
            return;
        }
        if (ACCOUNT_NUMBER.getText().toString().isEmpty()) {
            ToastUtils.show("商家账号输入不能为空！");
            return;
        }
        if (dplxtv.getText().toString().isEmpty()) {
            ToastUtils.show("商家类型输入不能为空！");
            return;
        }
        if (USER_NAME.getText().toString().isEmpty()) {
            ToastUtils.show("商家名称输入不能为空！");
            return;
        }
        if (AVERAGE_COST.getText().toString().isEmpty()) {
            ToastUtils.show("平均消费输入不能为空！");
            return;
        }
        if (tvxxadress.getText().toString().isEmpty()) {
            ToastUtils.show("详细地址输入不能为空！");
            return;
        }
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_updateSeller");
        // 用 JSON 对象拼装，保证用户输入中的引号等字符被正确转义
        JSONObject cipher = new JSONObject(true);
        cipher.put("USER_NAME", USER_NAME.getText().toString());
        cipher.put("PROVINCE", String.valueOf(PROVINCE));
        cipher.put("CITY", String.valueOf(CITY));
        cipher.put("DISTRICT", String.valueOf(DISTRICT));
        cipher.put("ADDRESS", tvxxadress.getText().toString());
        cipher.put("ACCOUNT_NUMBER", ACCOUNT_NUMBER.getText().toString());
        cipher.put("AGENT_ID", "");
        // DETAILS and ADDRESS are both filled from the same detailed-address field, while AGENT_ID
        // and SEX are sent as empty strings.
        cipher.put("DETAILS", tvxxadress.getText().toString());
        cipher.put("CATEGORY_ID", String.valueOf(SJSPLXID));
        cipher.put("AVERAGE_COST", AVERAGE_COST.getText().toString());
        cipher.put("SEX", "");
        cipher.put("PHONE_NUMBER", String.valueOf(AppACache.get(_mActivity).getAsString("mobilephone")));
        request.add("cipherText", cipher.toJSONString());
        // Number 48 routes the save reply to onSucceed's update branch.
        request(48, request, this, false, false);
    }

    /**
     * Parses each reply into the model for its request number, and every branch shows the server's
     * msg. Only a details reply with code "0000" fills the form. Any parse or null-field exception
     * is caught and leaves the screen unchanged.
     */
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 39) {
                SellerGetDetails info = JSON.parseObject(response.get().toString(), SellerGetDetails.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 16) {
                UploadIcon info = JSON.parseObject(response.get().toString(), UploadIcon.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 48) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Failed requests show nothing and leave the form as it is.
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }


    /**
     * The codes start as "" so that seller_updateSeller's isEmpty check works before any data
     * loads. SJSPLXID has no initializer and stays null until a details reply or a category result
     * sets it.
     */
    private String PROVINCE = "";
    private String CITY = "";
    private String DETAIL_ADDRESS = "";
    private String DISTRICT = "";
    private String POSTCODE = "";
    private String SEX = "";
    private String ICON = "";
    String SJSPLXID;

    /**
     * Called only after isLoaded is true. The three selected indices read codes from the same
     * positions in the aligned lists; the district code is stored, but only province and city
     * names are shown.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getCode()
                        + options2Items.get(options1).get(options2).getCode()
                        + options3Items.get(options1).get(options2).get(options3).getCode();
                PROVINCE = options1Items.get(options1).getCode();
                CITY = options2Items.get(options1).get(options2).getCode();
                DISTRICT = options3Items.get(options1).get(options2).get(options3).getCode();
                dqdztv.setText(options1Items.get(options1).getName() + " " + options2Items.get(options1).get(options2).getName());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // The three lists must stay index-aligned here, which the empty placeholder area in
        // initJsonData ensures.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Routes row taps by view id. The account and name rows open UserEditFragment for a result,
     * the password row starts MiMaXgFragment, the image starts photo selection, and the address
     * row opens the picker only once parsing is done.
     */
    @OnClick({R.id.xgmmrelayout, R.id.shzhrlayout, R.id.sjlxrlayout, R.id.ewmmplayout, R.id.QRCODE_PATH, R.id.seladressrelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shzhrlayout:
                startForResult(UserEditFragment.newInstance("商家账号"), REQUEST_CODE_SJZH);
                break;
            case R.id.ewmmplayout:
                if (selldata != null) {//资料未获取到时不打开
                    start(WdEwMFragment.newInstance(selldata.getQRCODE_PATH()));
                }
                break;
            case R.id.sjlxrlayout:
                startForResult(UserEditFragment.newInstance("商家名称"), REQUEST_CODE_SJMC);
                break;
            case R.id.xgmmrelayout:
                start(MiMaXgFragment.newInstance());
                break;
            case R.id.QRCODE_PATH:
                choicePhotoWrapper();//权限的请求
                break;
            case R.id.seladressrelayout:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    Toast.makeText(_mActivity, "数据暂未解析成功，请等待", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Luban compresses the image asynchronously, and only a successful compression leads to an
     * upload. On an error nothing is uploaded and no message is shown.
     */
    private void compressWithLs(File file) {
        Luban.with(_mActivity)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        UploadIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied,
        // and reruns methods marked with @AfterPermissionGranted for this code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(_mActivity, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs both storage and camera permission. If they are missing, it asks with a rationale, and
     * the annotation calls it again after they are granted. The picker limit is the grid's spare
     * capacity: a grid allowing 9 that holds 2 lets up to 7 be chosen.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 判断权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {
            // 此处为图片存放地址
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "mjmk");

            startActivityForResult(BGAPhotoPickerActivity.newIntent(_mActivity, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's add cell uses the same permission-checked path as tapping the image.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid; anything already uploaded stays on the server.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position, with the grid's current paths as both the full
        // and the selected list.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(_mActivity, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * For a photo choice, the new paths are appended to the grid, each one is compressed and
     * uploaded, and the first path is shown in QRCODE_PATH. A preview return replaces the grid's
     * data whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            for (int i = 0; i < BGAPhotoPickerActivity.getSelectedImages(data).size(); i++) {//只上传新选的图片
                compressWithLs(new File(BGAPhotoPickerActivity.getSelectedImages(data).get(i)));
            }
            GlideImgManager.loadImage(getActivity(), new File(BGAPhotoPickerPreviewActivity.getSelectedImages(data).get(0)), QRCODE_PATH);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

}
