package com.uc.application.infoflow.model.bean.channellist;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the UC infoflow SDK's channel list, parsed from the reply's result.channel. */
public class ChannelList {
    private final List<ChannelItem> channelList = new ArrayList<>();

    public static ChannelList parseChannelList(JSONObject result) {
        if (result == null) {
            return null;
        }
        ChannelList list = new ChannelList();
        JSONArray array = result.optJSONArray("channel");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ChannelItem item = ChannelItem.parse(array.optJSONObject(i));
                if (item != null && item.getName() != null) {
                    list.channelList.add(item);
                }
            }
        }
        return list;
    }

    public List<ChannelItem> getChannelList() {
        return channelList;
    }
}
