/*
 * Copies a city database from a raw resource into the app's database path, opens it as a shared
 * SQLite handle and reads CityInfo rows from it. getInstance must run first: it opens or reopens
 * the static database handle that the instance methods use. Before opening, it replaces the file
 * from R.raw.weather_cities whenever the version stored in preferences is not 8. The hot-city,
 * domestic and keyword queries all pass their cursor to readCities, which builds the list and
 * closes the cursor. Failures are printed or swallowed rather than thrown to callers.
 */
package app.weather.city2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lu.news.R;
import com.lu.news.city.CityInfo;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.SpUtils;
import app.weather.util.FileUtils;
import app.weather.util.StreamCloser;

/**
 * 城市数据库Helper类
 */
public class CityDatabase {
    public static CityDatabase instance;
    /**
     * Static handle shared by every caller; the instance itself holds no state.
     */
    public static SQLiteDatabase database;

    /**
     * 单例化
     */
    public static CityDatabase getInstance(Context context) {
        // The class lock keeps two callers from copying the file or opening the database at the
        // same time.
        synchronized (CityDatabase.class) {
            try {
                // Reopens whenever the handle is missing or has been closed, so a closed database
                // is recovered on the next call.
                if (null == database || (null != database && !database.isOpen())) {
                    File dbFile = context.getDatabasePath("news_cities.db");
                    SharedPreferences sp = SpUtils.getPreferences(context);
                    // Any stored value other than 8, including the default 0 on first run,
                    // triggers a full copy over the existing file.
                    if (sp.getInt("databaseVersion", 0) != 8) {
                        // copy the bundled database when the stored version differs
                        InputStream is = context.getResources().openRawResource(R.raw.weather_cities);
                        try {
                            FileUtils.writeStreamToFile(dbFile, is);
                            // The version is recorded only after the copy succeeds, so a failed
                            // copy is retried on the next call.
                            CityUtils.putInt(sp, "databaseVersion", 8);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The rethrown error is caught by the outer catch. The failure is only
                            // printed, database may stay null, and an instance is still returned.
                            throw e;
                        } finally {
                            StreamCloser.close(is);
                        }
                    }
                    database = context.openOrCreateDatabase("news_cities.db",
                            Context.MODE_PRIVATE, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null == instance) {
                instance = new CityDatabase();
            }

        }
        return instance;
    }

    /**
     * 获取热门城市列表
     */
    public List<CityInfo> getHotCities() {
        // The locale picks the hotcity or hotcity_en table, and the rows come from city joined on
        // id.
        String hotCitiesSearch;
        // 中文 英文
        hotCitiesSearch = CityUtils.isChineseLocale()
                ? "select t2.* from hotcity t1 inner join city t2 on t1.id = t2.id"
                : "select t2.* from hotcity_en t1 inner join city t2 on t1.id = t2.id";

        Cursor cursor = null;
        List<CityInfo> cities = null;
        try {
            cursor = database.rawQuery(hotCitiesSearch, null);
            cities = readCities(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Returns null rather than an empty list if rawQuery throws, for example when database was
        // never opened.
        return cities;
    }

    /**
     * 获取国内城市列表
     */
    public List<CityInfo> getTopCities() {
        // Keeps city rows whose name_chinese equals leaderZh and whose country is 0.
        String hotCitiesSearch;
        // 中文
        hotCitiesSearch = "select * from city where name_chinese = leaderZh"
                + " and country=0";
        Cursor cursor = null;
        List<CityInfo> cities = null;
        try {
            cursor = database.rawQuery(hotCitiesSearch, null);
            cities = readCities(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cities;
    }

    /**
     * 按关键词进行城市搜索
     */
    public List<CityInfo> searchCities(String key) {
        List<CityInfo> cities = new ArrayList<CityInfo>();
        // Every 省, 市, 县 and 区 is removed first. A key made only of those characters, such as "市",
        // becomes empty and yields an empty list without a query, and a null key throws in
        // stripAdminSuffix.
        key = stripAdminSuffix(key);
        if (TextUtils.isEmpty(key))
            return cities;


        cities = queryCitiesByKeyword(key);

        return cities;
    }

    /**
     * 模糊查询
     */
    public final List<CityInfo> queryCitiesByKeyword(String key) {
        // AND binds tighter than OR, so the clause is four alternatives, each requiring
        // name_chinese = leaderZh plus one LIKE test. Grouping then keeps one row per leaderZh,
        // and HAVING keeps only groups with country=0.
        StringBuilder sb = new StringBuilder().append("select * from city")
                .append(" where name_chinese = leaderZh ")
                .append(" and name_chinese like ?")
                .append(" or name_chinese = leaderZh ")
                .append(" and leaderZh like ? ")
                .append(" or name_chinese = leaderZh ")
                .append(" and leaderEn like ? ")
                .append(" or name_chinese = leaderZh ")
                .append(" and name_english like ? ").append("group by leaderZh")
                .append(" having country=0");
        Cursor cursor = null;

        // The order matches the four placeholders. The third pattern requires a comma just before
        // the key in leaderEn, so the key "bei" becomes "%,bei%". SQLite's LIKE ignores ASCII
        // case.
        String[] keyValue = new String[]{"%" + key + "%", "%" + key + "%",
                "%," + key + "%", "%" + key + "%"};


        try {
            cursor = database.rawQuery(sb.toString(), keyValue);
        } catch (Exception e) {
            // 查询失败时返回空列表
        }

        // A failed query leaves cursor null, which readCities turns into an empty list.
        return readCities(cursor);
    }


    /**
     * 去掉市县等行政区名称
     */
    public String stripAdminSuffix(String str) {
        // The characters are removed wherever they occur, not only at the end; "A市B区" gives "AB".
        return str.replace("省", "").replace("市", "").replace("县", "").replace("区",
                "");
    }

    public final List<CityInfo> readCities(Cursor cursor) {
        List<CityInfo> cities = new ArrayList<CityInfo>();

        if (null == cursor)
            return cities;

        try {

            // Each row becomes one CityInfo. The province column follows the locale: province for
            // Chinese and province_en otherwise.
            while (cursor.moveToNext()) {
                String cityID = cursor.getString(cursor.getColumnIndex("id"));
                String chChineseName = cursor.getString(cursor
                        .getColumnIndex("name_chinese"));
                String chEnglishName = cursor.getString(cursor
                        .getColumnIndex("name_english"));
                String chLeaderZh = cursor.getString(cursor
                        .getColumnIndex("leaderZh"));
                String chProvince = "";
                if (CityUtils.isChineseLocale()) {
                    // 中文环境
                    // 取中文名称
                    chProvince = cursor.getString(cursor
                            .getColumnIndex("province"));
                } else {
                    // 英文名称
                    chProvince = cursor.getString(cursor
                            .getColumnIndex("province_en"));
                }


                String province_capital = cursor.getString(cursor
                        .getColumnIndex("provincial_capital"));
                String country = cursor.getString(cursor
                        .getColumnIndex("country"));

                CityInfo cityInfo = new CityInfo();
                cityInfo.setId(cityID);
                cityInfo.setNameChinese(chChineseName);
                cityInfo.setNameEnglish(chEnglishName);
                cityInfo.setLeaderZh(chLeaderZh);
                cityInfo.setProvince(chProvince);
                cityInfo.setProvincialCapital(province_capital);
                cityInfo.setCountry(country);

                cities.add(cityInfo);
            }

        } catch (Exception e) {
            // An exception mid-read keeps the rows read so far, and the cursor is closed in every
            // case.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cities;
    }

}
