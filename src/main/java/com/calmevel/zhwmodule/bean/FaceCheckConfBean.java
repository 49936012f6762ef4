/*
 * Holds a set of configuration values as public fields with matching getters and setters, none of
 * which check, copy or transform what they pass through. Callers can read and write the fields
 * directly or through the accessors, and both reach the same state. Every field starts at Java's
 * default (0, false or null) until something sets it.
 */
package com.calmevel.zhwmodule.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FaceCheckConfBean {
    public int intervalSecond;

    public String jsonData;
    public String method;
    public int pollTimes;
    public int startInterval;
    public int startPollTimes;
    public String successContain;
    /**
     * successContain and successContainList are stored separately, and nothing in this class keeps
     * one in step with the other.
     */
    public List<String> successContainList;
    public String toast;
    public String url;
    /**
     * open has no getOpen; its accessors are isOpen and setOpen, following the JavaBeans naming
     * for a boolean property.
     */
    public boolean open;

    public int getIntervalSecond() {
        return intervalSecond;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getMethod() {
        return method;
    }

    public int getPollTimes() {
        return pollTimes;
    }

    public int getStartInterval() {
        return startInterval;
    }

    public int getStartPollTimes() {
        return startPollTimes;
    }

    public String getSuccessContain() {
        return successContain;
    }

    public List<String> getSuccessContainList() {
        return successContainList;
    }

    public String getToast() {
        return toast;
    }

    public String getUrl() {
        return url;
    }

    public void setIntervalSecond(int intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * The parameter is named enable, but it is written to the open field.
     */
    public void setOpen(boolean enable) {
        this.open = enable;
    }
    public boolean isOpen() {
        return open;
    }

    public void setPollTimes(int pollTimes) {
        this.pollTimes = pollTimes;
    }

    public void setStartInterval(int startInterval) {
        this.startInterval = startInterval;
    }

    public void setStartPollTimes(int startPollTimes) {
        this.startPollTimes = startPollTimes;
    }

    public void setSuccessContain(String successContain) {
        this.successContain = successContain;
    }

    /**
     * The list reference is stored as given, so later changes to that list are visible through
     * this bean.
     */
    public void setSuccessContainList(List<String> successContainList) {
        this.successContainList = successContainList;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
