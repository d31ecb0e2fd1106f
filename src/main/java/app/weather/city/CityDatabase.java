/*
 * Looks up cities in a bundled SQLite database that is copied from a raw resource into the app's
 * database path and held in one static field shared by every method. getInstance must run first,
 * because the static insertCity and all queries read that field directly. Lookups run by name or
 * keyword, by id, through a hot-city list, and from a location fix through a cascade of looser
 * queries that ends by inserting a new row with a random id. Two helpers turn cursors into
 * CityInfo lists; the second also stamps each row with the fix's coordinates.
 */
package app.weather.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.device.Logger;
import app.core.stats.event.EventTracker;
import app.weather.util.FileUtils;
import app.weather.util.StreamCloser;
import app.weather.util.WeatherStore;
import app.weather.util.WeatherTextFormatter;

/**
 * city database instance
 * get city info
 */
public class CityDatabase {
	
	/**
	 * Shared connection, null until getInstance opens it; every query and insert uses it without
	 * checking.
	 */
	public static SQLiteDatabase database;
	public static CityDatabase instance;


	/**
	 * 获取城市数据库单例类
	 * @param context
	 * @return
	 */
	public static CityDatabase getInstance(Context context) {
		// Class-level lock, so two threads cannot copy the database file or open it at the same
		// time.
		synchronized (CityDatabase.class) {

			try{
				if (database == null ||
						!database.isOpen() ) {
					File dbFile = context.getDatabasePath("weather_cities.db");
					SharedPreferences preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
					// A stored version other than 2 (0 on first run) overwrites the database file
					// with the bundled copy; the flag is saved only after the write succeeds, so
					// the copy happens once.
					int databaseVersion = preferences.getInt("databaseVersion", 0);
					if(databaseVersion != 2){
						InputStream inputDbStream = context.getResources().openRawResource(R.raw.weather_cities);
						try{
							FileUtils.writeStreamToFile(dbFile, inputDbStream);
							WeatherStore.saveIntPref(preferences,"databaseVersion",2);
						}catch (Exception e){
							e.printStackTrace();
							// Rethrown to the outer catch, which logs it and skips the open below.
							throw e;
						}finally {
							StreamCloser.close(inputDbStream);
						}
					}
					// A failed copy skips the open, so the next call copies again. The instance
					// below is created even if opening failed.
					database = context.openOrCreateDatabase("weather_cities.db",
							Context.MODE_PRIVATE, null);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			if (instance == null) {
				instance = new CityDatabase();
			}
		}
		return instance;
	}



	/**
	 * Searches by asking the weather service rather than the local table. It builds a probe city
	 * with country "1" and a fixed id for two names, otherwise "2", and loads weather for it. On a
	 * hit it returns a one-element list built from the response, inserting that city if its id is
	 * new. It returns null for an empty query, for no weather, or after any exception.
	 */
	public static List<CityInfo> searchCitiesOnline(Context context, String queryStr,boolean isLocation) {

		try {
			if (TextUtils.isEmpty(queryStr)) {
				return null;
			}
			CityInfo city = new CityInfo();
			if("Houston".equalsIgnoreCase(queryStr)){
				city.setCountry("1");
				city.setId("US4699066");
			}else if("Sydney".equalsIgnoreCase(queryStr)){
				city.setCountry("1");
				city.setId("AU2147714");
			}else{
				city.setCountry("2");
			}
			city.setNameChinese(queryStr);
			city.setNameEnglish(queryStr);
			city.setLocation(isLocation);
			WeatherInfo weather = WeatherTextFormatter.loadWeatherInfo(context, city,false);
			if (weather != null) {
				BasicInfo basicInfo = weather.getBasicInfo();
				CityInfo cityInfo = new CityInfo();
				cityInfo.setProvince_en(basicInfo.getCnty());
				cityInfo.setNameEnglish(basicInfo.getCity());
				cityInfo.setNameChinese(basicInfo.getCity());
				cityInfo.setCountry("2");
				cityInfo.setId(basicInfo.getId());
				// Makes sure the static connection is open before the static insertCity uses it.
				CityDatabase database = getInstance(context);
				if (database.findCityById(basicInfo.getId()) == null) {
					insertCity(cityInfo);
				}

				List<CityInfo> cityInfos = new ArrayList<CityInfo>();
				cityInfos.add(cityInfo);
				return cityInfos;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 插入城市到数据库
	 * @param cityInfo
	 */
	public static void insertCity(CityInfo cityInfo) {
		// 插入到city表
		database.execSQL(
				"insert into city(id,name_english,name_chinese,province,province_en,lat,lon,country)values(?,?,?,?,?,?,?,?)",
				new Object[] {cityInfo.getId(), cityInfo.getNameEnglish(), cityInfo.getNameChinese(),
						cityInfo.getProvince(),cityInfo.getProvince_en(),cityInfo.getLat(),cityInfo.getLon(),cityInfo.getCountry()});
	}

	/**
	 * 获得热门城市
	 * @return
	 */
	public List<CityInfo> getHotCities() {
		String sql = null;
		// The locale picks the hot-list table to join; cursorToCities yields null, not an empty
		// list, when no rows match.
		if(WeatherStore.isChineseLocale()){
			sql="select t2.* from hotcity t1 inner join city t2 on t1.id = t2.id";
		}else {
			sql="select t2.* from hotcity_en t1 inner join city t2 on t1.id = t2.id";
		}
		Cursor cursor = database.rawQuery(sql, null);
		return cursorToCities(cursor);
	}

	public final String getChineseNameById(String id){
		String sql = "select name_chinese from city where id = ?";
		// String.valueOf turns a null id into the text "null", so a null id simply finds no row.
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(id) });
		// Returned unchanged as "" when no row matches.
		String chineseName="";
		if(cursor!=null && cursor.moveToNext()){
			chineseName=cursor.getString(cursor.getColumnIndex("name_chinese"));
		}
		if(cursor!=null){
			cursor.close();
		}
		return chineseName;
	}

	/**
	 * 按照名字查询
	 * @param name
	 * @return
	 */
	public List<CityInfo> searchCities(String name) {
		List<CityInfo> list = null;
		// A null name throws here, since the helper calls replace on it; a name made only of
		// suffix characters strips to "" and yields null.
		String queryName = stripAdministrativeSuffix(name);
		if(!TextUtils.isEmpty(queryName)){
			list = searchCitiesByKeyword(queryName);
		}
		return list;
	}


	public final List<CityInfo> searchCitiesByKeyword(String keyWord) {
		StringBuilder localSql = new StringBuilder();
		localSql.append("select * from city where name_chinese like ? ")
				.append(" or province like ? ")
				.append(" or fullpinyin like ? ").append(" or shortpinyin like ? ");
		// Names and provinces match anywhere in the value; the two pinyin columns match only where
		// the keyword directly follows a comma in the stored text.
		String[] localSelectionArgs = { "%" + keyWord + "%", "%" + keyWord + "%", "%,"+ keyWord + "%", "%,"+ keyWord + "%" };
		Cursor cursor = database.rawQuery(localSql.toString(), localSelectionArgs);
		return cursorToCities(cursor);
	}




	public CityInfo findCityById(String id) {
		Cursor cursor = database.rawQuery("select * from city where id = ?",
				new String[] { String.valueOf(id) });
		// First matching row, or null when the id is absent.
		List<CityInfo> cityList = cursorToCities(cursor);
		if (cityList != null && cityList.size() > 0) {
			return cityList.get(0);
		}
		return null;
	}


	/**
	 * 根据id在city表里获得中文或者英文的名字
	 * @param id
	 * @return
	 */
	public String getLocalizedNameById(String id) {
		return WeatherStore.isChineseLocale() ? getChineseNameById(id) : getEnglishNameById(id);
	}

	/**
	 * 通过中文名字得到英文名字
	 * @param chineseName
	 * @return
	 */
	public String getEnglishNameByChineseName(String chineseName) {
		String englishName="";
		try {
			// The lookup uses the processed name, but the fallback below returns the caller's
			// original text.
			String processed = WeatherStore.stripAdminSuffix(chineseName);
			String sql = "select name_english from city where name_chinese = ?";
			Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(processed) });
			if(cursor!=null && cursor.moveToNext()){
				englishName = cursor.getString(cursor.getColumnIndex("name_english"));
			}
			if(cursor!=null){
				cursor.close();// 关闭cursor
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any miss or exception returns the input, so callers always get a non-empty name when
		// they pass one.
		if(TextUtils.isEmpty(englishName)){
			englishName=chineseName;
		}
		return englishName;
	}


	/**
	 * 根据定位结果查询城市，location为空时返回null
	 * @param location
	 * @return
	 */
	public List<CityInfo> queryCity(Context context,AMapLocation location){
		List<CityInfo> list = null;
		if(location!=null){
			list = queryCityByLocation(context,location);
		}
		return list;
	}

	/**
	 * 通过id得到英文名字
	 * @param id
	 * @return
	 */
	public final String getEnglishNameById(String id) {
		String sql = "select name_english from city where id = ?";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(id) });
		// Stays "" when the id has no row.
		String englishName = "";
		if(cursor!=null &&  cursor.moveToNext()){
			englishName = cursor.getString(cursor.getColumnIndex("name_english"));
		}
		if(cursor!=null){
			cursor.close();
		}

		return englishName;
	}


	/**
	 * 根据定位结果查询城市
	 *
	 * @param location
	 *            定位结果
	 * @return 定位结果对应的城市
	 */
	public final List<CityInfo> queryCityByLocation(Context context,AMapLocation location) {
		// Resolves a location fix to one city. It normalizes the province and city names, then
		// tries province plus district, then a trimmed district, keeps the single row whose
		// leaderZh matches the city, then tries the city name alone, and finally creates a new
		// row. Foreign fixes take a separate path.
		if (location == null) {
			return null;
		}
		List<CityInfo> cityList = null;
		String province = location.getProvince();// 省
		String district = location.getDistrict();// 区/县
		String cityName = location.getCity();//市
		String query = null;// 查询语句
		String args[] = null;// 查询参数
		Cursor cursor = null;
		try {
            if (!TextUtils.isEmpty(province)
                    && (province.endsWith("省") || province.endsWith("市"))) {
                // 获取省的名称，省/市要去掉最后一个字
                int index = province.lastIndexOf("省");// 如果是省，下标就是不小于0.
                // Cuts at the last 省, or at the last 市 when there is no 省: "广东省" gives "广东" and
                // "北京市" gives "北京".
                province = province.substring(0, index > 0 ? index: province.lastIndexOf("市"));
            } else if (!TextUtils.isEmpty(province)) {
                // 自治区、特别行政区只保留简称
                if (province.contains("西藏")) {
                    province = "西藏";
                } else if (province.contains("内蒙古")) {
                    province = "内蒙古";
                } else if (province.contains("新疆")) {
                    province = "新疆";
                } else if (province.contains("广西")) {
                    province = "广西";
                } else if (province.contains("宁夏")) {
                    province = "宁夏";
                } else if (province.contains("香港")) {
                    province = "香港";
                } else if (province.contains("澳門")) {
                    // The traditional form is mapped to the simplified one so that it equals the
                    // stored province text.
                    province = "澳门";
                }
            }

			if (!TextUtils.isEmpty(cityName)) {
				// Cuts at the last 市 anywhere in the name, so "北京市" gives "北京".
				if(cityName.contains("市")){
					int index = cityName.lastIndexOf("市");
					cityName = cityName.substring(0,index);
				} else if (cityName.endsWith("地区")) {
					// "地区" is two characters, so cutting at the last 地 removes the whole suffix.
					int index = cityName.lastIndexOf("地");
					cityName = cityName.substring(0,index);
				}else if (cityName.contains("香港")) {
					cityName = "香港";
				} else if (cityName.contains("澳門")) {
					cityName = "澳门";
				}
			}

			// Foreign fixes never reach the local fallbacks below; the result may be null if the
			// country or district is empty.
			if (!"中国".equals(location.getCountry())) {
				// 国外城市
				cityList = queryForeignCity(location);
			} else {
				// 查询区县
				if (!TextUtils.isEmpty(province)
						&& !TextUtils.isEmpty(district)) {
					query = "select * from city where province= ? and name_chinese = ?";
					args = new String[] { province, district };
					cursor = database.rawQuery(query, args);
					cityList = cursorToLocatedCities(cursor, location);
				}

				// 最终没有查到，修改查询参数进行查询
				if ((cityList == null || cityList.isEmpty())
						&& !TextUtils.isEmpty(district)) {
					// 查询省+区（市）
					if (district.endsWith("区")) {
						// Drops one trailing 区 or 县 and then a trailing 市: "海淀区" gives "海淀", and
						// "义乌市" gives "义乌".
						int index = district.lastIndexOf("区");
						district = district.substring(0, index);
					} else if (district.endsWith("县")) {
						int index = district.lastIndexOf("县");
						district = district.substring(0, index);
					}
					if (district.endsWith("市")) {
						int index = district.lastIndexOf("市");
						district = district.substring(0, index);
					}

					query = "select * from city where province= ? and name_chinese = ?";
					args = new String[] { province, district };
					// Each query replaces the cursor; cursorToLocatedCities closes the earlier
					// ones, and the finally block closes the last one.
					cursor = database.rawQuery(query, args);
					cityList = cursorToLocatedCities(cursor, location);
				}

				// 多个结果时只保留所属市匹配的一个，没有匹配则清空
				if (cityList!=null && cityList.size()>1) {
					// Several districts can share a name; only the one whose leaderZh equals the
					// normalized city survives, and with no such row the list is emptied so the
					// city-name query runs.
					CityInfo cityInfo = null;
					if(cityName!=null){
						for(CityInfo info:cityList){
							if(cityName.equals(info.getLeaderZh())){
								cityInfo = info;
								break;
							}
						}
					}
					cityList.clear();
					if(cityInfo != null){
						cityList.add(cityInfo);
					}
				}

				// 未找到区县，用市
				if (cityList == null || cityList.isEmpty()) {
					// The result of this city-name query is not filtered for duplicates.
					query = "select * from city where name_chinese = ?";
					args = new String[] { cityName };
					cursor = database.rawQuery(query, args);
					cityList = cursorToLocatedCities(cursor, location);
				}

				// Last resort: a new row is created from the fix itself.
				if(cityList == null || cityList.isEmpty()){
					cityList = createCityFromLocation(location);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();// 关闭cursor
			}
		}
		return cityList;
	}

	/**
	 * 为新查询的城市构造城市信息列表，并将地市记录加入数据库
	 *
	 * @param location
	 * @return
	 */
	public final List<CityInfo> createCityFromLocation(AMapLocation location) {
		// Builds a one-element list for a fix that no row matched, and inserts that city so the
		// next lookup can find it.
		List<CityInfo> cityInfoList = new ArrayList<CityInfo>(1);
		CityInfo cityInfo = new CityInfo();
			/*
			 * 生成新的id时，调用数据库查询判断改id是否已经被其他城市占用，知道生成未被使用的id
			 */
		boolean validId = false;
		// Draws "AD" plus 9 random letters or digits until findCityById reports the id unused.
		while (!validId) {
			// 临时的地市id
			String tempId = "AD" + generateRandomCode(9);
			//判断是否包含此id，
			if (getInstance(BaseApplication.getAppContext()).findCityById(tempId) == null) {
				//表里没有就设置此id
				cityInfo.setId(tempId);
				validId = true;
			}
		}
		// 区（市）
		cityInfo.setNameChinese(location.getDistrict());
		// 省
		cityInfo.setProvince(location.getProvince());
		// 纬度
		cityInfo.setLat((float) location.getLatitude());
		// 经度
		cityInfo.setLon((float) location.getLongitude());
		// China is stored as country "0" and anything else as "2".
		if ("中国".equals(location.getCountry())) {
			cityInfo.setCountry("0");
		} else {
			cityInfo.setCountry("2");
		}
		cityInfoList.add(cityInfo);
		// Exceptions from the insert or the event are swallowed, so the list is returned even if
		// the row was never written.
		try {
			// Ensures the static connection is open before the static insert.
			CityDatabase.getInstance(BaseApplication.getAppContext());
			CityDatabase.insertCity(cityInfo);
			StringBuffer sb = new StringBuffer();
			// Joined as district__city__province__address for the event value.
			sb.append(location.getDistrict()).append("__")
					.append(location.getCity()).append("__")
					.append(location.getProvince()).append("__")
					.append(location.getAddress());
			EventTracker.onEvent(BaseApplication.getAppContext(),"TargetCityLocalDataQueryNo","CurrentLocationCity",sb.toString());
		} catch (Exception e) {
		}

		return cityInfoList;
	}

	/**
	 * 去掉城市名里的省、市、区、县字样
	 * @param cityname
	 * @return
	 */
	public String stripAdministrativeSuffix(String cityname) {
		// Removes every occurrence, not just a trailing one: "市中区" becomes "中".
		String ret = cityname.replace("省", "").replace("市", "").replace("县", "")
				.replace("区", "");
		return ret;
	}


	/**
	 * Maps every row to a CityInfo, taking the province column that matches the locale. It returns
	 * null, never an empty list, when there are no rows. If reading throws, the rows already read
	 * are kept, and the cursor is closed on both paths.
	 */
	public final List<CityInfo> cursorToCities(Cursor cursor) {
		List<CityInfo> cityList = null;
		try {
			while (cursor != null && cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name_chinese = cursor.getString(cursor.getColumnIndex("name_chinese"));
				String name_english = cursor.getString(cursor.getColumnIndex("name_english"));
				String leaderZh = cursor.getString(cursor.getColumnIndex("leaderZh"));
				String province = "";
				if (WeatherStore.isChineseLocale()) {
					province = cursor.getString(cursor.getColumnIndex("province"));
				} else {
					province = cursor.getString(cursor.getColumnIndex("province_en"));
				}
				String provincialCapital = cursor.getString(cursor.getColumnIndex("provincial_capital"));
				String country = cursor.getString(cursor.getColumnIndex("country"));
				CityInfo city = new CityInfo();
				city.setId(id);
				city.setNameChinese(name_chinese);
				city.setNameEnglish(name_english);
				city.setLeaderZh(leaderZh);
				city.setProvince(province);
				city.setProvincialCapital(provincialCapital);
				city.setCountry(country);
				if(cityList == null){
					cityList = new ArrayList<CityInfo>();
				}
				cityList.add(city);
			}
			if (cursor != null) {
				cursor.close();// 关闭cursor
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();// 关闭cursor
			}
		}

		return cityList;
	}


	/**
	 * Same mapping as cursorToCities, but latitude and longitude come from the location fix
	 * instead of the table. The location must therefore be non-null whenever the cursor has rows.
	 */
	public final List<CityInfo> cursorToLocatedCities(Cursor cursor, AMapLocation location) {
		List<CityInfo> cityList = null;
		try {
			while (cursor != null && cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name_chinese = cursor.getString(cursor.getColumnIndex("name_chinese"));
				String name_english = cursor.getString(cursor.getColumnIndex("name_english"));
				String leaderZh = cursor.getString(cursor.getColumnIndex("leaderZh"));
				String province = "";
				if (WeatherStore.isChineseLocale()) {
					province = cursor.getString(cursor.getColumnIndex("province"));
				} else {
					province = cursor.getString(cursor.getColumnIndex("province_en"));
				}
				String provincialCapital = cursor.getString(cursor.getColumnIndex("provincial_capital"));
				String country = cursor.getString(cursor.getColumnIndex("country"));
				CityInfo city = new CityInfo();
				city.setId(id);
				city.setNameChinese(name_chinese);
				city.setNameEnglish(name_english);
				city.setProvince(province);
				city.setProvincialCapital(provincialCapital);
				city.setCountry(country);
				city.setLeaderZh(leaderZh);
				city.setLon((float) location.getLongitude());
				city.setLat((float) location.getLatitude());
				if(cityList == null){
					cityList = new ArrayList<CityInfo>();
				}
				cityList.add(city);
			}
			if (cursor != null) {
				cursor.close();// 关闭cursor
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();// 关闭cursor
			}
		}

		return cityList;
	}

	/**
	 * 国外城市查询
	 *
	 * @param location
	 * @return
	 */
	public final List<CityInfo> queryForeignCity(AMapLocation location) {
		List<CityInfo> cityInfoList = null;
		// 国家/特区/地区/城市
		String country = location.getCountry();
		// 行政区: 如唐人街，分区，NatureArea
		String district = location.getDistrict();
		// Logs only once the SDK reports it is initialized.
		if (BaseApplication.isSdkInitialized())
			Logger.info("定位 国外城市查询数据库 " + country + ".." + district);
		// 国家或分区为空时不查询
		if (TextUtils.isEmpty(district) || TextUtils.isEmpty(country)) {
			return cityInfoList;
		} else {
			cityInfoList = queryForeignCityFallback(location);
		}
		return cityInfoList;
	}

	/**
	 * 随机字符串（字母和数字）
	 */
	public static String generateRandomCode(int length) {
		// Each position is a coin flip between a digit 0-9 and a letter; a letter is a further
		// coin flip between 65 ('A') and 97 ('a') plus 0-25, so it falls in A-Z or a-z.
		StringBuffer sbStringBuffer = new StringBuffer();
		Random random = new Random();
		// 最小ASCII值
		int ASCIIMin = 65;
		// 每种大小写字母的数量
		int ASCIIRANGE = 26;
		for (int i = 0; i < length; i++) {
			// 根据随机数指定字符的类型
			String charOrNumOrSpace = "char";
			if ((random.nextInt(2) % 2 == 0)) {
				charOrNumOrSpace = "char";
			} else {
				charOrNumOrSpace = "num";
			}

			if ("char".equalsIgnoreCase(charOrNumOrSpace)) {
				int upperOrLowerCase = 65;
				if (random.nextInt(2) % 2 == 0) {
					upperOrLowerCase = ASCIIMin;
				} else {
					upperOrLowerCase = 97;
				}
				sbStringBuffer.append((char) (upperOrLowerCase + random
						.nextInt(ASCIIRANGE)));
			} else if ("num".equalsIgnoreCase(charOrNumOrSpace)) {
				sbStringBuffer.append(String.valueOf(random.nextInt(10)));
			}
		}
		return sbStringBuffer.toString();
	}

	/**
	 * 国外查询容错，主要进行地级市查询
	 *
	 * @param location
	 * @return
	 */
	public final List<CityInfo> queryForeignCityFallback(AMapLocation location) {
		// 国家/特区/地区/城市
		String country = location.getCountry();
		// 行政区: 如唐人街，分区，NatureArea
		String district = location.getDistrict();
		// The province column is compared with the country name, because foreign rows keep the
		// country there.
		String query = "select * from city where province= ? and name_chinese = ?";
		String args[] = new String[] { country, district };
		Cursor cursor = database.rawQuery(query, args);
		List<CityInfo> cityInfos = cursorToLocatedCities(cursor, location);
		if (cityInfos == null || cityInfos.size() == 0) {
			// This changes the caller's location object: an empty province becomes the country.
			// The row created below then stores province = country and name = district, which is
			// exactly what the query above looks for next time.
			if (TextUtils.isEmpty(location.getProvince()) || TextUtils.isEmpty(location.getDistrict())) {
				location.setProvince(country);
				location.setDistrict(district);
			}
			if (BaseApplication.isSdkInitialized())
				Logger.info("定位 国外城市查询数据库 查询为空 需要将数据添加到本地数据库" + location.getProvince() + location.getDistrict());
			// On a miss a new row with a fresh random id is created and inserted.
			cityInfos = createCityFromLocation(location);// 生成新的ID
		}
		return cityInfos;
	}
}
