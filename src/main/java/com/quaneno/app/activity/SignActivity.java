/*
 * Runs a daily sign-in screen: it loads the user's score, sign-in streak, prize name and remaining
 * draw count, and marks the streak on a row of seven day images. Sign-in and draw requests post
 * the stored token, and on a code "0" reply each one calls postInfluence so the screen reloads
 * from the server. When the screen opens, a chain of flip animations turns three cards one after
 * another, then slides or blinks their back faces. The draw count in num, which only postInfluence
 * sets, decides whether a card tap opens the confirm dialog. The card images come from the data
 * binding; ButterKnife binds the other views.
 */
package com.quaneno.app.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quaneno.app.Base.BaseActivity;
import com.quaneno.app.R;
import com.quaneno.app.bean.MySignBean;
import com.quaneno.app.databinding.ActivitySignDaysBinding;
import com.quaneno.app.iosdialog.AlertDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so the activity itself can be passed to setOnClickListener for
 * the rule, sign and three card views, and all taps meet in one onClick.
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.tv_influence)
    TextView tvInfluence;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.white_one)
    TextView whiteOne;
    @BindView(R.id.white_two)
    TextView whiteTwo;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.prize)
    TextView prize;
    @BindView(R.id.chance)
    TextView chance;
    @BindView(R.id.fl_one)
    FrameLayout flOne;
    @BindView(R.id.fl_two)
    FrameLayout flTwo;
    @BindView(R.id.fl_three)
    FrameLayout flThree;
    /**
     * The seven day marks, in order. postInfluence gives the first N a tick for a streak of N.
     */
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.five)
    ImageView five;
    @BindView(R.id.six)
    ImageView six;
    @BindView(R.id.seven)
    ImageView seven;
    /**
     * Connectors between neighbouring day marks. A connector turns blue only when the days on both
     * sides of it are ticked.
     */
    @BindView(R.id.line_one)
    ImageView lineOne;
    @BindView(R.id.line_two)
    ImageView lineTwo;
    @BindView(R.id.line_three)
    ImageView lineThree;
    @BindView(R.id.line_four)
    ImageView lineFour;
    @BindView(R.id.line_five)
    ImageView lineFive;
    @BindView(R.id.line_six)
    ImageView lineSix;
    private ObjectAnimator animator;

    private boolean isClick = false;
    /**
     * Read once in afterSetContentView and sent as the "token" form parameter with every request
     * in this class.
     */
    private String token;
    /**
     * Remaining draw count, as the server's text. It stays null until a sign_index reply carries
     * the draw field, and only postInfluence updates it, so a draw does not change it until the
     * reload comes back.
     */
    private String num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Holds the front and back image views of the three cards. It must be set before
     * afterSetContentView runs, because rotate_one uses it there straight away.
     */
    ActivitySignDaysBinding binding;
    @Override
    protected void beforeSetContentView() {
        // Inflates the layout from getLayoutResID, sets it as the content view and returns the
        // binding for it.
        binding = DataBindingUtil.setContentView(this, getLayoutResID());
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        // Needs the content view to be in place already: ButterKnife finds each @BindView id in
        // that view tree and wires the @OnClick ids to onClick.
        ButterKnife.bind(this);
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token",""));
        backNormal.setVisibility(View.VISIBLE);
        // These five ids reach onClick through setOnClickListener. back_normal and
        // ll_authentication reach it through the @OnClick annotation instead.
        llRule.setOnClickListener(this);
        llSign.setOnClickListener(this);
        flOne.setOnClickListener(this);
        flTwo.setOnClickListener(this);
        flThree.setOnClickListener(this);

        // 1.首先实现翻转动画
        rotate_one();


        // Runs while the intro animation chain is still playing, and neither waits for the other.
        // The text and day marks fill in whenever the reply arrives.
        postInfluence();
    }

    @OnClick({R.id.back_normal, R.id.ll_authentication})
    @Override
    public void onClick(View v) {
        // One handler serves both wiring routes, so each id needs its own case here, or it falls
        // through to default and does nothing.
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_rule:

                Toast.makeText(this,"奖品正在筹备中！敬请期待！",Toast.LENGTH_SHORT).show();

                break;
            //签到
            case R.id.ll_sign:

                postData();

                break;
            case R.id.fl_one:
                // Blocks draws before the first load (num null) and when the server reports "0"
                // chances. For example, a draw of "2" opens the dialog; "0" shows the
                // out-of-chances toast.
                if(num != null && !num.equals("0")){
                    // Only the positive button acts. The negative button's listener is empty, so
                    // it just closes the dialog.
                    new AlertDialog(SignActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("是否使用本次翻牌机会")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The card flips back first. The draw then reloads score,
                                    // streak, prize and num from sign_index.
                                    rotate_one_one();

                                    postLottery();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }else {
                    Toast.makeText(SignActivity.this,"翻牌机会用完了哦",Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.fl_two:
                // Same gate and dialog as the first card, but the confirm flips the second card
                // back.
                if(num != null && !num.equals("0")){
                    new AlertDialog(SignActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("是否使用本次翻牌机会")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rotate_two_two();

                                    postLottery();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }else {
                    Toast.makeText(SignActivity.this,"翻牌机会用完了哦",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fl_three:

                // Same gate and dialog as the first card, for the third card.
                if(num != null && !num.equals("0")){

                    new AlertDialog(SignActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("是否使用本次翻牌机会")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rotate_three_three();

                                    postLottery();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }else {
                    Toast.makeText(SignActivity.this,"翻牌机会用完了哦",Toast.LENGTH_SHORT).show();
                }

                break;
            //跳转到影响力认证
            case R.id.ll_authentication:
                Intent i = new Intent();
                startActivity(new Intent(SignActivity.this, InfluenceActivity .class));
                break;

            default:
                break;
        }
    }

    // 1.实现翻转动画    卡片属性动画
    public void rotate_one() {
        // 1.加载属性动画
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this,R.anim.rotate_in_anim);
        // set turns the back face (imgOneOne) in and set2 turns the front face (imgOne) out, which
        // gives the first half of the intro flip.
        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this,R.anim.rotate_out_anim);
        // 设置镜头的拉远距离，获得最佳观看体验
        int distance = 16000;
        // Camera distance grows with screen density, so the perspective stays the same across
        // devices. For example, density 3.0 gives 3.0 × 16000 = 48000.
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.imgOne.setCameraDistance(scale);
        // 为其指定目标动画
        set2.setTarget(binding.imgOne);
        // The out animation goes on the face being hidden and the in animation on the face being
        // shown. Swapping them would turn the wrong face away.
        set.setTarget(binding.imgOneOne);
        // 开始自定义动画
        set2.start();
        // Both sets start in the same call, so one face turns away while the other turns in.
        set.start();
        // 动画监听器
        set2.addListener(new AnimatorListenerAdapter() {
            // The end of the out set is reported in a later animation frame, so a listener added
            // after start() still gets it. It hides the front face and resets its alpha and
            // rotation so that rotate_one_one can start it from rest, then runs rotate_two to
            // carry the chain on.
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.imgOne.setVisibility(View.GONE);
                binding.imgOne.setAlpha(1);
                binding.imgOne.setRotationY(0);
                rotate_two();
            }
        });

    }
    /**
     * Flips the first card back to its front. Both faces are made visible first, because the intro
     * chain left imgOne GONE and an animator on a GONE view shows nothing.
     */
    public void rotate_one_one(){
        binding.imgOne.setVisibility(View.VISIBLE);
        binding.imgOneOne.setVisibility(View.VISIBLE);

        // 1.首先，我们加载为卡片加载动画集合
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_in_anim);

        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_out_anim);
        // 3.设置镜头的拉远距离，获得最佳观看体验
         int distance = 16000;
         float scale = getResources().getDisplayMetrics().density * distance;
         // Here the face turning out is the back face, so it gets the camera distance.
         binding.imgOneOne.setCameraDistance(scale);

        // 4.为其指定目标动画
        set2.setTarget(binding.imgOneOne);
        // The targets are the reverse of rotate_one: the back face turns out and the front face
        // turns in.
        set.setTarget(binding.imgOne);

        // 5.开始自定义动画
        set2.start();
        set.start();

        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the back face and sets the front face's alpha and rotation to their
                // resting values, so it shows face-on however the in animation ended.
                binding.imgOneOne.setVisibility(View.GONE);
                binding.imgOne.setAlpha(1);
                binding.imgOne.setRotationY(0);
            }
        });
    }

    /**
     * Second step of the intro chain, the same flip as rotate_one on the second card. Its end
     * handler calls rotate_three.
     */
    public void rotate_two() {
        // 1.首先，我们加载为卡片加载动画集合
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_in_anim);

        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_out_anim);
        // 3.设置镜头的拉远距离，获得最佳观看体验
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.imgTwo.setCameraDistance(scale);

        // 4.为其指定目标动画
        set2.setTarget(binding.imgTwo);
        set.setTarget(binding.imgTwoTwo);

        // 5.开始自定义动画
        set2.start();
        set.start();

        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.imgTwo.setVisibility(View.GONE);
                binding.imgTwo.setAlpha(1);
                binding.imgTwo.setRotationY(0);
                rotate_three();
            }
        });
    }

    /**
     * Flips the second card back to its front, in the same way as rotate_one_one.
     */
    public void rotate_two_two(){
        binding.imgTwo.setVisibility(View.VISIBLE);
        binding.imgTwoTwo.setVisibility(View.VISIBLE);

        // 1.首先，我们加载为卡片加载动画集合
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_in_anim);

        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_out_anim);
        // 3.设置镜头的拉远距离，获得最佳观看体验
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.imgTwoTwo.setCameraDistance(scale);

        // 4.为其指定目标动画
        set2.setTarget(binding.imgTwoTwo);
        set.setTarget(binding.imgTwo);

        // 5.开始自定义动画
        set2.start();
        set.start();

        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.imgTwoTwo.setVisibility(View.GONE);
                binding.imgTwo.setAlpha(1);
                binding.imgTwo.setRotationY(0);
            }
        });
    }

    /**
     * Last step of the intro chain: flips the third card, and its end handler starts animations on
     * all three back faces.
     */
    public void rotate_three() {
        // 1.首先，我们加载为卡片加载动画集合
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_in_anim);

        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_out_anim);
        // 3.设置镜头的拉远距离，获得最佳观看体验
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.imgThree.setCameraDistance(scale);

        // 4.为其指定目标动画
        set2.setTarget(binding.imgThree);
        set.setTarget(binding.imgThreeThree);
        // 5.开始自定义动画
        set2.start();
        set.start();

        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.imgThree.setVisibility(View.GONE);
                binding.imgThree.setAlpha(1);
                binding.imgThree.setRotationY(0);

                // RELATIVE_TO_PARENT 1f moves the view one full parent width to the right.
                // repeatCount 2 with REVERSE plays right, back, right: 3 passes of 800 ms, 2400 ms
                // in all. Without fillAfter the view then returns to its layout position.
                TranslateAnimation mHiddenAction = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                mHiddenAction.setDuration(800);
                mHiddenAction.setRepeatCount(2);
                mHiddenAction.setRepeatMode(Animation.REVERSE);

                // The front faces are hidden so only the animated back faces show.
                binding.imgOne.setVisibility(View.GONE);
                binding.imgOneOne.startAnimation(mHiddenAction);


                // Fades from fully shown to invisible and back, 500 ms each way, at an even rate.
                // With INFINITE repeats it never stops by itself.
                Animation mShowAction1 = new AlphaAnimation(1.0f,0.0f);
                mShowAction1.setDuration(500);
                mShowAction1.setInterpolator(new LinearInterpolator());
                mShowAction1.setRepeatCount(Animation.INFINITE);
                mShowAction1.setRepeatMode(Animation.REVERSE);

                binding.imgTwo.setVisibility(View.GONE);
                // Attached with setAnimation, not startAnimation. The other two back faces start
                // their slides at once.
                binding.imgTwoTwo.setAnimation(mShowAction1);

                // Mirror of the first slide. -1f moves the third card's back face one parent width
                // to the left, with the same timing and repeat count.
                TranslateAnimation mHiddenAction1 = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1f,Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                mHiddenAction1.setDuration(800);
                mHiddenAction1.setRepeatCount(2);
                mHiddenAction1.setRepeatMode(Animation.REVERSE);

                binding.imgThree.setVisibility(View.GONE);
                binding.imgThreeThree.startAnimation(mHiddenAction1);
            }
        });
    }

    /**
     * Flips the third card back to its front, in the same way as rotate_one_one.
     */
    public void rotate_three_three(){
        binding.imgThree.setVisibility(View.VISIBLE);
        binding.imgThreeThree.setVisibility(View.VISIBLE);

        // 1.首先，我们加载为卡片加载动画集合
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_in_anim);

        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate_out_anim);
        // 3.设置镜头的拉远距离，获得最佳观看体验
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.imgThreeThree.setCameraDistance(scale);

        // 4.为其指定目标动画
        set2.setTarget(binding.imgThreeThree);
        set.setTarget(binding.imgThree);

        // 5.开始自定义动画
        set2.start();
        set.start();

        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.imgThreeThree.setVisibility(View.GONE);
                binding.imgThree.setAlpha(1);
                binding.imgThree.setRotationY(0);
            }
        });
    }

    /**
     * 展示签到相关信息
     */
    private void postInfluence() {
        // 1. okhttp的网络请求 post请求
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://api.example/index.php/api/" + "My/sign_index")
                .build()
                .enqueue(new BaseCallBack() {

                    // Fills the screen from the sign_index reply. Views are set directly here, so
                    // this relies on BaseCallBack calling onSuccess on the main thread.
                    @Override
                    public void onSuccess(Object obj) {
                        // 成功---解析
                        MySignBean bean = new Gson().fromJson(obj.toString(),MySignBean.class);
                        // Gson maps the reply text onto MySignBean. Only code "0" updates the
                        // screen; any other code is ignored without a message.
                        if (bean.getCode().equals("0")){
                            //我的影响力
                            if(bean.getData().getSign_index().getScore() != null){
                                // Each field is applied only when present, so a missing field
                                // leaves the text from an earlier load on screen.
                                tvInfluence.setText(bean.getData().getSign_index().getScore());
                            }
                            //连续签到
                            if(bean.getData().getSign_index().getSign_num() != null){
                                number.setText(bean.getData().getSign_index().getSign_num());
                            }
                            //抽奖
                            if(bean.getData().getSign_index().getDraw_lucky_name() != null){
                                prize.setText(bean.getData().getSign_index().getDraw_lucky_name());
                            }
                            //抽奖机会
                            if(bean.getData().getSign_index().getDraw() != null){
                                chance.setText(bean.getData().getSign_index().getDraw());
                                // num and the chance text are taken from the same field, so the
                                // card gate always matches the count the user sees.
                                num = bean.getData().getSign_index().getDraw();
                            }
                            //显示签到天数
                            if(bean.getData().getSign_index().getSign_num() == null){
                                // No count: the day marks stay as they are.
                            }else if(bean.getData().getSign_index().getSign_num().equals("0")){
                                // A streak of "0" puts the plain image on all seven marks and
                                // turns every connector gray, clearing ticks left by an earlier
                                // load.
                                one.setBackgroundResource(R.mipmap.ellipse_one);
                                two.setBackgroundResource(R.mipmap.ellipse_two);
                                three.setBackgroundResource(R.mipmap.ellipse_three);
                                four.setBackgroundResource(R.mipmap.ellipse_four);
                                five.setBackgroundResource(R.mipmap.ellipse_five);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.gray_wire);
                                lineTwo.setBackgroundResource(R.mipmap.gray_wire);
                                lineThree.setBackgroundResource(R.mipmap.gray_wire);
                                lineFour.setBackgroundResource(R.mipmap.gray_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("1")){

                                // With one day ticked no connector has a ticked day on both sides,
                                // so all six stay gray.
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.ellipse_two);
                                three.setBackgroundResource(R.mipmap.ellipse_three);
                                four.setBackgroundResource(R.mipmap.ellipse_four);
                                five.setBackgroundResource(R.mipmap.ellipse_five);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.gray_wire);
                                lineTwo.setBackgroundResource(R.mipmap.gray_wire);
                                lineThree.setBackgroundResource(R.mipmap.gray_wire);
                                lineFour.setBackgroundResource(R.mipmap.gray_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("2")){
                                // From here on, a streak of N gives N ticks and N-1 blue
                                // connectors; the rest keep their plain images.
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.ellipse_three);
                                four.setBackgroundResource(R.mipmap.ellipse_four);
                                five.setBackgroundResource(R.mipmap.ellipse_five);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.gray_wire);
                                lineThree.setBackgroundResource(R.mipmap.gray_wire);
                                lineFour.setBackgroundResource(R.mipmap.gray_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("3")){
                                // For example, a streak of "3" ticks one, two and three, turns
                                // lineOne and lineTwo blue, and leaves lineThree to lineSix gray.
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.sign_tick);
                                four.setBackgroundResource(R.mipmap.ellipse_four);
                                five.setBackgroundResource(R.mipmap.ellipse_five);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.blue_wire);
                                lineThree.setBackgroundResource(R.mipmap.gray_wire);
                                lineFour.setBackgroundResource(R.mipmap.gray_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("4")){
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.sign_tick);
                                four.setBackgroundResource(R.mipmap.sign_tick);
                                five.setBackgroundResource(R.mipmap.ellipse_five);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.blue_wire);
                                lineThree.setBackgroundResource(R.mipmap.blue_wire);
                                lineFour.setBackgroundResource(R.mipmap.gray_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("5")){
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.sign_tick);
                                four.setBackgroundResource(R.mipmap.sign_tick);
                                five.setBackgroundResource(R.mipmap.sign_tick);
                                six.setBackgroundResource(R.mipmap.ellipse_six);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.blue_wire);
                                lineThree.setBackgroundResource(R.mipmap.blue_wire);
                                lineFour.setBackgroundResource(R.mipmap.blue_wire);
                                lineFive.setBackgroundResource(R.mipmap.gray_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("6")){
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.sign_tick);
                                four.setBackgroundResource(R.mipmap.sign_tick);
                                five.setBackgroundResource(R.mipmap.sign_tick);
                                six.setBackgroundResource(R.mipmap.sign_tick);
                                seven.setBackgroundResource(R.mipmap.ellipse_seven);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.blue_wire);
                                lineThree.setBackgroundResource(R.mipmap.blue_wire);
                                lineFour.setBackgroundResource(R.mipmap.blue_wire);
                                lineFive.setBackgroundResource(R.mipmap.blue_wire);
                                lineSix.setBackgroundResource(R.mipmap.gray_wire);
                            }else if(bean.getData().getSign_index().getSign_num().equals("7")){
                                // A streak of "7" fills the row. The match is on exact strings, so
                                // values such as "8" or "07" match no branch and leave the marks
                                // unchanged.
                                one.setBackgroundResource(R.mipmap.sign_tick);
                                two.setBackgroundResource(R.mipmap.sign_tick);
                                three.setBackgroundResource(R.mipmap.sign_tick);
                                four.setBackgroundResource(R.mipmap.sign_tick);
                                five.setBackgroundResource(R.mipmap.sign_tick);
                                six.setBackgroundResource(R.mipmap.sign_tick);
                                seven.setBackgroundResource(R.mipmap.sign_tick);

                                lineOne.setBackgroundResource(R.mipmap.blue_wire);
                                lineTwo.setBackgroundResource(R.mipmap.blue_wire);
                                lineThree.setBackgroundResource(R.mipmap.blue_wire);
                                lineFour.setBackgroundResource(R.mipmap.blue_wire);
                                lineFive.setBackgroundResource(R.mipmap.blue_wire);
                                lineSix.setBackgroundResource(R.mipmap.blue_wire);
                            }
                        }
                    }

                    @Override
                    public void onError(int error) {
                        // Error codes from BaseCallBack are only logged; the screen keeps what it
                        // showed before.
                        Log.e("cc","cc"+error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged; the user gets no message.
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }

    /**
     * 每日签到 调用方法
     */
    private void postData() {
        // 1. okhttp的网络请求 post请求
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://api.example/index.php/api/" + "my/set_sign")
                .build()
                .enqueue(new BaseCallBack() {

                    // Handles the set_sign reply with fastjson instead of a bean, because only
                    // code and msg are read.
                    @Override
                    public void onSuccess(Object obj) {
                        // 成功---解析
                        try {
                            // If the reply does not parse, or has no "code" key (getString then
                            // returns null and equals throws), the catch swallows the exception
                            // and no toast appears.
                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")){
                                Toast.makeText(SignActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                                // Sign-in changes the streak, score and draw count, so the whole
                                // screen is reloaded rather than changed locally.
                                postInfluence();
                            }else{
                                // Any non-"0" code shows the server's own msg text to the user.
                                Toast.makeText(SignActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(int error) {
                        // Logged only, as in postInfluence.
                        Log.e("cc","cc"+error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Logged only, as in postInfluence.
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }


    /**
     *  抽奖调用 方法
     */
    private void postLottery() {
        // 1. okhttp的网络请求 post请求
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://api.example/index.php/api/" + "My/draw")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        // 成功---解析
                        try {
                            // Parsing and branching match postData. On code "0" it shows its own
                            // toast and reloads the screen.
                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")){
                                // The reload after a successful draw is the only place num drops,
                                // so the next card tap sees the new count only after that reply
                                // arrives.
                                Toast.makeText(SignActivity.this, "翻牌成功", Toast.LENGTH_SHORT).show();
                                postInfluence();
                            }else{
                                Toast.makeText(SignActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(int error) {
                        Log.e("cc","cc"+error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }


    @Override
    protected int getLayoutResID() {
        // Used by beforeSetContentView to pick the layout that the binding inflates.
        return R.layout.activity_sign_days;
    }

}
