package com.lu.weather.bean.heweather.oldheweather;

import com.lu.weather.bean.TrafficInfo;
import java.io.Serializable;

/**
 * Life indexes and traffic restrictions of a reply.
 */
public class OldSuggestionInfo implements Serializable {
    private OldSuggestionComfInfo comf;
    private OldSuggestionCwInfo cw;
    private OldSuggestionDrsgInfo drsg;
    private OldSuggestionFluInfo flu;
    private OldSuggestionSportInfo sport;
    private OldSuggestionTravInfo trav;
    private OldSuggestionUvInfo uv;
    private OldSuggestionComfInfo allergy;
    private OldSuggestionComfInfo dry;
    private OldSuggestionComfInfo exercise;
    private OldSuggestionComfInfo makeUp;
    private OldSuggestionComfInfo shopping;
    private OldSuggestionComfInfo trafficWeather;
    private TrafficInfo traffic;

    public OldSuggestionComfInfo getComf() {
        return comf;
    }

    public void setComf(OldSuggestionComfInfo comf) {
        this.comf = comf;
    }

    public OldSuggestionCwInfo getCw() {
        return cw;
    }

    public void setCw(OldSuggestionCwInfo cw) {
        this.cw = cw;
    }

    public OldSuggestionDrsgInfo getDrsg() {
        return drsg;
    }

    public void setDrsg(OldSuggestionDrsgInfo drsg) {
        this.drsg = drsg;
    }

    public OldSuggestionFluInfo getFlu() {
        return flu;
    }

    public void setFlu(OldSuggestionFluInfo flu) {
        this.flu = flu;
    }

    public OldSuggestionSportInfo getSport() {
        return sport;
    }

    public void setSport(OldSuggestionSportInfo sport) {
        this.sport = sport;
    }

    public OldSuggestionTravInfo getTrav() {
        return trav;
    }

    public void setTrav(OldSuggestionTravInfo trav) {
        this.trav = trav;
    }

    public OldSuggestionUvInfo getUv() {
        return uv;
    }

    public void setUv(OldSuggestionUvInfo uv) {
        this.uv = uv;
    }

    public OldSuggestionComfInfo getAllergy() {
        return allergy;
    }

    public void setAllergy(OldSuggestionComfInfo allergy) {
        this.allergy = allergy;
    }

    public OldSuggestionComfInfo getDry() {
        return dry;
    }

    public void setDry(OldSuggestionComfInfo dry) {
        this.dry = dry;
    }

    public OldSuggestionComfInfo getExercise() {
        return exercise;
    }

    public void setExercise(OldSuggestionComfInfo exercise) {
        this.exercise = exercise;
    }

    public OldSuggestionComfInfo getMakeUp() {
        return makeUp;
    }

    public void setMakeUp(OldSuggestionComfInfo makeUp) {
        this.makeUp = makeUp;
    }

    public OldSuggestionComfInfo getShopping() {
        return shopping;
    }

    public void setShopping(OldSuggestionComfInfo shopping) {
        this.shopping = shopping;
    }

    public OldSuggestionComfInfo getTrafficWeather() {
        return trafficWeather;
    }

    public void setTrafficWeather(OldSuggestionComfInfo trafficWeather) {
        this.trafficWeather = trafficWeather;
    }

    public TrafficInfo getTraffic() {
        return traffic;
    }

    public void setTraffic(TrafficInfo traffic) {
        this.traffic = traffic;
    }
}
