package com.dravador.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for list adapters whose rows are labelled by position: only the number of items counts.
 */
public class MockUtil {

    public static List<String> getMock(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A count of 3 gives "0", "1", "2"; zero or a negative count gives an empty list.
            list.add(String.valueOf(i));
        }
        return list;
    }
}
