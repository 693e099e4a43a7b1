/*
 * Stores two values in one private SharedPreferences file: an int reward total, and the last
 * spin's start in milliseconds kept as a string. Getters fall back to 0 and to the empty string
 * when nothing is stored. Setters use apply, which updates the in-memory copy at once and writes
 * to disk in the background, so a later read sees the new value straight away.
 */
package com.dravozo.spinnerapp.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reward total and the time of the last spin, kept in the app's SharedPreferences so that both
 * screens see the same values and they outlive the screen.
 */
public class SessionConfig {

    private static final String PREFS_NAME = "SessionConfig";
    private static final String KEY_REWARDS = "rewards";
    private static final String KEY_DAILY_TIME_STAMP = "daily_time_stamp";

    private final SharedPreferences preferences;

    public SessionConfig(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getRewards() {
        return preferences.getInt(KEY_REWARDS, 0);
    }

    public void setRewards(int rewards) {
        preferences.edit().putInt(KEY_REWARDS, rewards).apply();
    }

    /** Milliseconds of the last spin's start as a string, or "" when no spin has been recorded. */
    public String getDailyTimeStamp() {
        return preferences.getString(KEY_DAILY_TIME_STAMP, "");
    }

    public void setDailyTimeStamp(String dailyTimeStamp) {
        preferences.edit().putString(KEY_DAILY_TIME_STAMP, dailyTimeStamp).apply();
    }
}
