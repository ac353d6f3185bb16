package com.quadator.pretoefl.util;

import com.quadator.pretoefl.model.vo.WordVO;

import java.util.Comparator;

/**
 * Orders WordVOs by hardness, lowest first; hardness is stored as text holding a number.
 */
public class OrderByHardnessComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        return Integer.compare(Integer.parseInt(((WordVO) o1).getHardness()), Integer.parseInt(((WordVO) o2).getHardness()));
    }
}
