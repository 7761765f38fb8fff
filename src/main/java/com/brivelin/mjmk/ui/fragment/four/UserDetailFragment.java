/*
 * Shows and edits the customer profile for the phone number cached under "mobilephone". Details
 * are fetched when the enter animation ends and fill the text views. Pressing the title bar's
 * right button saves the changes. Account, name and postcode come back through fragment results,
 * sex from a one-column picker, and region codes from a three-level picker built from the assets
 * file province.json on a background thread. Region and sex codes sit in fields shared by
 * showView, both pickers and the save request, so a save sends whatever was last loaded or picked.
 * Chosen photos are compressed and uploaded one at a time, and each server reply comes back to
 * onSucceed with its numeric request id.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.Manifest;
import android.app.Activity;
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
import com.brivelin.mjmk.ui.event.YhXxGxEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CustomerGetDetails;
import com.brivelin.mjmk.ui.model.JsonBean;
import com.brivelin.mjmk.ui.model.MyBaseModel;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserDetailFragment extends BaseFragment implements HttpListener<JSONObject>, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Background parser of province.json. It is created at most once, because both
     * onEnterAnimationEnd and the MSG_LOAD_DATA case check for null first, so the region lists are
     * never filled twice.
     */
    private Thread thread;
    /**
     * Message ids for mHandler: MSG_LOAD_DATA starts the parser thread if it is absent, and
     * MSG_LOAD_SUCCESS marks the region lists ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Keys used to read the result Bundle in onFragmentResult, paired with REQUEST_CODE_YHZH,
     * REQUEST_CODE_YHXM and REQUEST_CODE_YHYB.
     */
    static final String YHZH = "yhzh";
    static final String YHNAME = "yhname";
    static final String YB = "yb";
    /**
     * Sex picker, built once from onViewCreated through getNoLinkData; the sexelayout click shows
     * it only when it is non-null.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * 解析省市区的json数据
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: get(p).get(c) is city c of province p, and
     * options3Items.get(p).get(c).get(a) is area a of that city; initJsonData is the only code
     * that fills them.
     */
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Set to true on the handler only after initJsonData has filled all three lists; the address
     * click checks it so the picker never reads half-built lists.
     */
    private boolean isLoaded = false;
    private ArrayList<String> sex = new ArrayList<>();
    /**
     * 修改个人信息需要数据
     */
    private String PHONE_NUMBER="";
    private String USER_NAME="";
    private String PROVINCE="";
    private String CITY="";
    private String DETAIL_ADDRESS="";
    private String DISTRICT="";
    private String POSTCODE="";
    private String SEX="";
    private String ICON="";//头像
    //图片选择和图片拍照的请求码
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    /**
     * Request codes passed to startForResult; onFragmentResult uses them to choose which text view
     * to update.
     */
    private static final int REQUEST_CODE_YHZH = 3;
    private static final int REQUEST_CODE_YHXM = 4;
    private static final int REQUEST_CODE_YHYB = 5;
    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    @BindView(R.id.seladressrelayout)
    RelativeLayout seladressrelayout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tvxb)
    TextView tvxb;
    @BindView(R.id.tvzh)
    TextView tvzh;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvdq)
    TextView tvdq;
    @BindView(R.id.tvxxadress)
    TextView tvxxadress;
    @BindView(R.id.xgmmrelayout)
    RelativeLayout xgmmrelayout;
    @BindView(R.id.yb)
    TextView yb;

    public UserDetailFragment() {
    }

    public static UserDetailFragment newInstance() {
        Bundle args = new Bundle();
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.userdetailfragment, container, false);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("个人信息");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The photo layout delegate is set and the title bar wired first; getNoLinkData builds the
        // sex picker now, so it exists before the first sexelayout click.
        mPhotosSnpl.setDelegate(this);
        initEvent();
        getNoLinkData();
    }
    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                //先隐藏键盘
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                // Only these four values are read from the views at save time. If no details were
                // loaded and no picker was used, the region and sex codes are still "" and are
                // sent that way.
                PHONE_NUMBER=tvzh.getText().toString();
                USER_NAME=tvname.getText().toString();
                DETAIL_ADDRESS=tvxxadress.getText().toString();
                POSTCODE=yb.getText().toString();
                customer_updateCustomer();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The parse runs only once per fragment, but the details request below is sent on every
        // call.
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
        customer_getDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills the views from a details reply and stores the region and sex codes, so a save without
     * picking again resends the loaded codes. The region text shows the province and city names
     * separated by a space; the district is not shown.
     */
    private void showView(CustomerGetDetails.DataBean data){
        GlideImgManager.loadImage(_mActivity,data.getICON(),icon);
        tvzh.setText(data.getPHONE_NUMBER());
        tvname.setText(data.getCUSTOMER_NAME());
        tvdq.setText(data.getPROVINCE()+" "+data.getCITY());
        tvxxadress.setText(data.getDETAIL_ADDRESS());
        yb.setText(data.getPOSTCODE());
        // SEX "0" shows 女; any other value shows 男.
        if(data.getSEX().equals("0"))
            tvxb.setText("女");
        else
            tvxb.setText("男");
        SEX=data.getSEX();
        PROVINCE=data.getPROVINCE_CODE();
        CITY=data.getCITY_CODE();
        DISTRICT=data.getDISTRICT_CODE();
    }
    //解析数据
    private void initJsonData() {
        // If the text cannot be parsed, parseData returns an empty list. The loops then add
        // nothing, but MSG_LOAD_SUCCESS is still sent, so the picker opens with no entries.
        String JsonData = Utils.getJson(_mActivity, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                // Copies only the code and name into a new CityBean for the second picker column.
                JsonBean.CityBean jcity=new JsonBean.CityBean();
                String Code=jsonBean.get(i).getCity().get(c).getCode();
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                jcity.setCode(Code);
                jcity.setName(CityName);
                CityList.add(jcity);//添加城市

                ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空占位（名称和编码为空），防止三个选项长度不匹配
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // Example: a city whose area list is null becomes a one-element list holding
                    // an AreaBean with name "" and code "". Picking it sets DISTRICT to "", and
                    // index 0 always exists in the third column.
                    JsonBean.CityBean.AreaBean none = new JsonBean.CityBean.AreaBean();
                    none.setName("");
                    none.setCode("");
                    City_AreaList.add(none);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        JsonBean.CityBean.AreaBean jca=new JsonBean.CityBean.AreaBean();
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getName();
                        String Codea=jsonBean.get(i).getCity().get(c).getArea().get(d).getCode();
                        jca.setName(AreaName);
                        jca.setCode(Codea);
                        City_AreaList.add(jca);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Appended in province order, so index i here matches options1Items.get(i).
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Sent from the worker thread; isLoaded is changed only inside handleMessage.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * org.json splits the top-level array, and fastjson maps each element to a JsonBean. Any
     * exception stops the loop and keeps the entries parsed so far; for example, if the second of
     * three elements is not an object, optJSONObject yields null, toString throws, and one entry
     * is returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//fastjson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i=0;i<data.length();i++){
                JsonBean entity = JSON.parseObject(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void ShowPickerView() {// 弹出选择器
        // A new picker is built on each call, with its listener reading the three shared lists by
        // the chosen indices.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = options1Items.get(options1).getCode()
                        + options2Items.get(options1).get(options2).getCode()
                        + options3Items.get(options1).get(options2).get(options3).getCode();
                // Example: selecting (2, 0, 1) sets PROVINCE to options1Items.get(2).getCode(),
                // CITY to options2Items.get(2).get(0).getCode() and DISTRICT to
                // options3Items.get(2).get(0).get(1).getCode(). Only the province and city names
                // are written to tvdq.
                PROVINCE=options1Items.get(options1).getCode();
                CITY=options2Items.get(options1).get(options2).getCode();
                DISTRICT=options3Items.get(options1).get(options2).get(options3).getCode();
                tvdq.setText(options1Items.get(options1).getName()+" "+options2Items.get(options1).get(options2).getName());
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // All three lists must have the same nesting; initJsonData keeps this by giving every city
        // at least one area entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Handles messages from the parser thread. MSG_LOAD_DATA repeats the guarded thread start from
     * onEnterAnimationEnd.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给 EasyPermissions 处理权限结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request code gets a toast.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(_mActivity, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached from the icon click and the add-photo item, and run again through the annotation
     * once both storage and camera permissions are granted under this code.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 需要申请的权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "mjmk");

            // The picker may select only the free slots: if the layout allows 9 items and holds 3,
            // it is given 6.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(_mActivity, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current list is passed as both all and selected items, opened at the tapped
        // position; the preview result replaces the layout's data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(_mActivity, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 获取选项数据源
     */
    private void getNoLinkData() {
        // The order sets picker indices: 0 is 男生 and 1 is 女生. The listener maps the text, not the
        // index, to SEX.
        sex.add("男生");
        sex.add("女生");
        initNoLinkOptionsPicker();
    }

    /**
     * 不联动的多级选项
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Matched by exact text, so any other entry would leave SEX unchanged while still
                // updating tvxb.
                if (sex.get(options1).equals("女生")){
                    SEX="0";
                }else if (sex.get(options1).equals("男生")){
                    SEX="1";
                }
                tvxb.setText(sex.get(options1));
            }
        }).build();
        pvNoLinkOptions.setNPicker(sex,null,null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Newly chosen paths are appended to the layout, and each one is compressed and
            // uploaded on its own. The first selected image is then shown in the icon view.
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            for(int i=0;i<BGAPhotoPickerActivity.getSelectedImages(data).size();i++){//只上传新选的图片
                compressWithLs(new File(BGAPhotoPickerActivity.getSelectedImages(data).get(i)));
            }
            GlideImgManager.loadImage(getActivity(),new File(BGAPhotoPickerPreviewActivity.getSelectedImages(data).get(0)),icon);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result changes a view only when it is RESULT_OK, has a Bundle and holds a non-empty
        // string; otherwise the old text stays.
        if(requestCode==REQUEST_CODE_YHZH&&resultCode==Activity.RESULT_OK&&data!=null){
            if(!data.getString(YHZH).isEmpty()){
                tvzh.setText(data.getString(YHZH));
            }
        }else if(requestCode==REQUEST_CODE_YHXM&&resultCode==Activity.RESULT_OK&&data!=null){
            if(!data.getString(YHNAME).isEmpty()){
                tvname.setText(data.getString(YHNAME));
            }
        }else if(requestCode==REQUEST_CODE_YHYB&&resultCode==Activity.RESULT_OK&&data!=null){
            if(!data.getString(YB).isEmpty()){
                yb.setText(data.getString(YB));
            }
        }
    }
    @OnClick({R.id.icon,R.id.xgmmrelayout,R.id.seladressrelayout,R.id.zhrelayout,R.id.nameelayout,R.id.sexelayout,
            R.id.ybrelayout})
    public void onViewClicked(View view) {
        // The address picker opens only after isLoaded is true, and each edit screen opens with
        // its own request code so onFragmentResult can route its answer.
        switch (view.getId()) {
            case R.id.icon:
                choicePhotoWrapper();
                break;
            case R.id.xgmmrelayout:
                start(MiMaXgFragment.newInstance());
                break;
            case R.id.seladressrelayout:
                // 弹出选择器
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    Toast.makeText(_mActivity, "数据暂未解析成功，请等待", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zhrelayout:
                startForResult(UserEditFragment.newInstance("账号编辑"),REQUEST_CODE_YHZH);
                break;
            case R.id.nameelayout:
                startForResult(UserEditFragment.newInstance("姓名编辑"),REQUEST_CODE_YHXM);
                break;
            case R.id.sexelayout:
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.ybrelayout:
                startForResult(UserEditFragment.newInstance("邮编编辑"),REQUEST_CODE_YHYB);
                break;
        }
    }
    private void compressWithLs(File file) {
        // Luban compresses the file and calls the listener. onSuccess uploads the compressed file;
        // onStart and onError do nothing, so a failed compression uploads nothing.
        Luban.with(_mActivity)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        UploadIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    /**
     * 接口请求
     */
    //获取个人信息
    private static final int CUSTOMERGETDETAILSID=6;
    public void customer_getDetails(){
        Request<JSONObject> request= new FastJsonRequest(Constants.API.USER_REGISTER,RequestMethod.POST);
        request.add("service","customer_getDetails");
        // The body is a JSON object with the single key phone, holding the cached "mobilephone"
        // value.
        request.add("cipherText","{\"phone\":\""+AppACache.get(_mActivity).getAsString("mobilephone")+"\"}");
        request(CUSTOMERGETDETAILSID, request, this, false, false);
    }

    private static final int UPLOADICONID=16;
    public void UploadIcon(File file){
        // The cached "userlogin" and "mobilephone" values go into the query string, and the file
        // goes into a multipart field named "sdfs". Every upload shares UPLOADICONID, so replies
        // cannot be told apart by file.
        Request<JSONObject> request= new FastJsonRequest(Constants.API.UPLOADICON + "?type="+AppACache.get(_mActivity).getAsString("userlogin")+"&phone="+AppACache.get(_mActivity).getAsString("mobilephone"),RequestMethod.POST);
        request.add("sdfs",new FileBinary(file));
        request(UPLOADICONID, request, this, false, false);
    }
    //修改个人信息
    private static final int CUSTOMERUPDATECUSTOMERID=17;
    public void customer_updateCustomer(){
        Request<JSONObject> request= new FastJsonRequest(Constants.API.USER_REGISTER,RequestMethod.POST);
        request.add("service","customer_updateCustomer");
        // Every value goes through jsonString, so quotes inside the text do not break the object.
        // Example: a name of Tom "T" is written as "Tom \"T\"".
        request.add("cipherText","{\"PHONE_NUMBER\":"+jsonString(PHONE_NUMBER)+",\"USER_NAME\":"+jsonString(USER_NAME)+",\"PROVINCE\":"+jsonString(PROVINCE)+",\"CITY\":"+jsonString(CITY)+",\"DETAIL_ADDRESS\":"+jsonString(DETAIL_ADDRESS)+",\"DISTRICT\":"+jsonString(DISTRICT)+",\"POSTCODE\":"+jsonString(POSTCODE)+",\"SEX\":"+jsonString(SEX)+"}");
        request(CUSTOMERUPDATECUSTOMERID, request, this, false, false);
    }
    //转成带引号并已转义的 JSON 字符串，null 按 "null" 处理
    private static String jsonString(String value){
        // Example: the value a"b stays a"b after String.valueOf, and toJSONString returns it
        // quoted with the inner quote escaped.
        return JSON.toJSONString(String.valueOf(value));
    }
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // Any exception from parsing or from the branches is caught and ignored, so a malformed
        // reply leaves the screen as it was.
        try {
            if(what==CUSTOMERGETDETAILSID){
                CustomerGetDetails info = JSON.parseObject(response.get().toString(), CustomerGetDetails.class);
                if(info.getCode().equals("0000")){
                    ToastUtils.show(info.getMsg());
                    // The server message is toasted either way; the views are filled only when the
                    // code is "0000".
                    showView(info.getData());
                }else {
                    ToastUtils.show(info.getMsg());
                }
            }else if(what==UPLOADICONID){
                UploadIcon info = JSON.parseObject(response.get().toString(), UploadIcon.class);
                if(info.getCode().equals("0000")){
                    ToastUtils.show(info.getMsg());
                }else {
                    ToastUtils.show(info.getMsg());
                }
            }else if(what==CUSTOMERUPDATECUSTOMERID){
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if(info.getCode().equals("0000")){
                    //通知个人资料已更新
                    EventBus.getDefault().post(new YhXxGxEvent("1"));
                    ToastUtils.show(info.getMsg());
                    // A successful save posts the event, then leaves this screen.
                    _mActivity.onBackPressed();
                }else {
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Failed requests show no message and change nothing, so the views keep their current values.
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }
}
