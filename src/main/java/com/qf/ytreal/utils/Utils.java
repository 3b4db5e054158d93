/*
 * Tests string list membership through List.contains, which compares by equals.
 */
package com.qf.ytreal.utils;

import java.util.List;

public class Utils {

    public static boolean useList(List<String> arr, String targetValue) {
        return arr.contains(targetValue);
    }


}
