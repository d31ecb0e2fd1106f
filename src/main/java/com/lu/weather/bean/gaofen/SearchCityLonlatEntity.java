package com.lu.weather.bean.gaofen;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the GaoFen place search by coordinates.
 */
public class SearchCityLonlatEntity implements Serializable {
    private int status;
    private String msg;
    private List<Poi> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Poi> getResult() {
        return result;
    }

    public void setResult(List<Poi> result) {
        this.result = result;
    }

    /**
     * One place of the reply.
     */
    public static class Poi implements Serializable {
        private String name;
        private String province;
        private String city;
        private String district;

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
