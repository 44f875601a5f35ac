// Stand-in for the host's slip channel (neighbouring channels in the feed).
package com.yymobile.core.slipchannel;

import com.yymobile.core.channel.slipchannel.SlipChannelInfo;

public class SlipChannel {
    public final InfoShareStack infoShareStack = new InfoShareStack();
    private DataSetNotifyCallback callback;

    public void setDataSetNotifyCallback(DataSetNotifyCallback callback) { this.callback = callback; }

    public void setNeighbours(SlipChannelInfo prev, SlipChannelInfo next) {
        infoShareStack.prev = prev;
        infoShareStack.next = next;
        if (callback != null) callback.onDataSetChanged();
    }

    public interface DataSetNotifyCallback {
        void onDataSetChanged();
    }

    public static class InfoShareStack {
        public Object prev;
        public Object next;
    }
}
