/*
 * Shows captured network reports in two tabs, HTTP and logs, under a toolbar carrying the app's
 * name, and lets the user wipe saved reports from the menu. onCreate sets up the toolbar, builds
 * the pager with its adapter and page listener, then binds the tab strip to the pager so the tabs
 * are filled from the adapter's page titles. The delete action removes report files on a
 * background thread, then tells the adapter on the UI thread to drop what it shows. The page
 * listener added during setup is detached in onDestroy.
 */
package com.brivalor.tool.ui.network

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.brivalor.tool.LogConfig
import com.brivalor.tool.R
import com.brivalor.tool.adapter.NetworkViewPagerAdapter
import com.brivalor.tool.utils.FileUtils
import com.brivalor.tool.utils.PathUtils
import com.brivalor.tool.utils.ThreadUtils
import java.io.File

class NetworkReporterActivity : AppCompatActivity() {

    private lateinit var mViewpager: ViewPager
    private lateinit var mTab: TabLayout
    private lateinit var mToolbar: Toolbar
    /**
     * Kept in a field so onDestroy can remove this same instance; it stays null until
     * setupViewPager runs.
     */
    private var mOnPageChangeListener: OnPageChangeListener? = null
    /**
     * Index of the tab last selected, written by the page listener and used as the pager's
     * starting item.
     */
    private var mSelectedTabPosition = 0
    /**
     * Nullable because it is only built in setupViewPager; the background clear reaches it through
     * a safe call.
     */
    private var mViewPagerAdapter: NetworkViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reporter)
        mToolbar = findViewById(R.id.toolbar)
        mToolbar.title = getString(R.string.network)
        mToolbar.subtitle = getApplicationName()
        setSupportActionBar(mToolbar)

        mTab = findViewById(R.id.tab)
        mViewpager = findViewById(R.id.viewpager)
        // Must run before setupWithViewPager, which needs the pager to already have its adapter.
        setupViewPager()
        mTab.setupWithViewPager(mViewpager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.log_main_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mOnPageChangeListener != null) {
            mViewpager.removeOnPageChangeListener(mOnPageChangeListener!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the delete item as handled; any other item falls through to the
        // default handling.
        return if (item.itemId == R.id.delete_crash_logs) {
            clearCrashLog()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * 清空日志
     */
    private fun clearCrashLog() {
        ThreadUtils.runOnBackground(Runnable {
            // An empty configured directory falls back to the "networkReports" path.
            val dir = if (TextUtils.isEmpty(LogConfig.logDir())) {
                PathUtils.getPath("networkReports")
            } else {
                LogConfig.logDir()
            }
            // listFiles gives null when the path is missing or not a directory, so the loop then
            // deletes nothing.
            val currentFiles: Array<File> = File(dir).listFiles() ?: emptyArray()
            for (file in currentFiles) {
                FileUtils.delete(file)
            }
            // The adapter backs views, so its reset is posted back to the main thread after
            // deletion finishes.
            runOnUiThread { mViewPagerAdapter?.clearLogs() }
        })
    }


    private fun getApplicationName(): String {
        val applicationInfo = applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label was set as plain text, so nonLocalizedLabel is read
        // instead of a resource.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(stringId)
    }


    private fun setupViewPager() {
        // Tab order fixes the indices: 0 is HTTP, 1 is logs.
        val tabs: Array<String?> = arrayOf(getString(R.string.http), getString(R.string.logs))
        mViewPagerAdapter = NetworkViewPagerAdapter(supportFragmentManager, tabs)
        mViewpager.adapter = mViewPagerAdapter
        mOnPageChangeListener = object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mSelectedTabPosition = position
            }
        }
        mViewpager.addOnPageChangeListener(mOnPageChangeListener!!)
        val intent: Intent? = intent
        // Unless the intent carries "landing" set to true, the pager opens on the first (HTTP)
        // tab.
        if (intent != null && !intent.getBooleanExtra("landing", false)) {
            mSelectedTabPosition = 0
        }
        mViewpager.currentItem = mSelectedTabPosition
    }


}
