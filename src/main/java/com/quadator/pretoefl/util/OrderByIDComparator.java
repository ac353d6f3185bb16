package com.quadator.pretoefl.util;

import java.util.Comparator;

/**
 * Always returns 0, so every pair compares equal and a stable sort keeps the input order.
 */
public class OrderByIDComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }
}
