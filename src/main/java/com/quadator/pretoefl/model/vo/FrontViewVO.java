/*
 * Holds a list of SectionVO entries; the setter stores the given reference and the getter returns
 * it.
 */
package com.quadator.pretoefl.model.vo;

import java.util.List;

public class FrontViewVO {

    private List<SectionVO> dataList;

    public List<SectionVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<SectionVO> dataList) {
        this.dataList = dataList;
    }
}
