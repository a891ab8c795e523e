package com.brivalor.tool.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivalor.tool.ui.network.LogListFragment

/**
 * The pages of the network screen, one per tab title: 0 lists the HTTP records, 1 the log records.
 */
class NetworkViewPagerAdapter(private val fragmentManager: FragmentManager, private val tabs: Array<String?>) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = LogListFragment.newInstance(position)

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position]

    /**
     * Called once the record files are deleted: every page reads them again and so shows none.
     * The pages are taken from the fragment manager, which also holds the ones it restored itself.
     */
    fun clearLogs() {
        fragmentManager.fragments.filterIsInstance<LogListFragment>().forEach { it.showLogs() }
    }
}
