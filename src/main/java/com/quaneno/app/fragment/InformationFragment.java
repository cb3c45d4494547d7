/*
 * Shows the messages tab: a row that opens InformMainActivity, plus the UIKit recent-contacts
 * list, which is placed into the host activity's container. onCreateView inflates the layout and
 * binds llInform. onActivityCreated then sets the click listener, attaches the list fragment and
 * starts an asynchronous recent-contacts query whose result is only logged. onDestroyView releases
 * the binding created in onCreateView. The list fragment's callback supplies the digest text for
 * tip messages by looking up the message's remote extension.
 */
package com.quaneno.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaneno.app.R;
import com.quaneno.app.activity.InformMainActivity;
import com.quaneno.app.factory.BaseFragment;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keeps the instance returned by addFragment, which is then the one the callback is set on,
     * rather than the instance first created.
     */
    private RecentContactsFragment fragment;
    @BindView(R.id.ll_inform)
    LinearLayout llInform;
    /**
     * Set in onCreateView; onDestroyView calls unbind on it, so the two must stay paired.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_fragment, container, false);
        // Binding here is what makes llInform non-null before onActivityCreated sets its listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        llInform.setOnClickListener(this);
        // Requires the host activity to be a UIKit UI subclass; any other host makes the cast
        // inside addRecentContactsFragment throw ClassCastException.
        addRecentContactsFragment();

        // The query runs asynchronously. The callback receives a result code, the contact list and
        // any exception, and only logs them, so nothing on screen depends on this result.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents,
                                         Throwable exception) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        Log.e("最近会话","========"+recents);
                        Log.e("最近会话throwable","========"+exception);
                    }
                });


    }

    @Override
    public void onClick(View v) {
        // Only the ll_inform row is handled; clicks from any other view start nothing.
        switch (v.getId()) {
            case R.id.ll_inform:
                Intent intent = new Intent();
                intent.setClass(getActivity(), InformMainActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        fragment.setContainerId(R.id.recent_contacts_fragment);
        // addFragment places the list into recent_contacts_fragment in the host activity; its
        // return value replaces the local instance so later calls reach the attached fragment.
        fragment = (RecentContactsFragment) ((UI) getActivity()).addFragment(fragment);
        fragment.setCallback(new RecentContactsCallback() {

            @Override
            public void onRecentContactsLoaded() {
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
            }

            @Override
            public void onItemClick(RecentContact recent) {
                switch (recent.getSessionType()) {
                    case P2P:
                        break;
                    default:
                        break;
                }
            }

            // Looks up the contact's latest message by its id with a blocking query and returns
            // the "content" entry of its remote extension. For example, an extension holding
            // content "hi" yields "hi". No message, or a null or empty extension, yields null. A
            // non-string content value would fail the cast.
            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                String recentMessageId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(recentMessageId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                    return null;
                }
                return null;
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                return null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears llInform. A second unbind on the same binding throws, so this relies on
        // onCreateView having bound the view again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void testa() {
    }
}
