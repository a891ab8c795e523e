/*
 * Shows a toolbar titled from string resources and two buttons, each opening its own reporter
 * screen, one for crashes and one for network requests.
 */
package com.brivalor.tool.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brivalor.tool.R
import com.brivalor.tool.ui.crash.CrashReporterActivity
import com.brivalor.tool.ui.network.NetworkReporterActivity

/**
 * 选择功能模块界面 有两大功能模块崩溃监控和网络请求监控
 */

class ChooseModuleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_module)
        // The lookup must follow setContentView, since findViewById searches only the layout
        // already inflated.
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.name)
        setSupportActionBar(toolbar)
        // Each click starts a new activity on top without finishing this one, so Back returns
        // here.
        findViewById<Button>(R.id.crash).setOnClickListener {
            startActivity(Intent(this, CrashReporterActivity::class.java))
        }
        findViewById<Button>(R.id.network).setOnClickListener {
            startActivity(Intent(this, NetworkReporterActivity::class.java))
        }
    }

}
