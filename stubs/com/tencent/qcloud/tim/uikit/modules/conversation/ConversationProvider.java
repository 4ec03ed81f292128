/* Stand-in for TUIKit's ConversationProvider (com.tencent.qcloud.tim.uikit.modules.conversation): the rows of
 * a conversation list; adapters showing it are refreshed when it changes. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private final List<ConversationListAdapter> adapters = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource = dataSource;
        for (ConversationListAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    void attach(ConversationListAdapter adapter) {
        if (!adapters.contains(adapter)) {
            adapters.add(adapter);
        }
    }

    void detach(ConversationListAdapter adapter) {
        adapters.remove(adapter);
    }
}
