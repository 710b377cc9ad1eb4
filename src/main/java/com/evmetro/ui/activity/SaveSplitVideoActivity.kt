/*
 * Lists the split-video output found on external storage in two grids. onResume picks a root
 * directory by SDK level, and loadVideos sorts its entries. Each non-empty subfolder becomes a
 * split entry, and these entries are ordered newest first by folder modification time. Top-level
 * .mp4 files go into a second list. Both adapters are built once in onCreate over the same list
 * objects that loadVideos clears and refills.
 */
package com.evmetro.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.evmetro.statussaver.SplittedSavedVideosActivity
import app.jalvonex.JalvoNexAdapter
import app.ui.binding2.SaveSplitVideoBinding
import com.evmetro.ui.custom_view.GridSpacingItemDecoration
import app.model.SaveJalvoNex
import app.share.ShareHelper
import app.util2.DialogHelper
import java.io.File
import java.util.IdentityHashMap

class SaveSplitVideoActivity : AppCompatActivity() {
    lateinit var binding: SaveSplitVideoBinding

    private var spanCount = 2
    private var datePattern = "yyyy-MM-dd HH:mm:ss"
    private val allVideos = ArrayList<SaveJalvoNex>()
    private var splitVideos = ArrayList<SaveJalvoNex>()

    private var folderAdapter: JalvoNexAdapter? = null
    private var videoAdapter: JalvoNexAdapter? = null

    // Orders items by their date value, descending
    class DateComparator : Comparator<SaveJalvoNex> {
        override fun compare(o1: SaveJalvoNex, o2: SaveJalvoNex): Int {
            val date1 = o2.date
            val date2 = o1.date
            return compareValues(date1, date2)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveSplitVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {

            // The split list uses spanCount (2) columns and the top-level .mp4 list uses 3. Each
            // decoration's column count must match its GridLayoutManager below.
            saveSplitVideoRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(spanCount, DialogHelper.helper.dpToPx(2), true)
            )

            oldRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(3, DialogHelper.helper.dpToPx(2), true)
            )

            allVideos.clear()
            // folderAdapter shows allVideos (top-level .mp4 files) and videoAdapter shows
            // splitVideos (folders).
            folderAdapter = JalvoNexAdapter(this@SaveSplitVideoActivity, allVideos)
            videoAdapter = JalvoNexAdapter(this@SaveSplitVideoActivity, splitVideos)
            val layoutManager = GridLayoutManager(this@SaveSplitVideoActivity, spanCount)
            saveSplitVideoRecyclerView.layoutManager = layoutManager

            val oldVideosLayoutManager =
                GridLayoutManager(this@SaveSplitVideoActivity, 3)
            oldRecyclerView.layoutManager = oldVideosLayoutManager

            backBtnSaveSplitVideo.setOnClickListener {
                onBackPressed()
            }

            oldVideoBtn.setOnClickListener {
                val i = Intent(
                    application,
                    SplittedSavedVideosActivity::class.java
                )
                // The receiving activity gets ".mp4" as its folderName extra.
                i.putExtra("folderName", ".mp4")
                startActivity(i)
            }

        }

    }

    /**
     * Reloaded on every resume so that new splits appear when the user returns. Below Android 11
     * (R) the root is Allin1/SplitVideos on external storage; from R it is
     * Movies/TalreNix/SplitVideos.
     */
    override fun onResume() {
        super.onResume()
        val dir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            File("${Environment.getExternalStorageDirectory().path}/Allin1/SplitVideos/").also {
                Log.d("TAG", "check: 1$it")
            }
        } else {
            File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path}/TalreNix/SplitVideos/"
            ).also {
                Log.d("TAG", "check: 2")
            }
        }
        // loadVideos replaces both lists in place, so the adapters are notified after it returns.
        loadVideos(dir)
        folderAdapter?.notifyDataSetChanged()
        videoAdapter?.notifyDataSetChanged()
    }

    /**
     * The empty branch hides only the split grid and shows noData, while the other grid keeps its
     * adapter. Entries ending in ".mp4" go to allVideos. Every other entry is treated as a folder
     * of segments under the same SDK-specific root.
     */
    private fun loadVideos(directory: File) {
        val files = directory.listFiles()
        if (files.isNullOrEmpty()) {
            splitVideos.clear()
            allVideos.clear()
            binding.saveSplitVideoRecyclerView.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        } else {
            binding.noData.visibility = View.GONE
            binding.saveSplitVideoRecyclerView.visibility = View.VISIBLE
            splitVideos.clear()
            allVideos.clear()
            // The date field holds a relative "time ago" string that cannot be sorted. The raw
            // lastModified millis are therefore kept here, keyed by object identity, so
            // equal-looking items never share a key.
            val modified = IdentityHashMap<SaveJalvoNex, Long>()

            for (file in files) {
                val item = SaveJalvoNex()
                if (!file.name.endsWith(".mp4")) {
                    val dir =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            File("${Environment.getExternalStorageDirectory()}/Allin1/SplitVideos/${file.name}/")
                        } else {
                            File(
                                "${
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_MOVIES
                                    )
                                }/TalreNix/SplitVideos/${file.name}/"
                            )
                        }
                    // A folder that is empty, or that listFiles cannot read (null), is skipped and
                    // never shown.
                    val videos = dir.listFiles()?.takeIf { it.isNotEmpty() } ?: continue


                    item.apply {
                        // Uses the second entry as the thumbnail, or the only one.
                        path = videos[if (videos.size > 1) 1 else 0].absolutePath
                        segmentCount = videos.size
                        name = file.name
                        date = ShareHelper.getTimeAgo(file.lastModified()).toString()
                    }

                    modified[item] = file.lastModified()
                    splitVideos.add(item)
                } else {
                    item.apply {
                        name = file.name
                        path = file.absolutePath
                    }
                    allVideos.add(item)
                }

            }

            if (splitVideos.size > 1)
                // Folders modified at 2000 ms and 5000 ms are ordered 5000 first. A single entry
                // needs no sort.
                splitVideos.sortWith(compareByDescending<SaveJalvoNex> { modified[it] })


            binding.saveSplitVideoRecyclerView.adapter = videoAdapter
            binding.oldRecyclerView.adapter = folderAdapter

            videoAdapter?.updateFolders(splitVideos)
            folderAdapter?.updateFolders(allVideos)
        }
    }
}
