package com.snmi.lib.ad;

import com.blankj.utilcode.util.SPStaticUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AdManager {

    /** True once the user has paid to remove ads; nothing in the app records that yet. */
    public static boolean isAdFree() {
        return SPStaticUtils.getBoolean("is_ad_free", false);
    }

    /**
     * Reads a time such as "2025年10月24日15时" in the device's time zone and says whether it has
     * passed. Unreadable text counts as not passed.
     */
    public static boolean isOverAuditTime(String auditTime) {
        try {
            return System.currentTimeMillis() > new SimpleDateFormat("yyyy年MM月dd日HH时", Locale.CHINA).parse(auditTime).getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}
