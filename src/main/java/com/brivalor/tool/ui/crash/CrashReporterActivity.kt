/*
 * Shows each stored crash record from LogConfig.crashDir() as one text row, newest first, and has
 * a menu item that deletes them all. The list is built in onCreate and again after a delete.
 * Records written while the screen is open appear only at one of those points.
 */
package com.brivalor.tool.ui.crash

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brivalor.tool.LogConfig
import com.brivalor.tool.R
import com.brivalor.tool.bean.CrashLog
import com.brivalor.tool.utils.FileUtils
import com.brivalor.tool.utils.ThreadUtils
import java.io.File

/**
 * Lists the crash records, newest first, and lets the user delete them.
 */
class CrashReporterActivity : AppCompatActivity() {

    private lateinit var mList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_reporter)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.crash)
        setSupportActionBar(toolbar)
        // mList has to be set before showCrashLogs, which assigns its adapter.
        mList = findViewById(R.id.list)
        showCrashLogs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.log_main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is handled here; every other item goes to the default handling.
        return if (item.itemId == R.id.delete_crash_logs) {
            clearCrashLog()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The files are deleted off the main thread, then the list is read again on the UI thread.
     */
    private fun clearCrashLog() {
        ThreadUtils.runOnBackground(Runnable {
            // listFiles gives null when the folder is missing or unreadable, which counts as
            // nothing to delete.
            for (file in File(LogConfig.crashDir()).listFiles() ?: emptyArray()) {
                FileUtils.delete(file)
            }
            // The adapter is replaced on the UI thread, after the last delete has finished.
            runOnUiThread { showCrashLogs() }
        })
    }

    private fun showCrashLogs() {
        // Each row shows the record's toString.
        mList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                FileUtils.read(LogConfig.crashDir(), CrashLog::class.java))
    }
}
