// Stand-in for the NetEase IM UIKit (not served in the form the app uses):
// a list, built in code, of MsgService's recent sessions (contact and latest message digest).
// A tap goes to the callback's onItemClick, or opens the chat screen when no callback is set.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends TFragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> recents = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact recent = recents.get(position);
                if (callback != null) {
                    callback.onItemClick(recent);
                } else if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), recent.getContactId(), null);
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        if (adapter == null || result == null) {
                            return;
                        }
                        recents.clear();
                        recents.addAll(result);
                        rows.clear();
                        for (RecentContact recent : result) {
                            rows.add(recent.getContactId() + "\n" + digest(recent));
                        }
                        adapter.notifyDataSetChanged();
                        if (callback != null) {
                            callback.onRecentContactsLoaded();
                            callback.onUnreadCountChange(0);
                        }
                    }
                });
    }

    private String digest(RecentContact recent) {
        String text = null;
        if (callback != null) {
            text = recent.getAttachment() != null
                    ? callback.getDigestOfAttachment(recent, recent.getAttachment())
                    : callback.getDigestOfTipMsg(recent);
        }
        if (text == null) {
            text = recent.getContent();
        }
        return text == null ? "" : text;
    }
}
