/*
 * Checks that AppPreferences gives defaults for keys never written, reads back what was written,
 * keeps memo settings apart by memo id, and returns a removed memo setting to its default. Each
 * test first asserts defaults, so it needs storage in which none of these keys is set.
 */
package org.garvivo.android.simplememo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final AppPreferences pref = AppPreferences.getInstance();

    /**
     * Asserts all eight settings of one memo in this order: contents, alarm on, alarm sound on,
     * alarm time, opacity, sticky, text color index, text size.
     */
    private void assertMemo(int id, String contents, boolean alarm, boolean sound, long time, int opacity,
            int sticky, int color, int size) {
        assertEquals(contents, pref.getMemoContents(id));
        assertEquals(alarm, pref.isMemoAlarmEnabled(id));
        assertEquals(sound, pref.isMemoAlarmSoundEnabled(id));
        assertEquals(time, pref.getMemoAlarmTime(id));
        assertEquals(opacity, pref.getMemoOpacity(id));
        assertEquals(sticky, pref.getMemoSticky(id));
        assertEquals(color, pref.getMemoTextColorIndex(id));
        assertEquals(size, pref.getMemoTextSize(id));
    }

    @Test
    public void memoSettingsReadBackPerMemoDefaultAndRemove() {
        // A memo never written reads as empty text, alarm off, sound on, time 0, opacity 100,
        // sticky 0, color 0 and size 1.
        assertMemo(1, "", false, true, 0L, 100, 0, 0, 1);
        // Every value below differs from its default, so a getter that ignored what was written
        // would fail.
        pref.setMemoContents(1, "牛乳を買う");
        pref.setMemoAlarm(1, true);
        pref.setMemoAlarmSound(1, false);
        pref.setMemoAlarmTime(1, 42L);
        pref.setMemoOpacity(1, 50);
        pref.setMemoSticky(1, 3);
        pref.setMemoTextColorIndex(1, 2);
        pref.setMemoTextSize(1, 4);
        assertMemo(1, "牛乳を買う", true, false, 42L, 50, 3, 2, 4);
        // Memo 11 still reads all defaults, so values written for memo 1 do not show up under
        // another id that starts with the same digit.
        assertMemo(11, "", false, true, 0L, 100, 0, 0, 1);

        // Each remove call clears one setting; all eight are removed before the check below.
        pref.removeMemoContents(1);
        pref.removeMemoAlarm(1);
        pref.removeMemoAlarmSound(1);
        pref.removeMemoAlarmTime(1);
        pref.removeMemoOpacity(1);
        pref.removeMemoSticky(1);
        pref.removeMemoTextColorIndex(1);
        pref.removeMemoTextSize(1);
        // After removal, memo 1 reads the same defaults as an untouched memo, not the values last
        // written.
        assertMemo(1, "", false, true, 0L, 100, 0, 0, 1);
    }

    @Test
    public void appSettingsReadTheirDefaultsAndReadBack() {
        // Defaults: notification and vibration off, sound on, the gacha, setup and notification
        // flags on, badges off, wallpaper 0, main back 2, gacha star 4, counters and times 0,
        // bonus stamp empty and install referrer organic.
        assertFalse(pref.isNotificationEnabled());
        assertFalse(pref.isVibrationEnabled());
        assertTrue(pref.isSoundEnabled());
        assertTrue(pref.isFirstGameGacha());
        assertTrue(pref.isGachaNotificationEnabled());
        assertTrue(pref.isHowToSetupEnabled());
        assertFalse(pref.isKisekaeBadge());
        assertFalse(pref.isSharedApp());
        assertEquals(0, pref.getWallpaper());
        assertEquals(2, pref.getMainBack());
        assertEquals(0, pref.getMainMenuButtonBack());
        assertEquals(4, pref.getGameGachaStar());
        assertEquals(0, pref.getContinuouslyLose());
        assertEquals(0, pref.getLocalPushStatus());
        assertEquals(0, pref.getLastShowComicNewDay());
        assertEquals(0L, pref.getLastRewardVideoTime());
        assertEquals(0L, pref.getRecoverTimeForStar());
        // get4BonusStamp reads an empty string before anything is written.
        assertEquals("", pref.get4BonusStamp());
        assertEquals("organic", pref.getInstallReferrer());

        pref.setNotificationEnabled(true);
        pref.setVibrationEnabled(true);
        // The test writes the sound setting through setKeySoundEnabled and reads it through
        // isSoundEnabled.
        pref.setKeySoundEnabled(false);
        pref.setFirstGameGacha(false);
        pref.setGachaNotificationEnabled(false);
        pref.setHowToSetupEnabled(false);
        pref.setKisekaeBadge(true);
        pref.setSharedApp(true);
        pref.setWallpaper(5);
        pref.setMainBack(6);
        pref.setMainMenuButtonBack(7);
        pref.setGameGachaStar(1);
        pref.setContinuouslyLose(3);
        pref.setLocalPushStatus(2);
        pref.setLastShowComicNewDay(20);
        pref.setLastRewardVideoTime(99L);
        pref.setRecoverTimeForStar(77L);
        pref.set4BonusStamp("1,0,1,1");
        // Launch count and last launch time get no default check, since the app's start has
        // already written them; only read-back is checked.
        pref.setLaunchNum(9);
        pref.setLastLaunchTime(55L);

        // Each value read here is the one written above, differing from its default, so a setter
        // that stored nothing would fail.
        assertTrue(pref.isNotificationEnabled());
        assertTrue(pref.isVibrationEnabled());
        assertFalse(pref.isSoundEnabled());
        assertFalse(pref.isFirstGameGacha());
        assertFalse(pref.isGachaNotificationEnabled());
        assertFalse(pref.isHowToSetupEnabled());
        assertTrue(pref.isKisekaeBadge());
        assertTrue(pref.isSharedApp());
        assertEquals(5, pref.getWallpaper());
        assertEquals(6, pref.getMainBack());
        assertEquals(7, pref.getMainMenuButtonBack());
        assertEquals(1, pref.getGameGachaStar());
        assertEquals(3, pref.getContinuouslyLose());
        assertEquals(2, pref.getLocalPushStatus());
        assertEquals(20, pref.getLastShowComicNewDay());
        assertEquals(99L, pref.getLastRewardVideoTime());
        assertEquals(77L, pref.getRecoverTimeForStar());
        assertEquals("1,0,1,1", pref.get4BonusStamp());
        assertEquals(9, pref.getLaunchNum());
        assertEquals(55L, pref.getLastLaunchTime());
    }
}
