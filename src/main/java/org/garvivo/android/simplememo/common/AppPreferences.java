/*
 * Wraps one private SharedPreferences file behind a single shared instance. It offers generic
 * typed get, put and remove helpers, plus named accessors that fix each setting's key and default.
 * Per-memo settings build their key by appending the memo id to a fixed prefix. init must run
 * before any other call, because every accessor goes through the preferences field, which stays
 * null until then; all writes pass through commitEditor.
 */
package org.garvivo.android.simplememo.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * アプリの各種設定系を取り出すためのクラス
 * SharedPreferencesから取り出すよう
 */
@SuppressLint({"CommitPrefEdits", "NewApi"})
public class AppPreferences {
    // Created in the static block below, so it exists before the first getInstance call and is
    // never null.
    private static AppPreferences INSTANCE;

    // File name passed to getSharedPreferences; changing it points every accessor at a different,
    // empty file.
    private static String prefName = "PREF_GARVIVO";         //保存名;
    private static boolean useApply = true;
    public static synchronized AppPreferences getInstance() {
        return INSTANCE;
    }

    static {
        //インスタンス作成
        INSTANCE = new AppPreferences();
    }

    // Null until init runs, so any get, put or remove before that throws NullPointerException.
    private SharedPreferences preferences;

    protected AppPreferences() {
        //外から勝手にisntance作られないように
    }

    // apply updates the in-memory values at once and writes the file in the background, while
    // commit writes synchronously before returning.
    private void commitEditor(Editor editor) {
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    // Calling it again rebinds to the same named file through the given context.
    public void init(Context context) {
        //初期化
        this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    // Each put opens its own Editor, so writes to several keys are not grouped into one update.
    public void putString(String key, String value) {
        //String型を入れる
        Editor edit = this.preferences.edit();
        edit.putString(key, value);

        //編集終了
        this.commitEditor(edit);
    }

    // Reads the "notification" key written by setNotificationEnabled, which is false when unset.
    public boolean isNotificationEnabled() {
        //通知を送るかどうか
        return getBoolean("notification", false);
    }

    public void putBoolean(String key, boolean value) {
        //Boolean型を入れる
        Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);

        //書き込む
        this.commitEditor(edit);
    }

    public boolean isVibrationEnabled() {
        //振動するかどうか
        return getBoolean("pref_key_vibration", false);
    }

    // Defaults to true, so a fresh install counts as the first game gacha until
    // setFirstGameGacha(false) is stored.
    public boolean isFirstGameGacha() {
        return getBoolean("pref_is_first_game_gacha", true);
    }

    public boolean isGachaNotificationEnabled() {
        return getBoolean("pref_key_gacha_notification", true);
    }

    public boolean isKisekaeBadge() {
        return getBoolean("pref_is_kisekae_badge", false);
    }

    public boolean isSharedApp() {
        return getBoolean("pref_is_shareded_app", false);
    }

    // SharedPreferences keeps each key's stored type, so reading a key with a different getter
    // than it was written with throws ClassCastException.
    public int getInt(String key, int def) {
        //Int型を取り出す
        return this.preferences.getInt(key, def);
    }

    public long getLong(String key, long def) {
        //Long型を取り出す
        return this.preferences.getLong(key, def);
    }

    public String getString(String key, String def) {
        //String型を取り出す
        return this.preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        //Boolean型を取り出す
        return this.preferences.getBoolean(key, def);
    }

    // After removal the getters fall back to their defaults: for example, removeMemoOpacity(3)
    // followed by getMemoOpacity(3) returns 100.
    public void remove(String key) {
        //指定キーを削除
        Editor edit = this.preferences.edit();
        edit.remove(key);
        this.commitEditor(edit);
    }

    // Keys are the prefix plus the memo id with no separator, so memo 12 gives
    // "pref_memo_alarm12". Longer prefixes such as "pref_memo_alarm_time" cannot clash with it,
    // because an int id never begins with an underscore.
    public void removeMemoAlarm(int memoId) {
        //アラーム設定削除
        this.remove("pref_memo_alarm" + memoId);
    }

    public void removeMemoAlarmSound(int memoId) {
        //アラーム音設定削除
        this.remove("pref_memo_alarm_sound" + memoId);
    }


    // The prefix here must stay identical to the one in setMemoContents and getMemoContents, or
    // removal misses the stored text.
    public void removeMemoContents(int memoId) {
        //メモ内容削除
        this.remove("pref_memo_conotents" + memoId);
    }

    public void removeMemoOpacity(int memoId) {
        //メモの濃さ削除
        this.remove("pref_memo_opacity" + memoId);
    }

    public void removeMemoSticky(int memoId) {
        //削除
        this.remove("pref_memo_sticky" + memoId);
    }

    public void removeMemoTextColorIndex(int memoId) {
        //削除
        this.remove("pref_memo_text_color_index" + memoId);
    }

    public void removeMemoTextSize(int memoId) {
        //削除
        this.remove("pref_memo_text_size" + memoId);
    }

    public void removeMemoAlarmTime(int memoId) {
        //アラーム設定時間削除
        this.remove("pref_memo_alarm_time" + memoId);
    }

    // Stored as a string under "pref_4bouns_stamp"; get4BonusStamp returns an empty string when
    // nothing has been stored.
    public void set4BonusStamp(String bonusStamp) {

        putString("pref_4bouns_stamp", bonusStamp);
    }

    // Stores the loss count as an int; getContinuouslyLose returns 0 until this is called.
    public void setContinuouslyLose(int loseNumber) {
        putInt("pref_continuously_lose", loseNumber);
    }

    public void setHowToSetupEnabled(boolean enable) {
        putBoolean("pref_enable_howto_setup", enable);
    }

    /**
     * 通知を送るかどうか
     */
    public void setNotificationEnabled(boolean enable) {
        //通知を送るかどうか
        this.putBoolean("notification", enable);
    }

    /**
     * 振動するかどうかを設定する
     */
    public void setVibrationEnabled(boolean enable) {
        this.putBoolean("pref_key_vibration", enable);
    }

    public void setFirstGameGacha(boolean enable) {
        putBoolean("pref_is_first_game_gacha", enable);
    }

    public void setGachaNotificationEnabled(boolean enable) {
        putBoolean("pref_key_gacha_notification", enable);
    }

    // Defaults to true, so the setup guide counts as enabled until setHowToSetupEnabled(false) is
    // written.
    public boolean isHowToSetupEnabled() {
        return getBoolean("pref_enable_howto_setup", true);
    }

    public void setGameGachaStar(int star) {
        this.putInt("pref_game_gacha_star", star);
    }

    public String get4BonusStamp() {
        return getString("pref_4bouns_stamp", "");
    }

    public void setKisekaeBadge(boolean badge) {
        putBoolean("pref_is_kisekae_badge", badge);
    }

    public int getContinuouslyLose() {
        return getInt("pref_continuously_lose", 0);
    }

    public void setLastLaunchTime(long time) {
        this.putLong("pref_last_launch_time", time);
    }

    // Returns 4 when no star count has been stored.
    public int getGameGachaStar() {
        return this.getInt("pref_game_gacha_star", 4);
    }

    public void setLastRewardVideoTime(long time) {
        this.putLong("pref_last_reward_videwo_time", time);
    }

    // Returns "organic" when no referrer has been saved under "pref_install_referrer".
    public String getInstallReferrer() {
        return this.getString("pref_install_referrer", "organic");
    }

    public void setLastShowComicNewDay(int day) {
        putInt("pref_last_show_comic_new_day", day);
    }

    // Uses the key "launch_num", shared with getLaunchNum, which returns 0 until this is set.
    public void setLaunchNum(int value) {
        putInt("launch_num", value);
    }

    public long getLastLaunchTime() {
        return getLong("pref_last_launch_time", 0L);
    }

    public void setLocalPushStartTime(long time) {
        putLong("pref_key_local_push_start_time", time);
    }

    public long getLastRewardVideoTime() {
        return getLong("pref_last_reward_videwo_time", 0L);
    }

    public void setLocalPushStatus(int status) {
        this.putInt("pref_local_push_status", status);
    }

    public int getLastShowComicNewDay() {
        return getInt("pref_last_show_comic_new_day", 0);
    }

    public void setWallpaper(int wallpaper) {
        this.putInt("pref_key_wallpaper", wallpaper);
    }

    public int getLaunchNum() {
        return this.getInt("launch_num", 0);
    }

    public void setMainBack(int index) {
        this.putInt("pref_main_back", index);
    }

    // 0 means never set, and MemoApplication relies on that to record the start time only once.
    public long getLocalPushStartTime() {
        return this.getLong("pref_key_local_push_start_time", 0L);
    }

    public void setMainMenuButtonBack(int index) {
        putInt("pref_main_menu_button_back", index);
    }

    public int getLocalPushStatus() {
        return this.getInt("pref_local_push_status", 0);
    }

    // Takes a cell id, while the remove methods take a memo id. Both are appended to the same
    // prefix, so they address the same entry only when the numbers match.
    public void setMemoAlarm(int cellId, boolean value) {
        //アラーム設定
        this.putBoolean("pref_memo_alarm" + cellId, value);
    }

    public int getWallpaper() {
        return getInt("pref_key_wallpaper", 0);
    }

    public void setMemoAlarmSound(int cellId, boolean value) {
        //アラーム音設定
        this.putBoolean("pref_memo_alarm_sound" + cellId, value);
    }

    // The background index defaults to 2, unlike the other index settings here, which default to
    // 0.
    public int getMainBack() {
        return this.getInt("pref_main_back", 2);
    }

    public void setMemoContents(int cellId, String value) {
        //メモ内容設定
        this.putString("pref_memo_conotents" + cellId, value);
    }

    public int getMainMenuButtonBack() {
        return this.getInt("pref_main_menu_button_back", 0);
    }

    public void setMemoOpacity(int cellId, int value) {
        //メモ濃さ設定
        this.putInt("pref_memo_opacity" + cellId, value);
    }

    public boolean isMemoAlarmEnabled(int cellId) {
        return getBoolean("pref_memo_alarm" + cellId, false);
    }

    public void setMemoSticky(int cellId, int value) {
        //付箋設定
        this.putInt("pref_memo_sticky" + cellId, value);
    }

    public boolean isMemoAlarmSoundEnabled(int cellId) {
        // 音あり（デフォルト）
        return getBoolean("pref_memo_alarm_sound" + cellId, true);
    }

    public void setMemoTextColorIndex(int cellId, int index) {
        //色Id設定
        this.putInt("pref_memo_text_color_index" + cellId, index);
    }

    public long getMemoAlarmTime(int cellId) {
        //アラーム設定時間
        return this.getLong("pref_memo_alarm_time" + cellId, 0L);
    }

    public void setMemoTextSize(int cellId, int value) {
        //文字サイズ設定
        this.putInt("pref_memo_text_size" + cellId, value);
    }

    public String getMemoContents(int cellId) {
        //メモ内容取得
        return getString("pref_memo_conotents" + cellId, "");
    }

    public void setMemoAlarmTime(int cellId, long value) {
        //アラーム設定時間
        this.putLong("pref_memo_alarm_time" + cellId, value);
    }

    // Opacity defaults to 100 for a memo with no stored value.
    public int getMemoOpacity(int cellId) {
        //メモの濃さ
        return getInt("pref_memo_opacity" + cellId, 100);
    }

    // ArtsPinAppWidgetUtils writes false here when either widget is chosen.
    public void setPinAppWidgetBadge(boolean badge) {
        putBoolean("pref_pin_app_widget_badge", badge);
    }

    public int getMemoSticky(int memoId) {
        //付箋設定を取得する
        return getInt("pref_memo_sticky" + memoId, 0);
    }

    // Stored as a long and read back by getRecoverTimeForStar, with a default of 0.
    public void setRecoverTimeForStar(long time) {
        //スター回復時間設定
        this.putLong("pref_recover_time_for_star", time);
    }

    public int getMemoTextColorIndex(int cellId) {
        //色インデックス取得
        return getInt("pref_memo_text_color_index" + cellId, 0);
    }

    public void setSharedApp(boolean isShareded) {
        putBoolean("pref_is_shareded_app", isShareded);
    }

    // Defaults to 1 when no size has been stored for the cell.
    public int getMemoTextSize(int cellId) {
        //文字サイズ取得
        return this.getInt("pref_memo_text_size" + cellId, 1);
    }

    // Shares "pref_key_sound_enable" with isSoundEnabled, which defaults to true.
    public void setKeySoundEnabled(boolean enable) {
        //音を有効にするかどうか。
        this.putBoolean("pref_key_sound_enable", enable);
    }

    public long getRecoverTimeForStar() {
        //スター回復時間取得
        return this.getLong("pref_recover_time_for_star", 0L);
    }

    public void putInt(String key, int value) {
        //Int型を格納
        Editor edit = this.preferences.edit();
        edit.putInt(key, value);

        this.commitEditor(edit);
    }

    public boolean isSoundEnabled() {
        //キー音を有効にするかどうか
        return getBoolean("pref_key_sound_enable", true);
    }

    public void putLong(String key, long value) {
        //Long型を格納
        Editor edit = this.preferences.edit();
        edit.putLong(key, value);

        //書き込む
        this.commitEditor(edit);
    }
}
