/*
 * Lets the user pick the night mode, stored under themeMode as the AppCompatDelegate mode number
 * written as a string. initData marks the radio button that matches the current default mode, then
 * listens for changes. Each change saves the mode and applies it at once. applySavedTheme reads
 * the saved string back and applies it.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.util.CacheUtils;

/**
 * 主题设置: 跟随系统 / 浅色 / 深色, 保存在 CacheUtils 的 "themeMode" 下。
 */
public class ThemeSettingAc extends BaseActivity {

    Toolbar toolbar;
    RadioGroup rg_theme;

    /**
     * Applies the saved choice; the application calls it at start so the choice outlives a restart.
     */
    public static void applySavedTheme() {
        // When nothing has been saved (null), the default night mode is left untouched.
        String mode = CacheUtils.getString("themeMode");
        if (mode != null) {
            // parseInt throws NumberFormatException on non-numeric text, so anything that writes
            // themeMode must store a number.
            AppCompatDelegate.setDefaultNightMode(Integer.parseInt(mode));
        }
    }

    @Override
    protected int intView() {
        return R.layout.ac_theme_setting;
    }

    @Override
    protected void initSubViews() {
        toolbar = findViewById(R.id.toolbar);
        rg_theme = findViewById(R.id.rg_theme);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        initImmersionBar();
        // Any mode other than NO or YES, including follow-system, is shown as the system option.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                rg_theme.check(R.id.rb_theme_light);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                rg_theme.check(R.id.rb_theme_dark);
                break;
            default:
                rg_theme.check(R.id.rb_theme_system);
                break;
        }
        // Listening starts after the current choice is shown, so showing it changes nothing.
        rg_theme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int mode;
                switch (checkedId) {
                    case R.id.rb_theme_light:
                        mode = AppCompatDelegate.MODE_NIGHT_NO;
                        break;
                    case R.id.rb_theme_dark:
                        mode = AppCompatDelegate.MODE_NIGHT_YES;
                        break;
                    // Any other id, which means the system button, maps to follow-system.
                    default:
                        mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        break;
                }
                // The choice is saved before it is applied, so the stored value is already current
                // if applying it recreates the activity.
                CacheUtils.putString("themeMode", String.valueOf(mode));
                AppCompatDelegate.setDefaultNightMode(mode);
            }
        });
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen. super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
