package com.lu.figerflyads.bean.apprecommend;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告墙 xml（backgrounds/adwall_flashlight_zhcn.xml）的内容：工具列表。
 * 每个 &lt;tool&gt; 元素的属性 id、name、packagename、icon、url、bakurl（及 nameV2、iconUrlV2、urlV2）
 * 是一条 AppEntity。
 */
public class FindModuleBean {
    private List<AppEntity> tools = new ArrayList<>();

    public List<AppEntity> getTools() {
        return tools;
    }

    public void setTools(List<AppEntity> tools) {
        this.tools = tools;
    }

    public static FindModuleBean fromXml(String xml) throws Exception {
        FindModuleBean bean = new FindModuleBean();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "tool".equals(parser.getName())) {
                AppEntity app = new AppEntity();
                app.setId(parser.getAttributeValue(null, "id"));
                app.setName(parser.getAttributeValue(null, "name"));
                app.setPackagename(parser.getAttributeValue(null, "packagename"));
                app.setIconUrl(parser.getAttributeValue(null, "icon"));
                app.setUrl(parser.getAttributeValue(null, "url"));
                app.setBackUrl(parser.getAttributeValue(null, "bakurl"));
                app.setNameV2(parser.getAttributeValue(null, "nameV2"));
                app.setIconUrlV2(parser.getAttributeValue(null, "iconUrlV2"));
                app.setUrlV2(parser.getAttributeValue(null, "urlV2"));
                bean.tools.add(app);
            }
        }
        return bean;
    }
}
