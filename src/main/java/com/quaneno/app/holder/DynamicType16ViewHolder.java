/*
 * Fills one feed row for a person card from an MDataInfo16DTO. The constructor looks up the row's
 * views once. bindHolder then loads the avatar through Picasso, sets a verification badge, a
 * display name and a company line, and makes the person area open that user's page. bindHolder can
 * run again when the row is recycled. Each view it touches is reset or overwritten, so values from
 * an earlier model do not stay on screen.
 */
package com.quaneno.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.PeopleRecyclerViewAdapter;
import com.quaneno.app.bean.dto.MDataInfo16DTO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DynamicType16ViewHolder extends TypeAbstractViewHolder<MDataInfo16DTO> {

    public ImageView avatar;
    public ImageView card_verify;
    public TextView referrer_name;
    public TextView position;
    public ImageView contentImage;
    public TextView content;
    public RecyclerView people_list;
    private FrameLayout ll_person;

    private PeopleRecyclerViewAdapter adapter;
    private BaseRecyclerAdapter adapterpeople;
    private List<MDataInfo16DTO> datas = new ArrayList<MDataInfo16DTO>();

    private View view;
    public DynamicType16ViewHolder(@NonNull View itemView) {
        super(itemView);
        // Keeps the row view so bindHolder can reach its Context, which it casts to Activity to
        // start the profile screen.
        this.view = itemView;
        avatar =  (ImageView)view.findViewById(R.id.imageView_referrer);
        card_verify= (ImageView) view.findViewById(R.id.card_verify);
        referrer_name = (TextView)view.findViewById(R.id.referrer_name);
        position = (TextView)view.findViewById(R.id.position);
        ll_person = (FrameLayout) view.findViewById(R.id.ll_person);
        people_list = (RecyclerView) view.findViewById(R.id.people_list);

    }

    public void bindHolder(final MDataInfo16DTO model) {
        // The cast assumes the row was inflated with an Activity context; any other context type
        // throws ClassCastException here.
        final Activity activity = (Activity) view.getContext();
        // A null model leaves every view showing whatever the previous bind put there.
        if (model!=null){
            if (model.getAvatar()!=null){
                Picasso.with(view.getContext()).load(model.getAvatar()).fit().centerCrop().into(avatar);
            }else {
                // Cancelling first stops a pending load from an earlier model from landing in this
                // recycled ImageView after it has been cleared.
                Picasso.with(view.getContext()).cancelRequest(avatar);
                avatar.setImageDrawable(null);
            }
            // Clearing first means a recycled row shows no badge unless the current model asks for
            // one.
            card_verify.setBackgroundResource(0);
            if (model.getCard_verify()!=null){
                // Only the string "1" sets the business badge; any other value leaves the
                // background cleared.
                if ("1".equals(model.getCard_verify())){
                    card_verify.setBackgroundResource(R.mipmap.business_authentication);
                }

            }
            //没有名字则显示电话号码后四位
            if (model.getName()==null){
                String telephone = model.getTelephone();
                // For an 11-character telephone value, substring(7) keeps the final four
                // characters.
                referrer_name.setText(telephone.substring(telephone.length()-4));
            }else {
                referrer_name.setText(model.getName());
            }
            // A null company name, or a null or empty position, shows the placeholder text; an
            // empty company name with a position still passes and shows only the position.
            if (model.getCompany_name()==null || model.getCompany_position()==null || model.getCompany_position().isEmpty()){
                position.setText("资料尚未完善");
            }else {
                // Company name and position are joined with no separator between them.
                position.setText(model.getCompany_name()+model.getCompany_position());
            }

            //点击转到用户主页
            ll_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), OthersHomePageActivity.class);
                    // The user id is passed under the "uid" key.
                    intent.putExtra("uid",model.getId());
                    activity.startActivity(intent);
                }
            });

        }
    }
}
