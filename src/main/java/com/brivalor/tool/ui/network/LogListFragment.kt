package com.brivalor.tool.ui.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.brivalor.tool.LogConfig
import com.brivalor.tool.bean.AppLog
import com.brivalor.tool.bean.NetworkLog
import com.brivalor.tool.utils.FileUtils

/**
 * One page of the network screen: the HTTP records (page 0) or the log records (page 1), newest
 * first, each shown as its record's text. The records are read again each time the page resumes.
 */
class LogListFragment : Fragment() {

    private var mList: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        mList = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mList = null
    }

    override fun onResume() {
        super.onResume()
        showLogs()
    }

    /**
     * A page without a view yet reads the records when it resumes.
     */
    fun showLogs() {
        val list = mList ?: return
        val type = if (requireArguments().getInt(PAGE) == 0) NetworkLog::class.java else AppLog::class.java
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1,
                FileUtils.read<Any>(LogConfig.logDir(), type))
    }

    companion object {
        private const val PAGE = "page"

        fun newInstance(page: Int): LogListFragment {
            val fragment = LogListFragment()
            fragment.arguments = Bundle().apply { putInt(PAGE, page) }
            return fragment
        }
    }
}
