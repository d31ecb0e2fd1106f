package com.valletix.zodiac;

/**
 * 生肖及其运势（话术、宜忌、综合/事业/健康/爱情运势）；zodiacDate 为运势所属日期的毫秒数。
 */
public class ZodiacDataBean {

    private int zodiacId;
    private String zodiacName;
    private int zodiacIcon;
    private int zodiacIconBottom;
    private long zodiacDate;
    private String script;
    private String yi;
    private String ji;
    private String comprehensiveFortune;
    private String careerFortune;
    private String healthFortune;
    private String loveFortune;

    public ZodiacDataBean() {
    }

    public ZodiacDataBean(int zodiacId, String zodiacName, int zodiacIcon, int zodiacIconBottom) {
        this.zodiacId = zodiacId;
        this.zodiacName = zodiacName;
        this.zodiacIcon = zodiacIcon;
        this.zodiacIconBottom = zodiacIconBottom;
    }

    public int getZodiacId() {
        return zodiacId;
    }

    public void setZodiacId(int zodiacId) {
        this.zodiacId = zodiacId;
    }

    public String getZodiacName() {
        return zodiacName;
    }

    public void setZodiacName(String zodiacName) {
        this.zodiacName = zodiacName;
    }

    public int getZodiacIcon() {
        return zodiacIcon;
    }

    public void setZodiacIcon(int zodiacIcon) {
        this.zodiacIcon = zodiacIcon;
    }

    public int getZodiacIconBottom() {
        return zodiacIconBottom;
    }

    public void setZodiacIconBottom(int zodiacIconBottom) {
        this.zodiacIconBottom = zodiacIconBottom;
    }

    public long getZodiacDate() {
        return zodiacDate;
    }

    public void setZodiacDate(long zodiacDate) {
        this.zodiacDate = zodiacDate;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getComprehensiveFortune() {
        return comprehensiveFortune;
    }

    public void setComprehensiveFortune(String comprehensiveFortune) {
        this.comprehensiveFortune = comprehensiveFortune;
    }

    public String getCareerFortune() {
        return careerFortune;
    }

    public void setCareerFortune(String careerFortune) {
        this.careerFortune = careerFortune;
    }

    public String getHealthFortune() {
        return healthFortune;
    }

    public void setHealthFortune(String healthFortune) {
        this.healthFortune = healthFortune;
    }

    public String getLoveFortune() {
        return loveFortune;
    }

    public void setLoveFortune(String loveFortune) {
        this.loveFortune = loveFortune;
    }
}
