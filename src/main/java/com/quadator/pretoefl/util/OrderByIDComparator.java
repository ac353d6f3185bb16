package com.quadator.pretoefl.util;

import com.quadator.pretoefl.model.vo.WordVO;

import java.util.Comparator;

/**
 * Orders WordVOs by id, lowest first; the id is stored as text holding a number.
 */
public class OrderByIDComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        return Integer.compare(Integer.parseInt(((WordVO) o1).getWid()), Integer.parseInt(((WordVO) o2).getWid()));
    }
}
