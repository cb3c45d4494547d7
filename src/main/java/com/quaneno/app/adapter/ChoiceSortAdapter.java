/*
 * Fills a ListView of users and reuses row views through a ViewHolder kept in the view's tag. For
 * each row, getView decides whether to show the letter header by comparing the user with the
 * previous one. It builds the company line from two optional fields and either loads or clears the
 * avatar, so every recycled row is fully rewritten. The user list is kept by reference, not
 * copied.
 */
package com.quaneno.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.bean.User;
import com.quaneno.app.util.CircleCornerForm;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Friend rows sorted by first letter (the list comes sorted): the first row of each letter shows
 * the letter as a header, then avatar, name (with the verified mark) and company · position.
 */
public class ChoiceSortAdapter extends BaseAdapter {

    private final Context context;
    private final List<User> list;

    public ChoiceSortAdapter(Context context, List<User> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public User getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** True when the row at position is the first one of its letter. */
    public boolean isFirstOfLetter(int position) {
        // Example: first letters A, A, B give true, false, true. Position 0 always starts a
        // header, and so does a null letter. The list must be sorted to get one header per letter.
        String letter = list.get(position).getFirstLetter();
        return position == 0 || letter == null || !letter.equals(list.get(position - 1).getFirstLetter());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved with
        // setTag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_sort, parent, false);
            holder = new ViewHolder();
            holder.letter = convertView.findViewById(R.id.tv_letter);
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.cardVerify = convertView.findViewById(R.id.card_verify);
            holder.company = convertView.findViewById(R.id.company);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        User user = list.get(position);

        // Both branches set the visibility because a recycled row may still show another letter's
        // header.
        if (isFirstOfLetter(position)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(user.getFirstLetter());
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(user.getName());
        holder.cardVerify.setVisibility("1".equals(user.getAuthentication_res()) ? View.VISIBLE : View.GONE);

        // Company C with position P gives "C · P". Position alone gives just P. With neither, the
        // not-completed placeholder is shown.
        String company = TextUtils.isEmpty(user.getCompany_name()) ? "" : user.getCompany_name();
        if (!TextUtils.isEmpty(user.getCompany_position())) {
            company = company.isEmpty() ? user.getCompany_position() : company + " · " + user.getCompany_position();
        }
        holder.company.setText(company.isEmpty() ? "资料尚未完善" : company);

        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(context).load(user.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into(holder.avatar);
        } else {
            // Cancelling stops an earlier Picasso request for this recycled view from filling it
            // after the image has been cleared.
            Picasso.with(context).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView letter;
        ImageView avatar;
        TextView name;
        ImageView cardVerify;
        TextView company;
    }
}
