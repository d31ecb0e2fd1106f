package app.core;

/**
 * Keys of the request map that feed pages hand to their loader (AdLoaderFactory and the loaders
 * behind it). Names that stand for the same entry share its value.
 */
public class AdKeys {

    /** Request parameters of the page (InfoFlowParameters or the caller's own). */
    public static final String PARAMS = "params";
    public static final String PARAMETERS = PARAMS;
    public static final String REQUEST_PARAMS = PARAMS;

    /** Baidu content channel (Integer), read by BaiduCpuAdLoader. */
    public static final String CHANNEL_ID = "channel_id";
    public static final String KEY_CHANNEL_ID = CHANNEL_ID;
    public static final String CHANNEL_KEY = CHANNEL_ID;
    public static final String BAIDU_CHANNEL_ID = CHANNEL_ID;

    /** Baidu content type (String); none means all types. */
    public static final String CONTENT_TYPE = "content_type";

    /** UC news channel id (Long), which NewsDataSource passes to loadArticles. */
    public static final String LAST_UPDATE = "last_update";

    /** Location of the news request (Double). */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    /** Class name of the items the page expects. */
    public static final String CLASS_NAME = "class_name";
    public static final String CLASS_KEY = CLASS_NAME;
    public static final String ENTITY_CLASS = CLASS_NAME;
    public static final String KEY_ENTITY_CLASS = CLASS_NAME;

    /** The same entries as the life-index page names them: UC channel id, then two doubles. */
    public static final String START_TIME = LAST_UPDATE;
    public static final String OFFSET = LATITUDE;
    public static final String LIMIT = LONGITUDE;
}
