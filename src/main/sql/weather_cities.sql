-- Source of res/raw/weather_cities (the city database of the weather part and the news city
-- channels). Build: sqlite3 src/main/res/raw/weather_cities < src/main/sql/weather_cities.sql
-- country: 0 = China, 1 = foreign city with its own id on the weather server, 2 = other foreign.
-- fullpinyin/shortpinyin start with a comma (searched with like ',<keyword>%').
CREATE TABLE city (
    id TEXT PRIMARY KEY,
    name_chinese TEXT,
    name_english TEXT,
    province TEXT,
    province_en TEXT,
    lat REAL,
    lon REAL,
    country TEXT,
    leaderZh TEXT,
    leaderEn TEXT,
    provincial_capital TEXT,
    fullpinyin TEXT,
    shortpinyin TEXT
);
CREATE TABLE hotcity (id TEXT PRIMARY KEY);
CREATE TABLE hotcity_en (id TEXT PRIMARY KEY);

INSERT INTO city VALUES ('CN101010100', '北京', 'Beijing', '北京', 'Beijing', 39.904, 116.407, '0', '北京', 'Beijing', '1', ',beijing', ',bj');
INSERT INTO city VALUES ('CN101010200', '海淀', 'Haidian', '北京', 'Beijing', 39.956, 116.310, '0', '北京', 'Beijing', '0', ',haidian', ',hd');
INSERT INTO city VALUES ('CN101010300', '朝阳', 'Chaoyang', '北京', 'Beijing', 39.921, 116.443, '0', '北京', 'Beijing', '0', ',chaoyang', ',cy');
INSERT INTO city VALUES ('CN101071201', '朝阳', 'Chaoyang', '辽宁', 'Liaoning', 41.573, 120.451, '0', '朝阳', 'Chaoyang', '0', ',chaoyang', ',cy');
INSERT INTO city VALUES ('CN101020100', '上海', 'Shanghai', '上海', 'Shanghai', 31.230, 121.473, '0', '上海', 'Shanghai', '1', ',shanghai', ',sh');
INSERT INTO city VALUES ('CN101020600', '浦东新区', 'Pudong', '上海', 'Shanghai', 31.221, 121.544, '0', '上海', 'Shanghai', '0', ',pudongxinqu', ',pdxq');
INSERT INTO city VALUES ('CN101030100', '天津', 'Tianjin', '天津', 'Tianjin', 39.125, 117.190, '0', '天津', 'Tianjin', '1', ',tianjin', ',tj');
INSERT INTO city VALUES ('CN101040100', '重庆', 'Chongqing', '重庆', 'Chongqing', 29.563, 106.551, '0', '重庆', 'Chongqing', '1', ',chongqing', ',cq');
INSERT INTO city VALUES ('CN101280101', '广州', 'Guangzhou', '广东', 'Guangdong', 23.129, 113.264, '0', '广州', 'Guangzhou', '1', ',guangzhou', ',gz');
INSERT INTO city VALUES ('CN101280601', '深圳', 'Shenzhen', '广东', 'Guangdong', 22.543, 114.058, '0', '深圳', 'Shenzhen', '0', ',shenzhen', ',sz');
INSERT INTO city VALUES ('CN101210101', '杭州', 'Hangzhou', '浙江', 'Zhejiang', 30.274, 120.155, '0', '杭州', 'Hangzhou', '1', ',hangzhou', ',hz');
INSERT INTO city VALUES ('CN101190101', '南京', 'Nanjing', '江苏', 'Jiangsu', 32.060, 118.797, '0', '南京', 'Nanjing', '1', ',nanjing', ',nj');
INSERT INTO city VALUES ('CN101190401', '苏州', 'Suzhou', '江苏', 'Jiangsu', 31.299, 120.585, '0', '苏州', 'Suzhou', '0', ',suzhou', ',sz');
INSERT INTO city VALUES ('CN101270101', '成都', 'Chengdu', '四川', 'Sichuan', 30.573, 104.066, '0', '成都', 'Chengdu', '1', ',chengdu', ',cd');
INSERT INTO city VALUES ('CN101200101', '武汉', 'Wuhan', '湖北', 'Hubei', 30.593, 114.305, '0', '武汉', 'Wuhan', '1', ',wuhan', ',wh');
INSERT INTO city VALUES ('CN101110101', '西安', 'Xi''an', '陕西', 'Shaanxi', 34.341, 108.940, '0', '西安', 'Xi''an', '1', ',xian', ',xa');
INSERT INTO city VALUES ('CN101250101', '长沙', 'Changsha', '湖南', 'Hunan', 28.228, 112.939, '0', '长沙', 'Changsha', '1', ',changsha', ',cs');
INSERT INTO city VALUES ('CN101180101', '郑州', 'Zhengzhou', '河南', 'Henan', 34.747, 113.625, '0', '郑州', 'Zhengzhou', '1', ',zhengzhou', ',zz');
INSERT INTO city VALUES ('CN101120201', '青岛', 'Qingdao', '山东', 'Shandong', 36.067, 120.383, '0', '青岛', 'Qingdao', '0', ',qingdao', ',qd');
INSERT INTO city VALUES ('CN101230201', '厦门', 'Xiamen', '福建', 'Fujian', 24.480, 118.089, '0', '厦门', 'Xiamen', '0', ',xiamen', ',xm');
INSERT INTO city VALUES ('CN101050101', '哈尔滨', 'Harbin', '黑龙江', 'Heilongjiang', 45.803, 126.535, '0', '哈尔滨', 'Harbin', '1', ',haerbin', ',heb');
INSERT INTO city VALUES ('CN101070101', '沈阳', 'Shenyang', '辽宁', 'Liaoning', 41.806, 123.432, '0', '沈阳', 'Shenyang', '1', ',shenyang', ',sy');
INSERT INTO city VALUES ('CN101290101', '昆明', 'Kunming', '云南', 'Yunnan', 25.038, 102.718, '0', '昆明', 'Kunming', '1', ',kunming', ',km');
INSERT INTO city VALUES ('CN101140101', '拉萨', 'Lhasa', '西藏', 'Tibet', 29.652, 91.172, '0', '拉萨', 'Lhasa', '1', ',lasa', ',ls');
INSERT INTO city VALUES ('CN101130101', '乌鲁木齐', 'Urumqi', '新疆', 'Xinjiang', 43.825, 87.617, '0', '乌鲁木齐', 'Urumqi', '1', ',wulumuqi', ',wlmq');
INSERT INTO city VALUES ('CN101320101', '香港', 'Hong Kong', '香港', 'Hong Kong', 22.320, 114.169, '0', '香港', 'Hong Kong', '1', ',xianggang', ',xg');
INSERT INTO city VALUES ('CN101340101', '台北', 'Taipei', '台湾', 'Taiwan', 25.033, 121.565, '1', '台北', 'Taipei', '1', ',taibei', ',tb');
INSERT INTO city VALUES ('US4699066', '休斯顿', 'Houston', '美国', 'United States', 29.760, -95.370, '1', '休斯顿', 'Houston', '0', ',xiusidun', ',xsd');
INSERT INTO city VALUES ('AU2147714', '悉尼', 'Sydney', '澳大利亚', 'Australia', -33.869, 151.209, '1', '悉尼', 'Sydney', '0', ',xini', ',xn');

INSERT INTO hotcity VALUES ('CN101010100');
INSERT INTO hotcity VALUES ('CN101020100');
INSERT INTO hotcity VALUES ('CN101280101');
INSERT INTO hotcity VALUES ('CN101280601');
INSERT INTO hotcity VALUES ('CN101210101');
INSERT INTO hotcity VALUES ('CN101190101');
INSERT INTO hotcity VALUES ('CN101270101');
INSERT INTO hotcity VALUES ('CN101200101');
INSERT INTO hotcity VALUES ('CN101110101');
INSERT INTO hotcity VALUES ('CN101040100');
INSERT INTO hotcity VALUES ('CN101030100');
INSERT INTO hotcity VALUES ('CN101250101');

INSERT INTO hotcity_en VALUES ('CN101010100');
INSERT INTO hotcity_en VALUES ('CN101020100');
INSERT INTO hotcity_en VALUES ('CN101320101');
INSERT INTO hotcity_en VALUES ('CN101340101');
INSERT INTO hotcity_en VALUES ('US4699066');
INSERT INTO hotcity_en VALUES ('AU2147714');
