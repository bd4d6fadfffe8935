/*
 * Holds one sort option as three strings: a name, a sort type and an isCheck marker.
 */
package com.lorvatix.ma_remote.bean;

public class TidalQobuzSort {
    private String sortName;
    private String sorType;
    private String isCheck;

    /**
     * The only constructor, so every instance starts with all three values given; the setters may
     * later replace any of them, including with null.
     */
    public TidalQobuzSort(String sortName, String sorType, String isCheck) {
        this.sortName = sortName;
        this.sorType = sorType;
        this.isCheck = isCheck;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getSorType() {
        return sorType;
    }

    public void setSorType(String sorType) {
        this.sorType = sorType;
    }
}
