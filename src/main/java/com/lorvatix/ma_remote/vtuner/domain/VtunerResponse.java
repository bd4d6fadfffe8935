/*
 * Wraps a listing response: Total is a nullable count and Data is the list of entries. Both stay
 * null until their setters run.
 */
package com.lorvatix.ma_remote.vtuner.domain;

import java.util.List;

public class VtunerResponse {

    private Integer Total;
    private List<VtunerData> Data;


    public Integer getTotal() {
        return Total;
    }

    public void setTotal(Integer total) {
        Total = total;
    }

    public List<VtunerData> getData() {
        return Data;
    }

    public void setData(List<VtunerData> data) {
        Data = data;
    }
}
