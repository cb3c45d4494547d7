/*
 * Lets the user edit their profile: postData fills the form from the server, pickers and child
 * activities change single values, and postSubmit sends the whole form back in one post. Values
 * move through instance fields shared by many callbacks. uploaduel, tvdate, listcity_get,
 * listcity_get_two, id and sex are first seeded by the profile load, then replaced by the avatar
 * crop-and-upload chain, the date dialog, the two region pickers, the industry screen and the
 * radio group. Both region pickers work the same way: a province list fetched at startup, a city
 * list fetched again for each province id, and a confirm button that copies the chosen city name
 * into the form. The avatar goes from pick or capture to the system crop intent, then to decode
 * and upload, each step chained through onActivityResult by request code.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.PersonageResumeBean;
import com.quaneno.app.bean.ProvinceBean;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.mypicker.DatePickerDialogThree;
import com.quaneno.app.mypicker.DateUtil;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.squareup.picasso.Picasso;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OnClickListener so one onClick switch serves both the bound views and the cancel and
 * confirm buttons inside each region dialog; showCitypicker and showHome wire those buttons to
 * this activity.
 */
public class CompilePersonlActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.radio_on)
    RadioButton radioOn;
    @BindView(R.id.radio_off)
    RadioButton radioOff;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.longhometown)
    TextView longhometown;
    @BindView(R.id.ll_longhometown)
    LinearLayout llLonghometown;
    @BindView(R.id.hometown)
    TextView hometown;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.company_position)
    EditText companyPosition;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    /**
     * Gender code sent with the form, "1" or "2". The radio group listener sets it, and it stays
     * "1" if neither button is ever checked.
     */
    private String sex = "1";
    /**
     * Read once in initData; every profile load and save request carries it.
     */
    private String token;
    /**
     * Birthday string submitted with the form. postData seeds it, and the date dialog replaces it
     * with a zero-padded year-month-day string.
     */
    private String tvdate;
    private Dialog dateDialog;
    private TextView picker_no;
    private TextView picker_yes;
    private TextView picker_no_two;
    private TextView picker_yes_two;
    /**
     * Holds whichever region dialog was opened last. The cancel and confirm cases of both pickers
     * dismiss through this one field.
     */
    private Dialog dialog;
    /**
     * Holds the latest parsed region list. Each of the four region callbacks overwrites it before
     * copying its entries into its own lists.
     */
    private List<ProvinceBean.mData> areaList;
    /**
     * Province id selected in the location picker. postCity sends it, and also compares against it
     * to drop replies that arrive late.
     */
    private String list_get;
    /**
     * City name submitted as location. postData seeds it, and confirming the location picker
     * replaces it.
     */
    private String listcity_get;
    /**
     * City id under the location picker's city wheel, updated on every scroll of that wheel.
     */
    private String listhome_get;
    /**
     * These wheels are recreated with each dialog, so onClick attaches their listeners and items
     * after showCitypicker returns, on every opening.
     */
    private LoopView loopView_city;
    private LoopView loopView_home;
    /**
     * Hometown counterparts of list_get, listcity_get and listhome_get. listcity_get_two is the
     * hometown name that postSubmit sends.
     */
    private String list_get_two;
    private String listcity_get_two;
    private String listhome_get_two;
    private LoopView loopView_city_two;
    private LoopView loopView_home_two;
    /**
     * Province names (lists) and ids (listss) are filled in the same order and reversed together,
     * so a wheel index picks the matching id. lists_home and listss_home do the same for cities.
     * Example: provinces A with id 11 and B with id 12 become [B, A] and [12, 11], so index 0
     * sends 12.
     */
    List<String> lists = new ArrayList<>();
    List<String> lists_home = new ArrayList<>();
    List<String> listss = new ArrayList<>();
    List<String> listss_home = new ArrayList<>();
    /**
     * These four mirror the lists above for the hometown picker. postProvinceTwo and postCityTwo
     * fill them.
     */
    List<String> lists_two = new ArrayList<>();
    List<String> lists_home_two = new ArrayList<>();
    List<String> listss_two = new ArrayList<>();
    List<String> listss_home_two = new ArrayList<>();
    /**
     * name and the two company fields are copied from the edit texts when Save is pressed, just
     * before postSubmit reads them.
     */
    private String name;
    private String company_postion;
    private String company_name;
    /**
     * The value returned by the image upload, sent as "avatar"; postData starts it at the saved
     * avatar.
     */
    private String uploaduel;
    /**
     * External storage root, read once in initView. cropPhoto places each cropped file here.
     */
    private String mExtStorDir;
    /**
     * Target file for the camera photo. The camera result branch builds its URI from this field,
     * so the value must survive from getPicFromCamera to onActivityResult.
     */
    private File tempFile;
    private static final String Url = "https://api.example/index.php/api/";
    /**
     * Request codes route each result through onActivityResult. Album 1 and camera 2 lead to
     * cropPhoto, crop 3 leads to decode and upload, and industry 4 is handled before the switch.
     */
    private static final int CROP_REQUEST_CODE = 3;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int INDUSTRY_REQUEST_CODE = 4;
    /**
     * Suffix for the crop output name. cropPhoto prefixes it with the current millisecond count so
     * each crop gets a new file.
     */
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    private Uri mUriPath;
    /**
     * The same crop output as mUriPath, as a File. postOss uploads it by its path.
     */
    private File file;
    private View inflate;
    /**
     * Industry value submitted with the form. It is the id returned by IndustryActivity, or the
     * raw industry value loaded by postData.
     */
    private String id;
    /**
     * Telephone submitted with the form. It comes from the launching intent, not from the
     * phoneNumber view.
     */
    private String phone_bumber;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Industry display name from IndustryActivity. It is shown in the industry label but not
     * submitted.
     */
    private String listName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_personal);
        // Binding must come before initView, because every bound view is touched there.
        ButterKnife.bind(this);
        initView();
        // initData registers the radio listener before postData is sent, so a gender checked by
        // the loaded profile reaches the sex field.
        initData();
        initEvent();
        loadData();
        // postData and the two province loads run asynchronously. The province lists are handed to
        // a wheel only when its picker opens.
        postData();
        postProvince();
        postProvinceTwo();
    }

    private void initView() {
        // Kept only to be sent back as telephone on save.
        phone_bumber = getIntent().getStringExtra("phone_bumber");
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        titleName.setText("编辑个人信息");
        btnSave.setText("保存");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        avatar.setOnClickListener(this);
        llBirthday.setOnClickListener(this);
        llLonghometown.setOnClickListener(this);
        llHometown.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
    }

    private void initData() {
        // Appending "" turns the stored Object into a String, whatever type getParam returns.
        token = SharedPreferencesUtils.getParam(this, "token", "") + "";
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // RadioGroup also calls this when postData checks a button in code, so the loaded
                // gender is copied into sex as well as user taps.
                switch (i) {
                    case R.id.radio_on:
                        boolean checked = radioOn.isChecked();
                        Log.e("111", "男");
                        sex = "1";
                        break;
                    case R.id.radio_off:
                        Log.e("111", "女");
                        sex = "2";
                        break;
                }
            }
        });
    }

    /**
     * One switch handles the toolbar, the form rows and the dialog buttons. The picker cases reach
     * here only after showCitypicker or showHome has made this activity their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_save:
                // Only these three values are read at save time. The other fields were already
                // captured by pickers and callbacks.
                name = tvName.getText().toString().trim();
                company_name = companyName.getText().toString().trim();
                company_postion = companyPosition.getText().toString().trim();
                postSubmit();
                break;
            case R.id.avatar:
                //相册选择
                new ActionSheetDialog(CompilePersonlActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The album item calls getPicFromCameras, which starts
                                // ACTION_PICK, and the camera item calls getPicFromCamera. Both
                                // paths end in cropPhoto.
                                getPicFromCameras();
                            }
                        })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getPicFromCamera();
                            }
                        })
                        .show();
                break;
            case R.id.ll_birthday:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String b = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                Log.e("QQQQQQQQQQQ", b);
                // The dialog always opens at 1990-01-01, not at the birthday already shown in the
                // label.
                showDateDialog(DateUtil.getDateForString("1990-01-01"));
                break;
            case R.id.ll_longhometown:
                // showCitypicker creates new wheel views, so the listeners and items below must be
                // attached after it returns, and again on each opening.
                showCitypicker();
                loopView_city.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Each scroll stores the province id and fetches its cities. postCity
                        // ignores any reply for a province that is no longer selected.
                        list_get = listss.get(index);
                        Log.e("选中", "=========" + list_get);
                        postCity();
                    }
                });
                loopView_home.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Index into listss_home, which stays aligned with lists_home because both
                        // are filled and reversed together.
                        listhome_get = listss_home.get(index);
                        Log.e("选中S:::SSS", "=========" + listhome_get);
                        Log.e("选中C:::CCC", "=========" + lists_home.get(index));
                    }
                });
                loopView_city.setItems(lists);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss.isEmpty()) {
                    list_get = listss.get(loopView_city.getSelectedItem());
                    postCity();
                }
                break;
            case R.id.ll_hometown:
                // Same sequence as the location case, using the hometown dialog, wheels and lists.
                showHome();
                loopView_city_two.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Stores the hometown province id and fetches its cities. Late replies for
                        // an earlier province are dropped in postCityTwo.
                        list_get_two = listss_two.get(index);
                        Log.e("选中", "=========" + list_get_two);
                        postCityTwo();
                    }
                });
                loopView_home_two.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        listhome_get_two = listss_home_two.get(index);
                        Log.e("选中S:::SSS", "=========" + listhome_get_two);
                        Log.e("选中C:::CCC", "=========" + lists_home_two.get(index));
                    }
                });
                loopView_city_two.setItems(lists_two);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss_two.isEmpty()) {
                    list_get_two = listss_two.get(loopView_city_two.getSelectedItem());
                    postCityTwo();
                }
                break;
            case R.id.ll_industry:
                // The result comes back to onActivityResult with INDUSTRY_REQUEST_CODE and the extras
                // "name" and "id".
                Intent intent = new Intent(CompilePersonlActivity.this, IndustryActivity.class);
                startActivityForResult(intent, INDUSTRY_REQUEST_CODE);
                break;
            case R.id.picker_no:
                // Cancel leaves the form label and listcity_get as they were.
                dialog.dismiss();
                break;
            case R.id.picker_no_two:
                dialog.dismiss();
                break;
            case R.id.picker_yes:
                // Confirm copies the city name under the city wheel. If no cities have loaded, the
                // label and the submitted value keep their previous contents.
                if (!lists_home.isEmpty()) {
                    listcity_get = lists_home.get(loopView_home.getSelectedItem()).trim();
                    longhometown.setText(listcity_get);
                }
                dialog.dismiss();
                break;
            case R.id.picker_yes_two:
                // Same rule for the hometown picker: an empty city list leaves hometown and
                // listcity_get_two unchanged.
                if (!lists_home_two.isEmpty()) {
                    listcity_get_two = lists_home_two.get(loopView_home_two.getSelectedItem()).trim();
                    hometown.setText(listcity_get_two);
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * Loads the profile for the stored token and seeds both the views and the submit fields, so a
     * save without edits sends the loaded values back. Only non-null fields are applied, and
     * nothing changes unless the response code is "0".
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(Url + "my/my_dateil")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        PersonageResumeBean recommendBean = new Gson().fromJson(response.toString(), PersonageResumeBean.class);
                        String code = recommendBean.getCode();
                        if (code.equals("0")) {
                            if (recommendBean.getData().getMy_dateil().getAvatar() != null) {
                                // Seeding uploaduel means a save without a new photo sends the
                                // existing avatar value back.
                                uploaduel = recommendBean.getData().getMy_dateil().getAvatar();
                                Picasso.with(CompilePersonlActivity.this)
                                        .load(uploaduel)
                                        .transform(new CircleCornerForm())
                                        .fit()
                                        .centerCrop()
                                        .into(avatar);
                            }
                            if (recommendBean.getData().getMy_dateil().getName() != null) {
                                tvName.setText(recommendBean.getData().getMy_dateil().getName());
                            }
                            if (recommendBean.getData().getMy_dateil().getSex() != null) {
                                // setChecked fires the radio group listener, which sets sex. Any
                                // value other than "1" or "2" leaves both buttons and sex as they
                                // were.
                                if (recommendBean.getData().getMy_dateil().getSex().equals("1")) {
                                    radioOn.setChecked(true);
                                } else if (recommendBean.getData().getMy_dateil().getSex().equals("2")) {
                                    radioOff.setChecked(true);
                                }
                            }
                            if (recommendBean.getData().getMy_dateil().getBirthday() != null) {
                                // Assigning inside setText keeps the shown birthday and the
                                // submitted tvdate identical. The same pattern follows for
                                // location, hometown and industry.
                                birthday.setText(tvdate = recommendBean.getData().getMy_dateil().getBirthday());
                            }
                            if (recommendBean.getData().getMy_dateil().getLocation() != null) {
                                longhometown.setText(listcity_get = recommendBean.getData().getMy_dateil().getLocation());
                            }
                            if (recommendBean.getData().getMy_dateil().getHometown() != null) {
                                hometown.setText(listcity_get_two = recommendBean.getData().getMy_dateil().getHometown());
                            }
                            if (recommendBean.getData().getMy_dateil().getTelephone() != null) {
                                phoneNumber.setText(recommendBean.getData().getMy_dateil().getTelephone());
                            }
                            if (recommendBean.getData().getMy_dateil().getCompany_name() != null) {
                                companyName.setText(recommendBean.getData().getMy_dateil().getCompany_name());
                            }
                            if (recommendBean.getData().getMy_dateil().getCompany_position() != null) {
                                companyPosition.setText(recommendBean.getData().getMy_dateil().getCompany_position());
                            }
                            if (recommendBean.getData().getMy_dateil().getIndustry() != null) {
                                // Here the industry label shows the same raw value stored in id.
                                // Picking from IndustryActivity later separates them into a
                                // display name and an id.
                                industry.setText(id = recommendBean.getData().getMy_dateil().getIndustry());
                            }
                        }
                    }

                    @Override
                    public void onError(int i) {
                        Log.e("cc", "cc" + i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff" + "----" + e.toString());
                    }
                });
    }


    /**
     * Sends the whole profile in one form. hometown, location, birthday, avatar and industry hold
     * the values postData loaded unless they were picked again in this session.
     */
    private void postSubmit() {

        // Fields never set in this session and missing from the loaded profile are still null when
        // passed to addParam.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("avatar", uploaduel)
                .addParam("name", name)
                .addParam("sex", sex)
                .addParam("birthday", tvdate)
                .addParam("hometown", listcity_get_two)
                .addParam("location", listcity_get)
                .addParam("telephone", phone_bumber)
                .addParam("company_name", company_name)
                .addParam("company_position", company_postion)
                .addParam("industry", id)
                .form()
                .url(Url + "my/set_my")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Any reply that reaches onSuccess counts as saved; the response body is
                        // not parsed. The activity finishes before the toast and nickname update
                        // run.
                        finish();
                        Toast.makeText(CompilePersonlActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                        //修改网易云昵称
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        // The chat SDK nickname is set to the same trimmed name, and the result of
                        // that call is ignored.
                        fields.put(UserInfoFieldEnum.Name, name);
                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                    }
                                });

                    }

                    @Override
                    public void onError(int i) {
                        Log.e("cc", "cc" + i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff" + "----" + e.toString());
                    }
                });
    }

    /**
     * Industry is checked before the switch; code 4 then reaches the switch's default branch and
     * does nothing more there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers IndustryActivity returning with no result intent, in which case
        // industry and id keep their values.
        if (requestCode == INDUSTRY_REQUEST_CODE && data != null) {
            listName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            Log.e("带过来的行业ID", "-=-======-=-=-=-=" + id);
            industry.setText(listName);
        }
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // 相册数据
                if (resultCode == RESULT_OK) {
                    // The gallery's returned URI is cropped directly. The tempFile prepared in
                    // getPicFromCameras is not read on this path.
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                // 拍照数据
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Must use the same FileProvider authority as getPicFromCamera, so that
                        // this URI points at the photo the camera wrote into tempFile.
                        Uri imageUri = FileProvider.getUriForFile(CompilePersonlActivity.this, "com.quaneno.app", tempFile);
                        cropPhoto(imageUri);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                // 返回图片数据
                if (resultCode != RESULT_OK) break;
                Bitmap bitmap = null;
                // try-with-resources closes the stream. A missing output file breaks out before
                // display and upload. Other IO errors still fall through with whatever bitmap was
                // decoded; BitmapFactory returns null for data it cannot decode.
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                avatar.setImageBitmap(bitmap);
                Log.e("image", "=============" + bitmap);
                // Upload runs only after a successful crop. It sets uploaduel, which postSubmit
                // sends as avatar.
                postOss();
                break;
            default:
                break;
        }

    }

    private void getPicFromCamera() {

        // 用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(CompilePersonlActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
        Log.e("tempFile", "========" + tempFile);
    }


    /**
     * Starts the gallery picker under ALBUM_REQUEST_CODE. It also prepares tempFile and
     * EXTRA_OUTPUT, but the album branch of onActivityResult crops data.getData() instead.
     */
    private void getPicFromCameras() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 跳转到系统相册选取图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(CompilePersonlActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    // 裁剪图片
    private void cropPhoto(Uri uri) {
        // Builds a request to the system crop activity for a square 1:1 crop, scaled to 300 by 300
        // and saved as JPEG into a new file under mExtStorDir. The read and write grant flags let
        // the cropper open content URIs coming from FileProvider or the gallery.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("return-data", true);
        cropIntent.putExtra("noFaceDetection", true);
        // For example, a millisecond count of 1234 gives 1234bala_crop.jpg, a new name on each
        // call, so earlier crops are never overwritten.
        String imgName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;


        file = new File(mExtStorDir, imgName);
        Log.e("临时1111", "12121212" + imgName);
        Log.e("临时2222", "12121212" + file);
        Log.e("临时3333", "12121212" + cropIntent.setDataAndType(uri, "image/*"));
        if (imgName == null || imgName.isEmpty()) {
            finish();
        }
        // mUriPath and file are set together because the crop result branch reads mUriPath while
        // postOss uploads file; both must name the same output.
        mUriPath = Uri.parse("file://" + file.getAbsolutePath());
        Log.e("AA", "AAAAAAAAAAAA" + file.getAbsolutePath());
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This later put replaces the earlier return-data true, so the intent carries false and
        // the image is expected at EXTRA_OUTPUT, not in the result extras.
        cropIntent.putExtra("return-data", false);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }


    /**
     * 时间选择
     */
    private void showDateDialog(List<Integer> dates) {
        // The picker is capped at today's year, month and day from DateUtil. The starting position
        // comes from the dates list, read as year, month and day at indices 0 to 2.
        final DatePickerDialogThree.Builder builder = new DatePickerDialogThree.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialogThree.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded: {1990, 3, 7} gives 1990-03-07 and {1990, 12, 25}
                // gives 1990-12-25. The label and tvdate receive the same string.
                birthday.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]));
                tvdate = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                Log.e("date", tvdate);
            }

            @Override
            public void onCancel() {
            }
        });

        // 初始化选择年月日未滚动前的默认值
        builder.setSelectYear(dates.get(0) - 1);
        builder.setSelectMonth(dates.get(1) - 1);
        builder.setSelectDay(dates.get(2) - 1);

        // 设置年月日的最大值
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * 长期居住地址
     */
    public void showCitypicker() {
        // 底部弹出框
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(CompilePersonlActivity.this).inflate(R.layout.dialog_citypicker, null);
        loopView_city = inflate.findViewById(R.id.loopView_city);
        loopView_home = inflate.findViewById(R.id.loopView_home);
        picker_no =  inflate.findViewById(R.id.picker_no);
        picker_yes =  inflate.findViewById(R.id.picker_yes);
        picker_no.setOnClickListener(this);
        picker_yes.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog从窗体底部弹出
        lp.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding, together with MATCH_PARENT width, lets the bottom sheet span
        // the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 家乡地址
     */
    public void showHome() {
        // 底部弹出框
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(CompilePersonlActivity.this).inflate(R.layout.dialog_citypicker_two, null);
        loopView_city_two =  inflate.findViewById(R.id.loopView_city_two);
        loopView_home_two =  inflate.findViewById(R.id.loopView_home_two);
        picker_no_two =  inflate.findViewById(R.id.picker_no_two);
        picker_yes_two =  inflate.findViewById(R.id.picker_yes_two);
        picker_no_two.setOnClickListener(this);
        picker_yes_two.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog从窗体底部弹出
        lp.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void postProvince() {
        // Fetches the province list (type 1) once at startup, appends names and ids in step, then
        // reverses both. On a code other than "0", or on an error, the lists stay empty and the
        // location picker skips its first city load.
        BaseOkHttpClient.newBuilder()
                .addParam("type", "1")
                .form()
                .url(Url + "user/city")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                        String code = provinceBean.getCode();
                        if (code.equals("0")) {
                            areaList = provinceBean.getData();
                            for (ProvinceBean.mData date : areaList) {
                                //遍历集合取出mDate类对象,String类型取出来，
                                Log.e("list", "==========" + date.getName());
                                Log.e("lists", "==========" + date.getId());
                                lists.add(date.getName());
                                listss.add(date.getId());
                            }
                            Collections.reverse(lists);
                            Collections.reverse(listss);
                        }
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void postProvinceTwo() {
        // A separate copy of the same province request for the hometown picker, so each picker
        // owns its own lists.
        BaseOkHttpClient.newBuilder()
                .addParam("type", "1")
                .form()
                .url(Url + "user/city")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                        String code = provinceBean.getCode();
                        if (code.equals("0")) {
                            areaList = provinceBean.getData();
                            for (ProvinceBean.mData date : areaList) {
                                //遍历集合取出mDate类对象,String类型取出来，
                                Log.e("list", "==========" + date.getName());
                                Log.e("lists", "==========" + date.getId());
                                lists_two.add(date.getName());
                                listss_two.add(date.getId());
                            }
                            Collections.reverse(lists_two);
                            Collections.reverse(listss_two);
                        }
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void postCity() {
        // The id is captured when the request is sent. If the user has scrolled to another
        // province before the reply arrives, that reply is dropped. Example: scroll to id 11, then
        // to 12; the reply for 11 finds list_get equal to 12 and returns.
        final String requested = list_get;
        BaseOkHttpClient.newBuilder()
                .addParam("type", "2")
                .addParam("id", list_get)
                .form()
                .url(Url + "user/city")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        if (!TextUtils.equals(requested, list_get)) {
                            return;
                        }
                        // Clearing comes before parsing, so a current reply replaces the previous
                        // province's cities instead of adding to them.
                        lists_home.clear();
                        listss_home.clear();
                        ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                        String code = provinceBean.getCode();
                        if (code.equals("0")) {
                            areaList = provinceBean.getData();
                            for (ProvinceBean.mData date : areaList) {
                                //遍历集合取出mDate类对象,String类型取出来，
                                Log.e("list", "==========" + date.getName());
                                Log.e("lists", "==========" + date.getId());
                                lists_home.add(date.getName());
                                listss_home.add(date.getId());
                            }
                            Collections.reverse(lists_home);
                            Collections.reverse(listss_home);
                            // The wheel gets the new names. The picker_yes case reads lists_home
                            // at the wheel's selected index, so the wheel and the list must stay
                            // in step.
                            loopView_home.setItems(lists_home);
                        }
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void postCityTwo() {
        // Same stale-reply guard as postCity, keyed on list_get_two for the hometown picker.
        final String requested = list_get_two;
        BaseOkHttpClient.newBuilder()
                .addParam("type", "2")
                .addParam("id", list_get_two)
                .form()
                .url(Url + "user/city")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        if (!TextUtils.equals(requested, list_get_two)) {
                            return;
                        }
                        lists_home_two.clear();
                        listss_home_two.clear();
                        ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                        String code = provinceBean.getCode();
                        if (code.equals("0")) {
                            areaList = provinceBean.getData();
                            for (ProvinceBean.mData date : areaList) {
                                //遍历集合取出mDate类对象,String类型取出来，
                                Log.e("list", "==========" + date.getName());
                                Log.e("lists", "==========" + date.getId());
                                lists_home_two.add(date.getName());
                                listss_home_two.add(date.getId());
                            }
                            Collections.reverse(lists_home_two);
                            Collections.reverse(listss_home_two);
                            // Keeps the hometown city wheel aligned with lists_home_two, which
                            // picker_yes_two reads by index.
                            loopView_home_two.setItems(lists_home_two);
                        }
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void loadData() {
    }

    private void postOss() {
        new UploadHelper();

        // Stores whatever UploadHelper.uploadImage returns for the crop file's path in uploaduel.
        // That replaces the loaded avatar value postSubmit would otherwise send, but only for
        // saves made after this assignment.
        uploaduel = UploadHelper.uploadImage(String.valueOf(file));
        Log.e("打印一下", "=-=-=-=-" + uploaduel);

    }

}
