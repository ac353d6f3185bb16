package com.quadator.pretoefl.model.vo;

import java.util.List;

/**
 * One section of dics.json: its categories, in file order.
 */
public class SectionVO {
    private List<CategoryVO> categories;

    public List<CategoryVO> getCategories() {
        return categories;
    }
}
