package com.rennolio.commlib.utils.picker;

/**
 * A delivery time slot from the time-scope list ("HH:mm" bounds and its label).
 */
public class TimeSlot {
    private String ftTimeStr;
    private String ftBeginTime;
    private String ftEndTime;

    public String getFtTimeStr() {
        return ftTimeStr;
    }

    public String getFtBeginTime() {
        return ftBeginTime;
    }

    public String getFtEndTime() {
        return ftEndTime;
    }
}
